// Stand-in for androidx.collection.ArrayMap (AndroidX collection), under the project name
// collection.CacheMap: a small array map (on m.g_2, the SimpleArrayMap).
package collection;

public class CacheMap<K, V> extends m.g_2<K, V> {
    public CacheMap() {
        super(0);
    }
}
