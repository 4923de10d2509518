// Stand-in for kotlin.collections.EmptyMap (Kotlin standard library), under the project name
// util.EmptyMapHolder: the one empty, read-only map.
package util;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class EmptyMapHolder extends AbstractMap<Object, Object> {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();

    private EmptyMapHolder() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
