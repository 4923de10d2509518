package details;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import template.PartyDetails;

/**
 * New year party details form: built by DetailsClickListener kind 23 (NEW_YEAR_DETAILS_VIEW), saved by
 * ui.listeners.ClickDispatcher 12 (BiodataDatabaseHelper.saveNewYear).
 */
public final class ContactCardEditor extends DetailsForm {

    /** Photo slot: the picked photo, its view and the remove button (MainActivity.onActivityResult fills them). */
    public static Bitmap photoBitmap;
    public static ImageView photoView;
    public static ImageView removePhotoButton;

    /** Record id: "4562xx" for the user's row. */
    public String templateId;
    public PartyDetails details;
    public ImageView doneButton;
    public LinearLayout.LayoutParams itemParams;
    public TextInputEditText yearInput, hostNameInput, contactNumberInput, dateInput, timeInput, venueInput;
}
