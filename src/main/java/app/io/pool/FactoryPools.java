package app.io.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Creates pools that make new objects when they are empty.
 */
public final class FactoryPools {
   /**
    * Shared and stateless, so create() can cast it to any element type because reset ignores its
    * argument.
    */
   public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
      @Override
      public void reset(Object object) {
         // Do nothing.
      }
   };

   /**
    * Factory interface for creating new objects when the pool is empty.
    *
    * @param <T> The type of object that the pool will create.
    */
   public interface Factory<T> {
      T newInstance();
   }

   /**
    * Resetter interface that can be implemented to clear state on objects before they re-
    * enter the pool.
    */
   public interface Resetter<T> {
      void reset(T object);
   }

   /**
    * Implemented by object that as used in the pool and keep track of whether they're currently
    * in use.
    */
   public interface Poolable {
      PoolState getPoolState();
   }

   /**
    * Returns a new pool of a given size that creates new objects when it is empty.
    *
    * <p> Objects returned to the pool are not reset.
    *
    * @param size    The size of the pool.
    * @param factory The factory to use to create new objects when the pool is empty.
    * @param <T>     The type of objects in the pool.
    */
   @SuppressWarnings("unchecked")
   public static <T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
      // Wraps a fixed-size Pools.SynchronizedPool of the given size, with the factory supplying
      // objects when it is empty.
      return new ResettingPool<>(
            new Pools.SynchronizedPool<T>(size),
            factory,
            (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
   }

   /**
    * Adds creation on demand and a reset on release around another Pools.Pool.
    */
   public static final class ResettingPool<T> implements Pools.Pool<T> {
      public final Pools.Pool<T> pool;
      public final Factory<T> factory;
      public final Resetter<T> resetter;

      public ResettingPool(
            Pools.Pool<T> pool,
            Factory<T> factory,
            Resetter<T> resetter) {
         this.pool = pool;
         this.factory = factory;
         this.resetter = resetter;
      }


      @Override
      public T acquire() {
         // An empty pool yields null, which triggers creating a fresh object, so acquire never
         // returns null because of an empty pool.
         T result = pool.acquire();
         if (result == null) {
            result = factory.newInstance();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
               new StringBuilder("Created new ").append(result.getClass()).toString();
            }
         }
         // Only Poolable objects carry a state flag, and other types are handed out untouched.
         if (result instanceof Poolable) {
            // The object leaves the pool.
            ((Poolable) result).getPoolState().recycled = false;
         }
         return result;
      }

      @Override
      public boolean release(T instance) {
         if (instance instanceof Poolable) {
            // The object goes back to the pool.
            ((Poolable) instance).getPoolState().recycled = true;
         }
         // The reset runs before the object re-enters the pool, and the result is whatever the
         // wrapped pool's release() reports.
         resetter.reset(instance);
         return pool.release(instance);
      }
   }
}
