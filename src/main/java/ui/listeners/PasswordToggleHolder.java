package ui.listeners;

import android.widget.EditText;

/**
 * A password field. app.invitation.actions.ActionClickListener (action 1) flips the field between
 * hidden and plain text, then calls {@link #refreshToggleState()}; no show/hide icon is kept, so
 * there is nothing to refresh.
 */
public class PasswordToggleHolder {
    public EditText textView;

    public void refreshToggleState() {
    }
}
