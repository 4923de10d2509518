package details;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import template.InvitationData;

/**
 * Anniversary details form: built by DetailsClickListener kind 11 (ANNIVERSARY_DETAILS_VIEW), saved by
 * app.invitation.actions.ActionClickListener 3 (BiodataDatabaseHelper.saveAnniversary).
 */
public final class BirthdayFormHolder extends DetailsForm {

    /** Photo slot: the picked photo, its view and the remove button (MainActivity.onActivityResult fills them). */
    public static Bitmap photoBitmap;
    public static ImageView photoView;
    public static ImageView removePhotoButton;

    /** Record id: "4562xx" for the user's row. */
    public String templateId;
    public InvitationData details;
    public ImageView doneButton;
    public LinearLayout.LayoutParams itemParams;
    public TextInputEditText groomNameInput, brideNameInput, anniversaryYearInput, contactNumberInput, dateInput, timeInput, venueInput;
}
