// Stand-in for the lambda class of androidx.lifecycle.SavedStateHandleSupport (AndroidX
// lifecycle-viewmodel-savedstate, obfuscated x_2): b is the initializer that makes the
// SavedStateHandlesVM (the view model that keeps the saved-state handles by key).
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

import app.functional.Transformer;

public final class x_2 {
    private x_2() {
    }

    @SuppressWarnings("rawtypes")
    public static final Transformer b = extras -> new SavedStateHandlesVM();

    /** Keeps the saved-state handles of one owner by key. */
    public static final class SavedStateHandlesVM extends ViewModel {
        public final Map<String, Object> handles = new LinkedHashMap<>();
    }
}
