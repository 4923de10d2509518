// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (AndroidX core), in the
// project package sheet: an action performed on a view, true when handled.
package sheet;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean applyState(View view);
}
