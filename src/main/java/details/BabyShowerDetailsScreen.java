package details;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import template.RenderRequest;

/**
 * Baby shower details form: built by DetailsClickHandler 17 (BABY_SHOWER_DETAILS_VIEW), saved by
 * ui.listeners.ClickDispatcher 6 (BiodataDatabaseHelper.saveBabyShower).
 */
public final class BabyShowerDetailsScreen extends DetailsForm {

    /** Photo slot: the picked photo, its view and the remove button (MainActivity.onActivityResult fills them). */
    public static Bitmap photoBitmap;
    public static ImageView photoView;
    public static ImageView removePhotoButton;

    /** Record id: "4562xx" for the user's row. */
    public String templateId;
    public RenderRequest details;
    public ImageView doneButton;
    public LinearLayout.LayoutParams fieldLayoutParams;
    public TextInputEditText motherNameInput, contactInput, dateInput, timeInput, venueInput;
}
