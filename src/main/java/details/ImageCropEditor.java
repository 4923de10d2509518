package details;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import template.InviteDetails;

/**
 * House warming details form: built by DetailsClickListener kind 21 (HOUSE_WARMING_DETAILS_VIEW), saved by
 * app.invitation.actions.ActionClickListener 9 (BiodataDatabaseHelper.saveValentine).
 */
public final class ImageCropEditor extends DetailsForm {

    /** Photo slot: the picked photo, its view and the remove button (MainActivity.onActivityResult fills them). */
    public static Bitmap photoBitmap;
    public static ImageView photoView;
    public static ImageView removePhotoButton;

    /** Record id: "4562xx" for the user's row. */
    public String templateId;
    public InviteDetails details;
    public ImageView doneButton;
    public LinearLayout.LayoutParams itemParams;
    public TextInputEditText hostNameInput, contactNumberInput, dateInput, timeInput, venueInput;
}
