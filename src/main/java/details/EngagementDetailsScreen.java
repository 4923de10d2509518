package details;

import android.graphics.Bitmap;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import template.InvitationData;

/**
 * Engagement details form: built by DetailsClickHandler 21 (ENGAGEMENT_DETAILS_VIEW), saved by
 * ui.listeners.ClickDispatcher 9 (BiodataDatabaseHelper.saveEngagement).
 */
public final class EngagementDetailsScreen extends DetailsForm {

    /** Photo slot: the picked photo, its view and the remove button (MainActivity.onActivityResult fills them). */
    public static Bitmap photoBitmap;
    public static ImageView photoView;
    public static ImageView removePhotoButton;

    /** Record id: "4562xx" for the user's row. */
    public String templateId;
    public InvitationData details;
    public ImageView doneButton;
    public LinearLayout.LayoutParams fieldLayoutParams;
    public TextInputEditText groomNameInput, brideNameInput, contactInput, dateInput, timeInput, venueInput;
    public AutoCompleteTextView invitationFromInput;
    public ArrayAdapter<String> invitationFromAdapter;
    public String role;
}
