/*
 * Handles the choice made in a saved file's popup menu. It picks the action by comparing the item
 * title, ignoring case, with the localized share and delete strings. Share wraps the file at the
 * bound position in a content URI from the app's FileProvider and starts a multi-send intent,
 * unless it meets a directory. Delete builds a confirmation dialog in code inside the shared
 * BitmapCache.dialogLayout container, sized from the adapter's width and height and tinted with
 * its colour string, then shows that container. The adapter's files array must still hold that
 * file at position when the item is clicked.
 */
package app.invitation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.invitation2.DetailsClickHandler;
import app.text.AppUtils;
import app.ui.dialog.ActionClickListener;

import com.alvaria.invitationcard.invitationmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import cache.BitmapCache;

public final class PdfMenuItemListener implements PopupMenu.OnMenuItemClickListener {
   /**
    * The adapter supplies the context, activity, file array, sizes and colour string that both
    * actions read.
    */
   public final SavedFileAdapter owner;
   /**
    * Index into owner.files, captured when the menu was opened.
    */
   public final int position;

   public PdfMenuItemListener(SavedFileAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      SavedFileAdapter adapter = this.owner;
      int position = this.position;
      // Matching is by displayed title, so the menu's item titles must equal the share and delete
      // strings; any other title falls through and still reports the click as handled.
      String itemTitle = item.getTitle().toString();
      if (itemTitle.equalsIgnoreCase(adapter.context.getString(R.string.share))) {
         Context context = adapter.context;
         Activity activity = adapter.activity;
         String path = adapter.files[position].getAbsolutePath();
         ArrayList<String> paths = new ArrayList<>();
         paths.add(path);
         // The loop below handles a list of any length; here the list holds one path.
         if (paths.size() != 0) {
            ArrayList<Uri> uris = new ArrayList<>();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.setType("*/*");
            // filesOnly turns true only when the iterator runs out without meeting a directory;
            // the early break for a directory leaves it false.
            boolean filesOnly = false;
            Iterator<String> iterator = paths.iterator();
            while (true) {
               if (!iterator.hasNext()) {
                  filesOnly = true;
                  break;
               }

               File file = new File(iterator.next());
               // Directories cannot be shared
               if (file.isDirectory()) {
                  break;
               }

               // The authority is the package name plus ".provider", so it must match the
               // FileProvider declared for the app.
               uris.add(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file));
            }

            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            // Example: if the saved entry is a folder, uris stays empty, filesOnly stays false and
            // only the toast appears; a plain file starts the share chooser.
            if (filesOnly) {
               activity.startActivity(intent);
               return true;
            }

            // The duration argument 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, "Please Select Files Only !", 1).show();
            return true;
         }
      } else if (itemTitle.equalsIgnoreCase(adapter.context.getString(R.string.delete))) {
         // The container is shared, so earlier dialog views are removed first and only this
         // overlay remains in it.
         BitmapCache.dialogLayout.removeAllViews();
         ViewGroup container = BitmapCache.dialogLayout;
         Context context = adapter.context;
         // adapter.mode serves as the width base for every horizontal size below.
         int width = adapter.mode;
         int height = adapter.screenHeight;
         // adapter.title is used as a hex colour without the leading '#', which is added when both
         // button backgrounds are parsed.
         String color = adapter.title;
         String path = adapter.files[position].getAbsolutePath();
         // Example: with width 1080, padding is 54 px, the card is 961 px wide and each button is
         // 367 px wide.
         int padding = width * 5 / 100;
         RelativeLayout overlay = new RelativeLayout(context);
         overlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
         overlay.setGravity(Gravity.CENTER);
         overlay.setClickable(true);
         // A clickable full-screen overlay in translucent black takes the touches, so views
         // underneath can't be tapped while the dialog is up.
         overlay.setBackgroundColor(Color.parseColor("#CC000000"));
         overlay.setOnClickListener(new e3.NoOpClickListener());
         LinearLayout card = new LinearLayout(context);
         card.setLayoutParams(new RelativeLayout.LayoutParams(width * 89 / 100, -2));
         card.setOrientation(LinearLayout.VERTICAL);
         card.setPadding(0, padding, 0, padding);
         AppUtils.setRoundedBackground(card, "ffffff", "000000", 20);
         // A clickable card takes its own taps, so they don't reach the overlay behind it.
         card.setClickable(true);
         overlay.addView(card);
         TextView heading = new TextView(context);
         // -1 is MATCH_PARENT; the heading is 7% of the height tall.
         heading.setLayoutParams(new LinearLayout.LayoutParams(-1, height * 7 / 100));
         heading.setGravity(Gravity.CENTER);
         heading.setText(R.string.are_you_sure);
         heading.setBackgroundColor(0);
         AppUtils.styleLabel(heading, 18, 0, "000000", null, 1);
         card.addView(heading);
         TextView message = new TextView(context);
         ViewGroup.MarginLayoutParams messageParams = new LinearLayout.LayoutParams(-1, -2);
         messageParams.setMargins(padding, padding, padding, padding);
         message.setLayoutParams(messageParams);
         message.setMaxLines(2);
         message.setGravity(Gravity.CENTER);
         message.setText(R.string.do_you_pdf);
         message.setBackgroundColor(0);
         AppUtils.styleLabel(message, 0, 14, "000000", null, 0);
         // This lifts the two-line cap set above, so the message wraps to as many lines as it
         // needs.
         message.setMaxLines(Integer.MAX_VALUE);
         card.addView(message);
         RelativeLayout buttonRow = new RelativeLayout(context);
         LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, height * 6 / 100);
         buttonRow.setBackgroundColor(0);
         buttonRow.setGravity(Gravity.CENTER_VERTICAL);
         buttonRow.setLayoutParams(rowParams);
         card.addView(buttonRow);
         TextView yesButton = new TextView(context);
         int buttonWidth;
         int buttonHeight;
         RelativeLayout.LayoutParams yesParams = new RelativeLayout.LayoutParams(buttonWidth = width * 34 / 100, buttonHeight = height * 5 / 100);
         yesButton.setLayoutParams(yesParams);
         // Rule 12 is ALIGN_PARENT_BOTTOM, pinning Yes to the row's bottom edge.
         yesParams.addRule(12);
         yesButton.setGravity(Gravity.CENTER);
         yesButton.setText(R.string.yes);
         // Moves Yes right by 7% of the width from the row's start; No is moved by the same amount
         // in from the end, giving matching insets.
         yesButton.setX(width * 7 / 100.0F);
         AppUtils.styleLabel(yesButton, 16, 0, "ffffff", null, 1);
         buttonRow.addView(yesButton);
         GradientDrawable yesBackground = new GradientDrawable();
         // Shape 0 is RECTANGLE; with a 50 px corner radius it draws a pill-shaped button.
         yesBackground.setShape(0);
         yesBackground.setCornerRadius(50.0F);
         yesBackground.setColor(Color.parseColor("#" + color));
         yesBackground.setStroke(0, 0);
         yesButton.setBackground(yesBackground);
         TextView noButton = new TextView(context);
         RelativeLayout.LayoutParams noParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
         noButton.setLayoutParams(noParams);
         noParams.addRule(12);
         // Rule 21 is ALIGN_PARENT_END, placing No at the far side of the row.
         noParams.addRule(21);
         noButton.setGravity(Gravity.CENTER);
         noButton.setText(R.string.no);
         noButton.setX(-width * 7 / 100.0F);
         AppUtils.styleLabel(noButton, 16, 0, "ffffff", null, 1);
         buttonRow.addView(noButton);
         GradientDrawable noBackground = new GradientDrawable();
         noBackground.setShape(0);
         noBackground.setCornerRadius(50.0F);
         noBackground.setColor(Color.parseColor("#" + color));
         noBackground.setStroke(0, 0);
         noButton.setBackground(noBackground);
         // Yes goes to ActionClickListener with the file's absolute path. No uses the shared
         // cancel listener.
         yesButton.setOnClickListener(new ActionClickListener(path, context, 0));
         noButton.setOnClickListener(DetailsClickHandler.ACTION_0);
         // The overlay is added before the container is made visible.
         container.addView(overlay);
         BitmapCache.dialogLayout.setVisibility(View.VISIBLE);
      }

      // Every title, matched or not, reports the click as handled.
      return true;
   }
}
