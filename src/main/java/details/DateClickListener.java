package details;

import android.view.View;

import app.text.AppUtils;
import app.text.DatePickerFragment;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;

/** Tap on the date field of a form: opens its date picker (no past dates). */
public final class DateClickListener implements View.OnClickListener {

    private final BaseInvitationFragment form;
    private final DatePickerHelper picker;

    public DateClickListener(BaseInvitationFragment form, DatePickerHelper picker, int index) {
        this.form = form;
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard();
        new DatePickerFragment(picker).showDialog(form.context.fragmentManager());
    }
}
