package details;

import app.invitation2.EditorCallback;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;

/**
 * Superclass of the details forms (CardEditor and the nine event forms): the layout values their
 * builders read besides the BaseInvitationFragment ones, and back = return to the preview.
 */
public abstract class DetailsForm extends BaseInvitationFragment implements EditorCallback {

    /** Width of the upload block and vertical space around it, in pixels. */
    public int fieldWidth = MainActivity.instance.screenWidth * 90 / 100;
    public int fieldSpacing = MainActivity.instance.screenWidth * 3 / 100;
    /** Padding unit of the "Upload Image" label. */
    public int labelPadding = MainActivity.instance.screenWidth / 100;
    /** Upload label pill: background and stroke colour (hex without '#'). */
    public String borderColor = "ffffff";
    public String fillColor = MainActivity.instance.themeColor;

    @Override
    public void onBack() {
        MainActivity.instance.navigateBack();
    }
}
