// Stand-in for the per-view property holder of androidx.core.view.ViewCompat (AndroidX core), under
// the project name view.ViewPropertyStore: values kept for one view.
package view;

import java.util.HashMap;
import java.util.Map;

public final class ViewPropertyStore {
    public final Map<String, Object> values = new HashMap<>();
}
