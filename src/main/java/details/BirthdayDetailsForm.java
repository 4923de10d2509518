package details;

import android.graphics.Bitmap;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import template.InvitationData;

/**
 * Birthday details form: built by DetailsClickListener kind 14 (BIRTHDAY_DETAILS_VIEW), saved by
 * app.invitation.actions.ActionClickListener 5 (BiodataDatabaseHelper.saveBirthday).
 */
public final class BirthdayDetailsForm extends DetailsForm {

    /** Photo slot: the picked photo, its view and the remove button (MainActivity.onActivityResult fills them). */
    public static Bitmap photoBitmap;
    public static ImageView photoView;
    public static ImageView removePhotoButton;

    /** Record id: "4562xx" for the user's row. */
    public String templateId;
    public InvitationData details;
    public ImageView doneButton;
    public LinearLayout.LayoutParams itemParams;
    public TextInputEditText fullNameInput, ageInput, contactNumberInput, dateInput, timeInput, venueInput;
    public AutoCompleteTextView genderDropdown;
    public ArrayAdapter<String> genderAdapter;
    public String gender;
}
