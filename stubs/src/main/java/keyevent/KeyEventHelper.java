// Stand-in for androidx.core.view.KeyEventDispatcher (AndroidX core), under the project name
// keyevent.KeyEventHelper: lets an activity pass key events to the framework's own dispatch.
package keyevent;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class KeyEventHelper {

    public interface Component {
        boolean superDispatchKeyEvent(KeyEvent event);
    }

    private KeyEventHelper() {
    }

    /**
     * dispatchBeforeHierarchy: the unhandled-key listeners of the view tree get the event first.
     * Since API 28 the framework calls those listeners itself, so nothing is consumed here.
     */
    public static boolean preDispatch(View root, KeyEvent event) {
        return false;
    }

    /** dispatchKeyEvent: hands the event to the component's own (framework) dispatch. */
    public static boolean dispatch(Component component, View root, Window.Callback callback, KeyEvent event) {
        if (component == null) {
            return false;
        }
        return component.superDispatchKeyEvent(event);
    }
}
