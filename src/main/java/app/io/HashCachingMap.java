package app.io;

/**
 * Caches its hash code until the map is changed.
 */
public final class HashCachingMap<K, V> extends a.e.a_2<K, V> {
    public int hashCache;

    @Override
    public void clear() {
        hashCache = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero means "not computed", so a map whose real hash is zero recomputes it on every call.
        if (hashCache == 0) {
            hashCache = super.hashCode();
        }
        return hashCache;
    }

    @Override
    public void i(a.e.j<? extends K, ? extends V> array) {
        hashCache = 0;
        super.i(array);
    }

    @Override
    public V j(int index) {
        hashCache = 0;
        return super.j(index);
    }

    @Override
    public V k(int index, V value) {
        hashCache = 0;
        // Keys and values share the array g, and entry i's value is at 2*i+1. For example, index 3
        // is at offset 7.
        final int offset = (index << 1) + 1;
        V old = (V) g[offset];
        g[offset] = value;
        return old;
    }

    @Override
    public V put(K key, V value) {
        hashCache = 0;
        return super.put(key, value);
    }
}
