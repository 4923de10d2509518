package details;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import template.RenderRequest;

/**
 * Farewell party details form: built by DetailsClickHandler 23 (FAREWELL_DETAILS_VIEW), saved by
 * ui.listeners.ClickDispatcher 10 (BiodataDatabaseHelper.saveFarewell).
 */
public final class FarewellDetailsScreen extends DetailsForm {

    /** Photo slot: the picked photo, its view and the remove button (MainActivity.onActivityResult fills them). */
    public static Bitmap photoBitmap;
    public static ImageView photoView;
    public static ImageView removePhotoButton;

    /** Record id: "4562xx" for the user's row. */
    public String templateId;
    public RenderRequest details;
    public ImageView doneButton;
    public LinearLayout.LayoutParams fieldLayoutParams;
    public TextInputEditText farewellToInput, contactInput, dateInput, timeInput, venueInput;
}
