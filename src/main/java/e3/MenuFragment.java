/*
 * Builds a vertical menu screen in code with six tappable rows, each made of an icon, a label and
 * an arrow, all sized from the screen dimensions held by MainActivity.instance. onCreate copies
 * those dimensions and derives scaleUnit. onCreateView and createMenuItem then use scaleUnit for
 * every row height, padding and margin, so onCreate must run first, as the fragment lifecycle
 * ensures. Each row gets an ActionClickListener built with this fragment and a fixed action key
 * such as "RATE_US".
 */
package e3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.text.AppUtils;
import app.text.ClickThrottle;
import app.ui.dialog.ActionClickListener;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

public class MenuFragment extends Fragment{
    /**
     * scaleUnit is the height of one menu row in pixels, 6% of screen height, set in onCreate.
     */
    public int screenWidth, screenHeight, scaleUnit;
    public static final int ZERO_VALUE = 0;
    public MainActivity activity;
    public ClickThrottle colorTheme;
    public LinearLayout container;
    public RelativeLayout rootLayout;
    public RelativeLayout hiddenPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = MainActivity.instance;
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;
        // Integer math truncates: a 1920-pixel-high screen gives 1920*6/100 = 115.
        scaleUnit = screenHeight*6/100;

        colorTheme = ClickThrottle.instance;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // pageLayout

        this.container = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.container.setLayoutParams(lp);
        this.container.setGravity(Gravity.CENTER_HORIZONTAL);
        this.container.setOrientation(LinearLayout.VERTICAL);
        // Vertical padding is 0.8% of screen height, cast after the floating multiply: 1920 gives
        // 15.36, truncated to 15.
        int hs = (int)(screenHeight*0.8/100);
        this.container.setPadding(0,hs,0,hs);
        this.container.setBackgroundColor(Color.parseColor("#d6d6d6"));

        // Every row passes an icon inset of 20% of scaleUnit, which is 23 pixels when scaleUnit is
        // 115. The action string is the key handed to the row's click listener.
        this.container.addView(createMenuItem(R.drawable.icon_rate_us, MainActivity.instance.getResources().
                getString(R.string.rate_us), "RATE_US", scaleUnit * 20 / 100));

        this.container.addView(createMenuItem(R.drawable.icon_more_apps, MainActivity.instance.getResources().
                getString(R.string.moreApp), "MORE_APPS", scaleUnit * 20 / 100));

        this.container.addView(createMenuItem(R.drawable.icon_feedback, MainActivity.instance.getResources().
                getString(R.string.feedback), "FEEDBACK", scaleUnit * 20 / 100));

        this.container.addView(createMenuItem(R.drawable.icon_privacy, MainActivity.instance.
                getResources().getString(R.string.privacy), "PRIVACY", scaleUnit * 20 / 100));

        this.container.addView(createMenuItem(R.drawable.icon_termsandcondition, MainActivity.instance.
                getResources().getString(R.string.term_condition), "TERMS", scaleUnit * 20 / 100));

        // The version row's label is the localized prefix, a space and
        // MainActivity.instance.version.
        this.container.addView(createMenuItem(R.drawable.icon_version, MainActivity.instance.
                getResources().getString(R.string.version) + " " + MainActivity.instance.version, "VERSION", scaleUnit * 20 / 100));

        return this.container;
    }

    /**
     * Returns a black strip 3 pixels high and width pixels wide, for use as a separator between
     * views.
     */
    public final RelativeLayout createDivider(int width) {
        RelativeLayout dividerColor = new RelativeLayout(activity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, 3);
        dividerColor.setLayoutParams(lp);
        dividerColor.setBackgroundColor(Color.parseColor("#000000"));
        return dividerColor;
    }


    /**
     * Builds one row: a fixed-size horizontal bar whose children, added at indices 0, 1 and 2, are
     * the icon, a weighted text area and a trailing arrow. offset is both the icon's inner padding
     * and the label's side padding. A tap anywhere on the row goes to an ActionClickListener built
     * with this fragment and action.
     */
    public final LinearLayout createMenuItem(int drawable, String text, final String action, int offset) {
        // Row margins and left padding are 10% of scaleUnit, which is 11 pixels when scaleUnit is
        // 115.
        int padding = scaleUnit * 10 / 100;

        LinearLayout menu = new LinearLayout(activity);
        // Rows are 94% of screen width and exactly scaleUnit high, so all six rows have the same
        // size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth * 94 / 100, scaleUnit);
        layoutParams.setMargins(ZERO_VALUE, padding, ZERO_VALUE, padding);
        menu.setLayoutParams(layoutParams);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        menu.setGravity(Gravity.CENTER_VERTICAL);
        menu.setPadding(padding, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE);
        AppUtils.setRoundedBackground(menu, "ffffff", "000000", 20);
        menu.setWeightSum(1);

        ImageView icon = new ImageView(activity);
        icon.setLayoutParams(new LinearLayout.LayoutParams(scaleUnit, scaleUnit));
        icon.setPadding(offset, offset, offset, offset);
        icon.setImageResource(drawable);
        // SRC_IN tints every opaque pixel of the icon dark gray, whatever colors the drawable has.
        icon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        menu.addView(icon, 0);

        LinearLayout menu_text_container = new LinearLayout(activity);
        // Zero width with weight 1 makes the text area take all the horizontal space left after
        // the icon and the arrow.
        menu_text_container.setLayoutParams(new LinearLayout.LayoutParams(ZERO_VALUE, scaleUnit, 1));
        menu_text_container.setBackgroundColor(Color.TRANSPARENT);
        menu_text_container.setOrientation(LinearLayout.VERTICAL);
        menu_text_container.setGravity(Gravity.CENTER);
        menu.addView(menu_text_container, 1);

        TextView item = new TextView(activity);
        // The label is half a row high, and the container's CENTER gravity places it in the middle
        // of the row.
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scaleUnit/2));
        item.setText(text);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(offset,0,offset,0);
        AppUtils.styleLabel(item,0, Gravity.CENTER_VERTICAL, "444444", null,Typeface.NORMAL);
        menu_text_container.addView(item, 0);

        TextView desc = new TextView(activity);
        desc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, scaleUnit/2));
        desc.setGravity(Gravity.START);
        desc.setText(text);
        AppUtils.styleLabel(desc,0, 10, "888888", null,Typeface.NORMAL);

        // Arrow padding is 20% of scaleUnit on each side, which is 23 pixels when scaleUnit is
        // 115.
        int padding2 = scaleUnit * 20 / 100;

        ImageView arrow = new ImageView(activity);
        // The arrow slot is three quarters of scaleUnit wide and a full row high.
        arrow.setLayoutParams(new LinearLayout.LayoutParams(scaleUnit*3/4, scaleUnit));
        arrow.setImageResource(R.drawable.ic_baseline_arrow_forward);
        arrow.setPadding(padding2,padding2,padding2,padding2);
        arrow.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        menu.addView(arrow, 2);

        menu.setOnClickListener(new ActionClickListener(this, action));
        return menu;


    }
}
