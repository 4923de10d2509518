package details;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Date-set listener of the anniversary (0), dinner (1), farewell (2), house warming (3), party (4),
 * baby shower (5), birthday (6), engagement (7), new year (8) and wedding (9) forms: writes the picked
 * date as day/month/year into the form's date field.
 */
public final class DatePickerHelper implements DatePickerDialog.OnDateSetListener {

    private final Object form;
    private final int index;

    public DatePickerHelper(Object form, int index) {
        this.form = form;
        this.index = index;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String text = dayOfMonth + "/" + (month + 1) + "/" + year;
        switch (index) {
            case 0: ((BirthdayFormHolder) form).dateInput.setText(text); break;
            case 1: ((DinnerDetailsForm) form).dateInput.setText(text); break;
            case 2: ((FarewellDetailsScreen) form).dateInput.setText(text); break;
            case 3: ((ImageCropEditor) form).dateInput.setText(text); break;
            case 4: ((PartyDetailsScreen) form).dateInput.setText(text); break;
            case 5: ((BabyShowerDetailsScreen) form).dateInput.setText(text); break;
            case 6: ((BirthdayDetailsForm) form).dateInput.setText(text); break;
            case 7: ((EngagementDetailsScreen) form).dateInput.setText(text); break;
            case 8: ((ContactCardEditor) form).dateInput.setText(text); break;
            default: ((CardEditor) form).dateInput.setText(text); break;
        }
    }
}
