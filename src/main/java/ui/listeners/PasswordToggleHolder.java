package ui.listeners;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * A password field and its show/hide icon. app.invitation.actions.ActionClickListener (action 1)
 * flips the field between hidden and plain text, then calls {@link #refreshToggleState()}.
 */
public class PasswordToggleHolder {
    public EditText textView;
    public ImageView toggleIcon;

    /** The icon is shown activated while the password is readable. */
    public void refreshToggleState() {
        if (toggleIcon != null && textView != null) {
            toggleIcon.setActivated(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
