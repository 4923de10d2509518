package details;

import android.view.View;

import app.text.AppUtils;
import app.text.DatePickerFragment;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;

/** Focus on the date field of an EventDatePicker form: opens the date picker (no past dates). */
public final class PreferenceManager2 implements View.OnFocusChangeListener {

    private final BaseInvitationFragment form;
    private final EventDatePicker picker;

    public PreferenceManager2(BaseInvitationFragment form, EventDatePicker picker, int index) {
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
