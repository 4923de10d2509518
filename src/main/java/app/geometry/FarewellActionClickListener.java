/*
 * Handles the two download buttons of the farewell-party preview. Mode 0 renders the template
 * through PdfExporter and opens the download dialog. Any other mode writes the first bitmap in
 * BitmapCache.pageBitmaps as a JPEG under the app's files directory, stores its path in
 * PrefsManager, opens the same dialog and inserts the image into MediaStore. Both branches read
 * the host's context, screen size and theme colour and the static
 * InvitationTemplateView.previewLayer, so buildPreviewLayout must have run before any click.
 */
package app.geometry;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

import cache.BitmapCache;
import export.PdfExporter;
import app.text.AppUtils;
import app.text.PrefsManager;
import app.ui.dialog.DialogFactory;

public final class FarewellActionClickListener implements View.OnClickListener {

    public final InvitationTemplateView host;
    /**
     * onClick branches on mode: 0 takes the PDF branch and every other value takes the JPEG
     * branch; InvitationTemplateView builds one listener with 0 and one with 1.
     */
    public final int mode;

    public FarewellActionClickListener(InvitationTemplateView host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // PDF button
                InvitationTemplateView owner = host;
                Objects.requireNonNull(owner);
                // The template number comes from PrefsManager when the button is clicked, not from
                // the host.
                int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
                // The same context is passed as both first arguments, and the fifth argument is
                // true here, while PdfPreviewTask passes false for the preview render.
                PdfExporter.createFarewellPartyBitmap(
                        owner.context,
                        owner.context,
                        templateNumber,
                        false,
                        true,
                        owner.template);
                // Clearing first keeps a single dialog in the layer, so repeated clicks never
                // stack dialogs.
                InvitationTemplateView.previewLayer.removeAllViews();
                InvitationTemplateView.previewLayer.addView(
                        DialogFactory.createDownloadDialog(
                                owner.context,
                                owner.screenWidth,
                                owner.screenHeight,
                                owner.themeColor,
                                InvitationTemplateView.previewLayer));
                // previewLayer starts GONE in buildPreviewLayout, so it must be made visible here.
                InvitationTemplateView.previewLayer.setVisibility(View.VISIBLE);
                break;

            default:
                // Image button
                BaseInvitationFragment imgHost = host;
                Objects.requireNonNull(imgHost);
                try {
                    String timestamp =
                            AppUtils.formatTimestamp(System.currentTimeMillis());
                    // Two clicks that format to the same timestamp give the same name, and the
                    // second write overwrites the first file.
                    String filename = "Farewell Party_Invitation_" + timestamp + ".jpg";

                    File dir = new File(imgHost.context.getFilesDir() + "/mypdf/");
                    // The mkdirs result is ignored; if the directory cannot be created, the
                    // FileOutputStream constructor throws and the catch logs it.
                    dir.mkdirs();
                    File imageFile = new File(dir, filename);

                    // Only the first cached bitmap is saved, at JPEG quality 85. An empty
                    // BitmapCache.pageBitmaps makes get(0) throw, and the catch below logs it.
                    OutputStream stream = new FileOutputStream(imageFile);
                    try {
                        ((Bitmap) BitmapCache.pageBitmaps.get(0)).compress(Bitmap.CompressFormat.JPEG, 85, stream);
                        stream.flush();
                    } finally {
                        // Closing in finally releases the file even when compress or flush throws.
                        stream.close();
                    }

                    // The stored path names the same file written above, because both join
                    // getFilesDir(), "/mypdf/" and filename.
                    PrefsManager.getInstance2()
                            .putDownloadPdfPath(
                                    imgHost.context.getFilesDir() + "/mypdf/" + filename);

                    // The dialog is shown only after the file has been written.
                    InvitationTemplateView.previewLayer.removeAllViews();
                    InvitationTemplateView.previewLayer.addView(
                            DialogFactory.createDownloadDialog(
                                    imgHost.context,
                                    imgHost.screenWidth,
                                    imgHost.screenHeight,
                                    imgHost.themeColor,
                                    InvitationTemplateView.previewLayer));
                    InvitationTemplateView.previewLayer.setVisibility(View.VISIBLE);

                    // Runs after the dialog is shown, so a failure here is only logged and the
                    // dialog stays open; the file name becomes the title and "JPG file" the
                    // description.
                    MediaStore.Images.Media.insertImage(
                            imgHost.context.getContentResolver(),
                            imageFile.getAbsolutePath(),
                            imageFile.getName(),
                            "JPG file");
                } catch (Exception e) {
                    // Every failure, from a missing bitmap to an I/O error, only prints a stack
                    // trace and the user sees nothing.
                    e.printStackTrace();
                }
                break;
        }
    }
}
