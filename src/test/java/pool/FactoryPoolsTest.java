/*
 * Tests a pool from FactoryPools.createPool that holds at most one idle Item. acquire hands out a
 * pooled item or makes a new one with the factory. release marks the item's verifier as released,
 * and acquiring that item again clears the mark.
 */
package pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    /**
     * Exposes its verifier so the pool can set and clear the released state that the test reads.
     */
    static class Item implements FactoryPools.Poolable {
        final ReleaseVerifier.ReleasableState verifier = new ReleaseVerifier.ReleasableState();

        @Override
        public ReleaseVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void handsOutPooledOrNewObjectsAndMarksReleasedOnes() {
        Pools.Pool<Item> pool = FactoryPools.createPool(1, Item::new);
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);

        assertTrue(pool.release(first));
        assertTrue(first.verifier.isReleased);
        assertThrows(IllegalStateException.class, first.verifier::throwIfReleased);
        // The pool already holds first, so with a capacity of 1 it refuses second.
        assertFalse(pool.release(second));

        assertSame(first, pool.acquire());
        assertFalse(first.verifier.isReleased);
    }
}
