/*
 * Handles clicks in the card editor, choosing its behavior by an action code fixed at
 * construction. Action 0 builds a fresh invitation record from the form's inputs and role
 * dropdown. It then writes the static cropped bitmap to a PNG in private storage, splits the
 * entered date into weekday, day, month and year, saves the record and navigates back. Any other
 * code hides the keyboard and starts the image-crop activity for a result.
 */
package details;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.text.AppUtils;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import template.InvitationData2;

public final class EditorClickListener implements View.OnClickListener {

    /**
     * The form whose views are read, and whose record and role are overwritten, on save.
     */
    private final CardEditor editor;
    /**
     * Read on every click to pick the branch.
     */
    private final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final CardEditor e = editor;
                e.invitation = new InvitationData2();
                e.invitation.id = e.templateId;
                // Each input is copied only when its text is non-null; an empty field still gives
                // an empty string.
                if (e.nameInput.getText() != null) {
                    e.invitation.groomName = e.nameInput.getText().toString();
                }
                if (e.parentsInput.getText() != null) {
                    e.invitation.groomParentName = e.parentsInput.getText().toString();
                }
                if (e.addressInput.getText() != null) {
                    e.invitation.brideName = e.addressInput.getText().toString();
                }
                if (e.phoneInput.getText() != null) {
                    e.invitation.brideParentName = e.phoneInput.getText().toString();
                }
                if (e.venueInput.getText() != null) {
                    e.invitation.contactNumber = e.venueInput.getText().toString();
                }
                if (e.timeInput.getText() != null) {
                    e.invitation.time = e.timeInput.getText().toString();
                }
                if (e.messageInput.getText() != null) {
                    e.invitation.venue = e.messageInput.getText().toString();
                }

                e.role = e.roleDropdown.getText().toString();
                // Only Groom or Bride, in any letter case, is kept as typed; any other text,
                // including empty, becomes an empty string.
                if (e.role.equalsIgnoreCase("Groom") || e.role.equalsIgnoreCase("Bride")) {
                    e.invitation.invitationFrom = e.role;
                } else {
                    e.invitation.invitationFrom = "";
                }

                // Store the cropped photo as a PNG in the app's private image directory
                Bitmap bitmap = CardEditor.croppedBitmap;
                String fileName = AppUtils.profileImagePath(e.templateId);
                // Mode 0 is Context.MODE_PRIVATE, and getDir creates imageDir if it is missing.
                File dir = new ContextWrapper(e.context.getApplicationContext()).getDir("imageDir", 0);
                File file = new File(dir, fileName);
                String imagePath = "";
                try {
                    // Opening the stream creates or truncates the file even when no bitmap is set,
                    // in which case the path stays empty.
                    FileOutputStream stream = new FileOutputStream(file);
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        imagePath = dir.getAbsolutePath() + "/" + fileName;
                    } else {
                        imagePath = "";
                    }
                    stream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                e.invitation.photoPath = imagePath;

                // Null or blank input falls back to AppUtils.currentDate(), which is parsed the
                // same way and so must use the same day/month/year form.
                String dateString = e.dateInput.getText() != null && !e.dateInput.getText().toString().equals("") ?
                        e.dateInput.getText().toString() : AppUtils.currentDate();
                // The date is given as day/month/year
                Calendar calendar = Calendar.getInstance();
                // Fewer than three parts, or a non-numeric part, throws here uncaught, and nothing
                // is saved.
                String[] dateParts = dateString.split("/");
                calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[0]));
                // Calendar months are zero-based, so entered month 3 becomes 2; the MM pattern
                // below turns it back into 03.
                calendar.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
                calendar.set(Calendar.YEAR, Integer.parseInt(dateParts[2]));
                // A fixed English locale keeps the weekday name independent of the device
                // language.
                Locale locale = Locale.ENGLISH;
                e.invitation.dayName = new SimpleDateFormat("EEEE", locale).format(calendar.getTime());
                // The d pattern has no leading zero, so an entered day of 07 is stored as 7.
                e.invitation.day = new SimpleDateFormat("d", locale).format(calendar.getTime());
                e.invitation.month = new SimpleDateFormat("MM", locale).format(calendar.getTime());
                e.invitation.year = new SimpleDateFormat("yyyy", locale).format(calendar.getTime());

                e.dataSource.saveWedding(e.invitation);

                MainActivity.instance.navigateBack();

                break;
            default:
                BaseInvitationFragment _this = editor;
                // The keyboard is hidden before the crop screen opens over the form.
                AppUtils.hideKeyboard();
                CropImageOptions options = new CropImageOptions();
                options.e = CropImageView.d_2.ON;
                options.n_3 = 1;
                options.o = 1;
                options.m = true;
                options.J = 300;
                options.K = 300;
                options.L = 3;
                Activity activity = _this.context;
                options.l();
                options.l();
                Intent intent = new Intent();
                intent.setClass(activity, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // The crop result returns to this activity's onActivityResult with request code
                // 203.
                activity.startActivityForResult(intent, 203);
                break;
        }
    }

    /**
     * Action 0 saves the form; any other value launches the cropper.
     */
    public EditorClickListener(CardEditor editor, int action) {
        this.action = action;
        this.editor = editor;
    }

}
