package ui.listeners;

import android.widget.EditText;

/**
 * An input field. ClickDispatcher (action 0) empties the field, then calls {@link #notifyCleared()};
 * no clear icon is kept, so there is nothing to update.
 */
public class TextInputPanel {
    public EditText inputField;

    public void notifyCleared() {
    }
}
