// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (AndroidX lifecycle-viewmodel), under the
// project name app.viewmodel.CreationExtras: extra values (by key) handed to a view-model factory.
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    /** Extras with no values. */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
