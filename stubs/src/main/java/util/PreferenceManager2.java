// Stand-in for kotlin.collections.MapsKt (Kotlin standard library), under the project name
// util.PreferenceManager2: toMap of a list of pairs (later pairs win; empty gives the empty map).
package util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuple.ValuePair;

public final class PreferenceManager2 {
    private PreferenceManager2() {
    }

    public static Map<Object, Object> toMap(List<ValuePair> pairs) {
        if (pairs.isEmpty()) {
            return EmptyMapHolder.INSTANCE;
        }
        if (pairs.size() == 1) {
            return Collections.singletonMap(pairs.get(0).first, pairs.get(0).second);
        }
        Map<Object, Object> map = new LinkedHashMap<>();
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
