/*
 * Checks FactoryPools.ResettingPool over a one-slot SynchronizedPool: acquire falls back to the
 * Item::new factory when the inner pool is empty, release runs the resetter and sets the item's
 * PoolState.recycled, a release into a full pool is refused, and acquire clears the recycled flag
 * again on the way out.
 */
package app.io.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {
    /**
     * Test poolable: state is the flag the pool sets and clears, uses is the counter the resetter
     * sets back to zero.
     */
    static class Item implements FactoryPools.Poolable {
        final PoolState state = new PoolState();
        int uses;

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void makesObjectsWhenEmptyFlagsThemAndResetsOnRelease() {
        Pools.Pool<Item> pool = new FactoryPools.ResettingPool<>(
                new Pools.SynchronizedPool<Item>(1), Item::new, item -> item.uses = 0);
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);
        assertFalse(first.state.recycled);

        first.uses = 3;
        assertTrue(pool.release(first));
        assertTrue(first.state.recycled);
        // The resetter ran during release, turning uses from 3 back to 0.
        assertEquals(0, first.uses);
        assertFalse("pool of one is full", pool.release(second));

        // The stored item is handed back rather than a new one being built.
        assertSame(first, pool.acquire());
        assertFalse(first.state.recycled);
    }
}
