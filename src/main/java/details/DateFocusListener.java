package details;

import android.view.View;

import app.text.AppUtils;
import app.text.DatePickerFragment;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;

/** Focus on the date field of a form: opens its date picker (no past dates). */
public final class DateFocusListener implements View.OnFocusChangeListener {

    private final BaseInvitationFragment form;
    private final DatePickerHelper picker;

    public DateFocusListener(BaseInvitationFragment form, DatePickerHelper picker, int index) {
        this.form = form;
        this.picker = picker;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            AppUtils.hideKeyboard();
            new DatePickerFragment(picker).showDialog(form.context.fragmentManager());
        }
    }
}
