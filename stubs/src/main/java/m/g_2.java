// Stand-in for androidx.collection.SimpleArrayMap (AndroidX collection, obfuscated m.g_2): a small
// map on arrays in insertion order; d is its size, h(i) keyAt, k(i) valueAt.
package m;

import java.util.Arrays;
import java.util.Objects;

public class g_2<K, V> {
    public int d;
    private Object[] keys;
    private Object[] values;

    public g_2(int capacity) {
        keys = new Object[Math.max(capacity, 4)];
        values = new Object[keys.length];
    }

    public V put(K key, V value) {
        for (int i = 0; i < d; i++) {
            if (Objects.equals(keys[i], key)) {
                @SuppressWarnings("unchecked") V old = (V) values[i];
                values[i] = value;
                return old;
            }
        }
        if (d == keys.length) {
            keys = Arrays.copyOf(keys, d * 2);
            values = Arrays.copyOf(values, d * 2);
        }
        // New entries go at the end, so index order is insertion order; androidx SimpleArrayMap
        // keeps entries sorted by key hash, so keyAt and valueAt order can differ.
        keys[d] = key;
        values[d] = value;
        d++;
        return null;
    }

    @SuppressWarnings("unchecked")
    public K h(int index) {
        if (index < 0 || index >= d) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return (K) keys[index];
    }

    @SuppressWarnings("unchecked")
    public V k(int index) {
        if (index < 0 || index >= d) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return (V) values[index];
    }

    @Override
    public String toString() {
        if (d == 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(d * 28).append('{');
        for (int i = 0; i < d; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keys[i] == this ? "(this Map)" : keys[i]).append('=').append(values[i] == this ? "(this Map)" : values[i]);
        }
        return buffer.append('}').toString();
    }
}
