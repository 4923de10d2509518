/*
 * Builds a full-screen overlay holding a white card with a title, a message and two accent-colored
 * buttons, with every size taken as a percentage of the given width and height. The method only
 * builds the views; the caller adds the returned overlay to its parent. Both buttons are wired to
 * the caller's layout argument rather than to the returned view, so layout should be the view that
 * must disappear on a click. A null layout leaves the buttons' actions running without hiding
 * anything.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.AppUtils;

import com.alvaria.invitationcard.invitationmaker.R;

/**
 * Builds common UI overlays.
 */
public final class DialogFactory {



    /**
     * Builds a fullscreen download-complete overlay dialog.
     *
     * Two action buttons are wired:
     *   Button 1 — DownloadClickListener: opens the download location.
     *   Button 2 — TabSwitchClickListener: hides the overlay, clears the screen stack and shows the third tab.
     *
     * @param context the Activity/screen context
     * @param width   screen width for layout calculations
     * @param height  screen height for layout calculations
     * @param color   hex accent color (without #) for button backgrounds
     * @param layout  the overlay hidden when a button is clicked
     * @return configured overlay view ready to be added to the parent layout
     */
    public static RelativeLayout createDownloadDialog(
            Context context, int width, int height, String color, RelativeLayout layout) {

        // Padding is 5% of width, for example 54 px on a 1080 px screen. It is used for the card's
        // vertical padding and the message margins, which are doubled to 108 below the message.
        int padding = (width * 5) / 100;


        RelativeLayout outerLayout = new RelativeLayout(context);
        outerLayout.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        outerLayout.setGravity(Gravity.CENTER);
        // The clickable backdrop consumes taps, so views under the overlay do not receive them.
        outerLayout.setClickable(true);
        // "CC000000" = 80% opacity black backdrop
        outerLayout.setBackgroundColor(Color.parseColor("#" + "CC000000"));

        LinearLayout card = new LinearLayout(context);
        card.setLayoutParams(
                new RelativeLayout.LayoutParams((width * 89) / 100, RelativeLayout.LayoutParams.WRAP_CONTENT));
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(0, padding, 0, padding);
        AppUtils.setRoundedBackground(card, "ffffff", "000000", 20);
        outerLayout.addView(card);

        TextView title = new TextView(context);
        title.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (height * 7) / 100));
        title.setGravity(Gravity.CENTER);
        title.setText(context.getResources().getString(R.string.successful));
        title.setBackgroundColor(Color.TRANSPARENT);
        AppUtils.styleLabel(title, 20, 0, "000000", null, 1);
        card.addView(title);

        TextView dialogName = new TextView(context);
        LinearLayout.LayoutParams controlsLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        controlsLayoutParams.setMargins(padding, padding, padding, padding * 2);
        dialogName.setLayoutParams(controlsLayoutParams);
        dialogName.setMaxLines(2);
        dialogName.setGravity(Gravity.CENTER);
        dialogName.setText(context.getResources().getString(R.string.download_complete));
        dialogName.setBackgroundColor(Color.TRANSPARENT);
        AppUtils.styleLabel(dialogName, 0, 18, "000000", null, 0);
        // This call replaces the earlier limit of 2, so the message may wrap to any number of
        // lines.
        dialogName.setMaxLines(Integer.MAX_VALUE);
        card.addView(dialogName);

        RelativeLayout buttonLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (height * 6) / 100);
        buttonLayout.setBackgroundColor(Color.TRANSPARENT);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
        buttonLayout.setLayoutParams(layoutParam);
        card.addView(buttonLayout);

        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                (width * 34) / 100, (height * 5) / 100);

        TextView openFileButton = new TextView(context);
        openFileButton.setLayoutParams(buttonLayoutParams);
        openFileButton.setGravity(Gravity.CENTER);
        openFileButton.setText(context.getResources().getString(R.string.open_jpg));
        // Buttons are placed by setX rather than layout rules, at 7% and 48% of width (75.6 and
        // 518.4 px for 1080). Since each button is 34% wide, this leaves a 7% gap between them.
        openFileButton.setX((width * 7) / 100.0f);
        AppUtils.styleLabel(openFileButton, 16, 0, "ffffff", null, 1);
        buttonLayout.addView(openFileButton);

        TextView openTab = new TextView(context);
        openTab.setLayoutParams(buttonLayoutParams);
        openTab.setGravity(Gravity.CENTER);
        openTab.setText(context.getResources().getString(R.string.open_dir));
        openTab.setX((width * 48) / 100.0f);
        AppUtils.styleLabel(openTab, 16, 0, "ffffff", null, 1);
        buttonLayout.addView(openTab);

        // One GradientDrawable is set on both buttons, so any later change to it, such as its
        // color, shows on both. The color argument comes without '#' and is prefixed here; a
        // malformed hex makes Color.parseColor throw IllegalArgumentException.
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setShape(GradientDrawable.RECTANGLE);
        buttonBackground.setCornerRadius(50.0f);
        buttonBackground.setColor(Color.parseColor("#" + color));
        buttonBackground.setStroke(0, Color.TRANSPARENT);
        openFileButton.setBackground(buttonBackground);
        openTab.setBackground(buttonBackground);

        openFileButton.setOnClickListener(new DownloadClickListener(context, layout, 0));
        openTab.setOnClickListener(new TabSwitchClickListener(layout, 0));

        return outerLayout;
    }

}
