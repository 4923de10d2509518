package details;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import template.PartyDetails;

/**
 * Party details form: built by DetailsClickHandler 27 (PARTY_DETAILS_VIEW), saved by
 * app.invitation.actions.ActionClickListener 11 (BiodataDatabaseHelper.saveParty).
 */
public final class PartyDetailsScreen extends DetailsForm {

    /** Photo slot: the picked photo, its view and the remove button (MainActivity.onActivityResult fills them). */
    public static Bitmap photoBitmap;
    public static ImageView photoView;
    public static ImageView removePhotoButton;

    /** Record id: "4562xx" for the user's row. */
    public String templateId;
    public PartyDetails details;
    public ImageView doneButton;
    public LinearLayout.LayoutParams fieldLayoutParams;
    public TextInputEditText titleInput, hostNameInput, contactInput, dateInput, timeInput, venueInput;
}
