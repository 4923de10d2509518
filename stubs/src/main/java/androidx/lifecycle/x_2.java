// Stand-in for the lambda class of androidx.lifecycle.SavedStateHandleSupport (AndroidX
// lifecycle-viewmodel-savedstate, obfuscated x_2): b is the initializer that makes the
// SavedStateHandlesVM (the view model of an owner's saved-state handles).
package androidx.lifecycle;

import app.functional.Transformer;

public final class x_2 {
    private x_2() {
    }

    @SuppressWarnings("rawtypes")
    public static final Transformer b = extras -> new SavedStateHandlesVM();

    /** The view model of one owner's saved-state handles. */
    public static final class SavedStateHandlesVM extends ViewModel {
    }
}
