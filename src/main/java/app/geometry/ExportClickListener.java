/*
 * Handles EngagementPreview's two download buttons, chosen by action. Action 0 writes the first
 * page in BitmapCache.pageBitmaps as a JPEG under the app's files directory, stores the path in
 * preferences, shows the download dialog in EngagementPreview.overlay and adds the file to
 * MediaStore. Any other action calls the engagement renderer again and shows the same dialog.
 */
package app.geometry;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import app.text.AppUtils;
import app.text.PrefsManager;
import app.ui.dialog.DialogFactory;
import cache.BitmapCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class ExportClickListener implements View.OnClickListener {
    /**
     * 0 selects the JPEG path. EngagementPreview passes 1 for its PDF button, which lands in
     * default.
     */
    public final int action;
    public final EngagementPreview owner;

    public ExportClickListener(EngagementPreview owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                EngagementPreview engagementPreview = owner;
                Objects.requireNonNull(engagementPreview);
                try {
                    long millis = System.currentTimeMillis();
                    String format = AppUtils.formatTimestamp(millis);
                    String fileName = "Engagement_Invitation_" + format + ".jpg";
                    // The dialog is shown after the file is written. Any failure, including an
                    // empty pageBitmaps, is only printed, and no dialog is shown.
                    File directory = new File(engagementPreview.context.getFilesDir() + "/mypdf/");
                    // mkdirs returns false when the folder already exists. The result is ignored,
                    // and opening the stream fails if the folder could not be made.
                    directory.mkdirs();
                    File outputFile = new File(directory, fileName);
                    OutputStream outputStream = new FileOutputStream(outputFile);
                    // get(0) throws IndexOutOfBoundsException on an empty list, and the JPEG
                    // quality is 85 of 100. The finally block closes the stream even if compress
                    // or flush throws.
                    try {
                        ((Bitmap) BitmapCache.pageBitmaps.get(0)).compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    PrefsManager.getInstance2().putDownloadPdfPath(engagementPreview.context.getFilesDir() + "/mypdf/" + fileName);
                    // Clearing first leaves only one dialog in the overlay after repeated clicks.
                    EngagementPreview.overlay.removeAllViews();
                    EngagementPreview.overlay.addView(
                            DialogFactory.createDownloadDialog(engagementPreview.context, engagementPreview.screenWidth, engagementPreview.screenHeight, engagementPreview.themeColor, EngagementPreview.overlay)
                    );
                    EngagementPreview.overlay.setVisibility(View.VISIBLE);
                    // Runs after the dialog is visible, so a failure here is only printed while
                    // the dialog stays shown.
                    MediaStore.Images.Media.insertImage(engagementPreview.context.getContentResolver(), outputFile.getAbsolutePath(), outputFile.getName(), "JPG file");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                EngagementPreview engagementPreview2 = owner;
                Objects.requireNonNull(engagementPreview2);
                int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
                // Same renderer call as RenderTask, but with the fifth argument true. It runs on
                // the main thread inside onClick with no catch, so an exception propagates.
                cards.CardTemplates.createEngagementBitmap(engagementPreview2.context, engagementPreview2.context, templateNumber, false, true, engagementPreview2.templateData);
                EngagementPreview.overlay.removeAllViews();
                EngagementPreview.overlay.addView(
                        DialogFactory.createDownloadDialog(engagementPreview2.context, engagementPreview2.screenWidth, engagementPreview2.screenHeight, engagementPreview2.themeColor, EngagementPreview.overlay)
                );
                EngagementPreview.overlay.setVisibility(View.VISIBLE);
                break;
        }
    }
}
