/*
 * Builds object pools that create a new object when the underlying SimplePool is empty, run a
 * reset step on release, and keep a released flag on pooled objects that implement Poolable.
 * acquire clears that flag and release sets it before resetting, so a ReleasableState verifier can
 * reject use of an object after it has gone back to the pool.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(int maxPool,
                                                              Factory<T> factory) {
        Pools.Pool<T> pool = new Pools.SimplePool<>(maxPool);
        // The double cast is needed because NO_OP_RESETTER is typed for Object; it ignores its
        // argument, so one shared instance serves every T.
        Resetter<T> noOpResetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new FactoryPool<>(pool, factory, noOpResetter);
    }

    public interface Poolable {
        ReleaseVerifier getVerifier();
    }

    public interface Factory<T> {

        T create();
    }

    public interface Resetter<T> {

        void reset(T object);
    }

    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                }
            };

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory,
                    Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // getVerifier must return a ReleasableState, otherwise the cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((ReleaseVerifier.ReleasableState) ((Poolable) result).getVerifier())
                        .isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((ReleaseVerifier.ReleasableState) ((Poolable) instance).getVerifier())
                        .isReleased = true;
            }
            resetter.reset(instance);
            // Returns false when the pool is already full, in which case the instance is not kept.
            return pool.release(instance);
        }
    }
}
