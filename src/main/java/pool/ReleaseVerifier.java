/*
 * Records whether a pooled object has been released, and throwIfReleased raises
 * IllegalStateException when it is used after release.
 */
package pool;

public abstract class ReleaseVerifier {
    private ReleaseVerifier() {
    }

    public abstract void throwIfReleased();

    public static class ReleasableState extends ReleaseVerifier {
        /**
         * Volatile, so a flag set on one thread is seen by others.
         */
        public volatile boolean isReleased;

        public ReleasableState() {
        }

        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
