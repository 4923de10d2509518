package ui.listeners;

import android.view.View;
import android.widget.EditText;

/**
 * An input field and its clear icon. ClickDispatcher (action 0) empties the field, then calls
 * {@link #notifyCleared()}.
 */
public class TextInputPanel {
    public EditText inputField;
    public View clearIcon;

    /** The clear icon is shown only while the field holds text. */
    public void notifyCleared() {
        if (clearIcon != null && inputField != null) {
            clearIcon.setVisibility(inputField.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
