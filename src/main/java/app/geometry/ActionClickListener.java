/*
 * Handles the two download buttons of the card preview. Action 0 writes the first cached page
 * bitmap to a JPG under the app's files directory, stores its path and adds it to the device
 * gallery; any other action renders the pages again through the card template code. Both branches
 * then empty CardPreviewScreen's static overlay, put a download dialog in it and make it visible,
 * so CardPreviewScreen.buildPreview must have run first or the overlay is null.
 */
package app.geometry;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import app.text.AppUtils;
import app.text.PrefsManager;
import app.ui.dialog.DialogFactory;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import cache.BitmapCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final CardPreviewScreen screen;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Saves the first rendered page as a JPG file
                BaseInvitationFragment fragment = this.screen;
                Objects.requireNonNull(fragment);
                try {
                    String fileName = "Anniversary_Invitation_" + AppUtils.formatTimestamp(System.currentTimeMillis()) + ".jpg";
                    // The file goes in mypdf under the app's private files directory. The result
                    // of mkdirs is ignored: if the directory can't be made, opening the
                    // FileOutputStream throws and the catch ends the branch.
                    File directory = new File(fragment.context.getFilesDir() + "/mypdf/");
                    directory.mkdirs();
                    File file = new File(directory, fileName);
                    // Only the first page in BitmapCache.pageBitmaps is saved, at JPEG quality 85. An
                    // empty list throws at get(0), the catch below swallows it, and no file is
                    // written or dialog shown.
                    OutputStream stream = new FileOutputStream(file);
                    try {
                        ((Bitmap) BitmapCache.pageBitmaps.get(0)).compress(Bitmap.CompressFormat.JPEG, 85, stream);
                        stream.flush();
                    } finally {
                        stream.close();
                    }
                    // The path is stored and the dialog shown only once the file has been written.
                    PrefsManager.getInstance2().putDownloadPdfPath(fragment.context.getFilesDir() + "/mypdf/" + fileName);
                    CardPreviewScreen.overlay.removeAllViews();
                    RelativeLayout relativeLayout = CardPreviewScreen.overlay;
                    relativeLayout.addView(DialogFactory.createDownloadDialog(fragment.context, fragment.screenWidth, fragment.screenHeight, fragment.themeColor, relativeLayout));
                    CardPreviewScreen.overlay.setVisibility(View.VISIBLE);
                    // This call runs after the dialog is already visible. If it throws
                    // (insertImage throws FileNotFoundException for a missing file), the catch is
                    // reached with the dialog still shown and the path still stored.
                    MediaStore.Images.Media.insertImage(fragment.context.getContentResolver(), file.getAbsolutePath(),
                            file.getName(), "JPG file");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Reached for every action other than 0; CardPreviewScreen passes 1 for its PDF
            // button.
            default: {
                // Renders the pages again for the PDF export
                CardPreviewScreen screen = this.screen;
                Objects.requireNonNull(screen);
                int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
                // This is the same template call as PdfRenderTask.doInBackground except that the
                // fifth argument is true. It runs on the main thread inside onClick, so the dialog
                // appears only after the call returns.
                cards.CardTemplates.createAnniversaryBitmap(screen.context, screen.context, templateNumber, false, true, screen.pageData);
                // screen.overlay is the same static field that case 0 reaches through the class
                // name.
                screen.overlay.removeAllViews();
                RelativeLayout relativeLayout = screen.overlay;
                relativeLayout.addView(DialogFactory.createDownloadDialog(screen.context, screen.screenWidth, screen.screenHeight, screen.themeColor, relativeLayout));
                screen.overlay.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    public ActionClickListener(CardPreviewScreen cardPreviewScreen, int action) {
        this.action = action;
        this.screen = cardPreviewScreen;
    }
}
