/*
 * Opens a saved PDF when its row is clicked, by rebuilding its path under the app's private files
 * directory and passing it to AppUtils.openFile along with the main activity instance.
 */
package app.invitation.ui;

import android.view.View;

import app.text.AppUtils;

import com.alvaria.invitationcard.invitationmaker.MainActivity;

public final class PdfOpenClickListener implements View.OnClickListener {
   public final SavedFileAdapter owner;
   public final int position;

   public PdfOpenClickListener(SavedFileAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      SavedFileAdapter adapter = this.owner;
      int position = this.position;
      StringBuilder pathBuilder = new StringBuilder();
      // Only the file's name is kept, so the file must sit directly in filesDir/mypdf; a file
      // named report.pdf resolves to <filesDir>/mypdf/report.pdf.
      pathBuilder.append(adapter.context.getFilesDir());
      pathBuilder.append("/mypdf/");
      String fileName = adapter.files[position].getName();
      pathBuilder.append(fileName);
      String path = pathBuilder.toString();
      MainActivity.ActionHandler handler = MainActivity.handlerInstance;
      AppUtils.openFile(path, MainActivity.instance, adapter.context);
   }
}
