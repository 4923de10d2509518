/*
 * Holds the state of the invitation details form: its text inputs, role dropdown, the record built
 * from them and a static cropped photo that the save click writes to disk. Back navigation is
 * handed to the main activity.
 */
package details;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.invitation2.EditorCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;

import template.InvitationData2;

public final class CardEditor extends DetailsForm implements EditorCallback {

    /**
     * Replaced with a new record on every save click, so values are never carried over from an
     * earlier save.
     */
    public InvitationData2 invitation;
    public String templateId;
    /**
     * Set from the dropdown's raw text on save, before it is narrowed to Groom or Bride for the
     * record.
     */
    public String role;
    public LinearLayout.LayoutParams previewLayoutParams;

    /**
     * Static so the crop step and the save handler share one image across instances; when it is
     * null the save stores an empty photo path.
     */
    @SuppressLint("StaticFieldLeak")
    public static Bitmap croppedBitmap;
    public static ImageView thumbnailImage;
    public static ImageView previewImage;

    // Views
    public ImageView photoView;
    public ImageView doneButton;
    public ArrayAdapter<String> roleAdapter;
    public AutoCompleteTextView roleDropdown;
    public TextInputEditText nameInput;
    public TextInputEditText parentsInput;
    public TextInputEditText addressInput;
    public TextInputEditText phoneInput;
    public TextInputEditText venueInput;
    public TextInputEditText dateInput;
    public TextInputEditText timeInput;
    public TextInputEditText messageInput;

    @Override
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }

}
