package details;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Date-set listener of the baby shower (0), birthday (1), engagement (2), new year (3) and wedding (4)
 * forms: writes the picked date as day/month/year into the form's date field.
 */
public final class EventDatePicker implements DatePickerDialog.OnDateSetListener {

    private final Object form;
    private final int index;

    public EventDatePicker(Object form, int index) {
        this.form = form;
        this.index = index;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String text = dayOfMonth + "/" + (month + 1) + "/" + year;
        switch (index) {
            case 0: ((BabyShowerDetailsScreen) form).dateInput.setText(text); break;
            case 1: ((BirthdayDetailsForm) form).dateInput.setText(text); break;
            case 2: ((EngagementDetailsScreen) form).dateInput.setText(text); break;
            case 3: ((ContactCardEditor) form).dateInput.setText(text); break;
            default: ((CardEditor) form).dateInput.setText(text); break;
        }
    }
}
