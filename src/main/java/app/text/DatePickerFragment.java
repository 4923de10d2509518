/*
 * Builds a date picker dialog that opens on today's date, rejects earlier days and reports the
 * chosen date to the listener given at construction.
 */
package app.text;

import android.app.DatePickerDialog;
import android.app.Dialog;

import androidx.fragment.app.l_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.t;

import java.util.Calendar;

public final class DatePickerFragment extends l_2
{
    public DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public final Dialog a0()
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 fill the year, month and day-of-month arguments; the month
        // stays zero-based, as DatePickerDialog expects.
        int i = calendar.get(1);
        int j = calendar.get(2);
        int k = calendar.get(5);
        t host = u;
        DatePickerDialog dialog = new DatePickerDialog(host == null ? null : (p_2) host.b, dateSetListener, i, j, k);
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        return dialog;
    }

    public DatePickerFragment(DatePickerDialog.OnDateSetListener ondatesetlistener)
    {
        dateSetListener = ondatesetlistener;
    }
}
