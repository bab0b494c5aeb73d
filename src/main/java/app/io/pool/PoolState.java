package app.io.pool;

/**
 * Pool state of a {@link FactoryPools.Poolable} object: recycled while it sits in the pool.
 */
public final class PoolState {
   public boolean recycled;
}
