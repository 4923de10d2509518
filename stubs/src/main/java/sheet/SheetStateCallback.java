// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (AndroidX core), under the
// project name sheet.SheetStateCallback: an action performed on a view, true when handled.
package sheet;

import android.view.View;

public interface SheetStateCallback {
    boolean applyState(View view);
}
