/*
 * Tests two cache-key helpers. HashCachingMap must report the hashCode a plain ArrayMap with the
 * same pairs would, after put, setValueAt, putAll, removeAt and clear, so any cached hash must be
 * dropped on each change. ObjectKey must be equal, hash equally and write the same SHA-256 digest
 * for equal wrapped objects, and differ for a different one.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import app.key.ObjectKey;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

public class HashCachingMapKeyTest {
    /**
     * Reference hash from ArrayMap for alternating key and value arguments, for example
     * plainHash("a", 1, "b", 2) for {a=1, b=2}.
     */
    private static int plainHash(Object... keysAndValues) {
        ArrayMap<Object, Object> map = new ArrayMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map.hashCode();
    }

    @Test
    public void hashIsRecomputedAfterEachChange() {
        HashCachingMap<Object, Object> map = new HashCachingMap<>();
        map.put("a", 1);
        assertEquals(plainHash("a", 1), map.hashCode());
        map.setValueAt(0, 2);
        assertEquals(2, map.get("a"));
        assertEquals(plainHash("a", 2), map.hashCode());
        SimpleArrayMap<Object, Object> more = new SimpleArrayMap<>();
        more.put("b", 3);
        map.putAll(more);
        assertEquals(plainHash("a", 2, "b", 3), map.hashCode());
        map.removeAt(map.indexOfKey("a"));
        assertEquals(plainHash("b", 3), map.hashCode());
        map.put("c", 4);
        assertEquals(plainHash("b", 3, "c", 4), map.hashCode());
        map.clear();
        // An empty map hashes to 0, as an empty ArrayMap does.
        assertEquals(0, map.hashCode());
    }

    @Test
    public void equalObjectsMakeEqualKeysWithTheSameDigest() throws Exception {
        ObjectKey a = new ObjectKey(Arrays.asList("x", 1));
        ObjectKey b = new ObjectKey(Arrays.asList("x", 1));
        ObjectKey other = new ObjectKey(Arrays.asList("y", 1));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, other);
        assertArrayEquals(digest(a), digest(b));
        // Compared as strings because assertNotEquals on two arrays would compare references,
        // which always differ.
        assertNotEquals(Arrays.toString(digest(a)), Arrays.toString(digest(other)));
    }

    private static byte[] digest(ObjectKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }
}
