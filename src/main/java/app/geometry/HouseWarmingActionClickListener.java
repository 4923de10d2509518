/*
 * Handles the two download buttons of the house-warming page. Mode 0 renders the page data through
 * PdfExporter and shows the download dialog in HouseWarmingPage.overlay. Any other mode saves the
 * first bitmap in BitmapCache.pageBitmaps as a JPEG under the app's files directory, records the
 * path in PrefsManager, shows the same dialog and adds the image to MediaStore. The host's
 * context, screen size, theme colour and page data, plus the static overlay, must be set before a
 * click.
 */
package app.geometry;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;

import java.io.File;
import java.util.Objects;

import cache.BitmapCache;
import export.PdfExporter;
import app.text.AppUtils;
import app.text.PrefsManager;
import app.ui.dialog.DialogFactory;

public final class HouseWarmingActionClickListener implements View.OnClickListener {

    public final HouseWarmingPage host;
    /**
     * Chooses the branch in onClick: 0 exports the PDF and any other value saves the JPEG.
     */
    public final int mode;

    public HouseWarmingActionClickListener(HouseWarmingPage host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // PDF button
                HouseWarmingPage owner = host;
                Objects.requireNonNull(owner);
                // Read at click time, so the PDF follows the template number currently stored in
                // PrefsManager.
                int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
                // The context fills both of the first two parameters; the flags false and true are
                // passed as they stand.
                PdfExporter.createHouseWarmingBitmap(
                        owner.context,
                        owner.context,
                        templateNumber,
                        false,
                        true,
                        owner.pageData);
                // Emptying the overlay before adding means repeated clicks leave exactly one
                // dialog in it.
                HouseWarmingPage.overlay.removeAllViews();
                HouseWarmingPage.overlay.addView(
                        DialogFactory.createDownloadDialog(
                                owner.context,
                                owner.screenWidth,
                                owner.screenHeight,
                                owner.themeColor,
                                HouseWarmingPage.overlay));
                // The overlay stays hidden until this call, whatever has been added to it.
                HouseWarmingPage.overlay.setVisibility(View.VISIBLE);
                break;

            default:
                // Image button
                BaseInvitationFragment imgHost = host;
                Objects.requireNonNull(imgHost);
                try {
                    String timestamp =
                            AppUtils.formatTimestamp(System.currentTimeMillis());
                    // A repeated timestamp produces the same file name, and the new JPEG replaces
                    // the old file.
                    String filename = "House Warming_Invitation_" + timestamp + ".jpg";

                    File dir = new File(imgHost.context.getFilesDir() + "/mypdf/");
                    // If mkdirs fails, opening the output stream throws and the exception ends in
                    // the catch below.
                    dir.mkdirs();
                    File imageFile = new File(dir, filename);

                    // Only the first cached bitmap is saved, at JPEG quality 85. An empty
                    // BitmapCache.pageBitmaps makes get(0) throw, and the catch below logs it.
                    try (java.io.OutputStream stream =
                            new java.io.FileOutputStream(imageFile)) {
                        ((Bitmap) BitmapCache.pageBitmaps.get(0))
                                .compress(Bitmap.CompressFormat.JPEG, 85, stream);
                        // The try-with-resources closes the stream after this flush, and also when
                        // compress throws.
                        stream.flush();
                    }

                    // The stored path names the file just written, because both join
                    // getFilesDir(), "/mypdf/" and filename.
                    PrefsManager.getInstance2()
                            .putDownloadPdfPath(
                                    imgHost.context.getFilesDir() + "/mypdf/" + filename);

                    // The dialog appears only after the file is written, so a failed write
                    // shows none.
                    HouseWarmingPage.overlay.removeAllViews();
                    HouseWarmingPage.overlay.addView(
                            DialogFactory.createDownloadDialog(
                                    imgHost.context,
                                    imgHost.screenWidth,
                                    imgHost.screenHeight,
                                    imgHost.themeColor,
                                    HouseWarmingPage.overlay));
                    HouseWarmingPage.overlay.setVisibility(View.VISIBLE);

                    // Done last, so a MediaStore failure is logged after the dialog is already
                    // visible; the title is the file name and the description "JPG file".
                    MediaStore.Images.Media.insertImage(
                            imgHost.context.getContentResolver(),
                            imageFile.getAbsolutePath(),
                            imageFile.getName(),
                            "JPG file");
                } catch (Exception e) {
                    // Any exception in this branch is only printed; no message reaches the user.
                    e.printStackTrace();
                }
                break;
        }
    }
}
