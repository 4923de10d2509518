/*
 * Builds the terms-and-conditions overlay as a view tree and hands it back to the caller. `create`
 * makes a full-screen dimmed backdrop and centres a white card inside it. The card holds four
 * children in top-to-bottom order: title, message, an underlined link and an accept button. All
 * sizes derive from `screenWidth`, so the card scales with the display. The two tap targets route
 * through `ClickDispatcher`: the link gets the activity and the button gets the prefs.
 */
package dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

import app.text.AppUtils;
import app.text.PrefsManager;
import ui.listeners.ClickDispatcher;

/**
 * The terms card MainActivity puts into its overlay while pref_is_term_condition_dialog_open is
 * set: a title, the message, the terms link (ClickDispatcher action 3) and the accept button
 * (ClickDispatcher action 4, which clears the flag and hides the overlay).
 */
public final class TermsDialog {

	public static View create(MainActivity activity, PrefsManager prefs, int screenWidth) {
		// Base spacing is 5% of the screen width; for a 1080 px screen, 1080 * 5 / 100 = 54 px.
		// The margins and button padding further down are fractions of this value.
		int padding = screenWidth * 5 / 100;

		RelativeLayout outerLayout = new RelativeLayout(activity);
		outerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		outerLayout.setGravity(Gravity.CENTER);
		// A clickable view consumes the touches that land on it, so taps on the dim area stop here
		// instead of reaching the screen beneath the overlay.
		outerLayout.setClickable(true);
		// ARGB colour: the CC alpha byte leaves the screen behind partly visible through the black
		// backdrop.
		outerLayout.setBackgroundColor(Color.parseColor("#CC000000"));

		LinearLayout card = new LinearLayout(activity);
		// The card is 89% of the screen width, for example 1080 * 89 / 100 = 961 px. Its height
		// follows its content.
		card.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth * 89 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT));
		card.setOrientation(LinearLayout.VERTICAL);
		card.setGravity(Gravity.CENTER_HORIZONTAL);
		card.setPadding(padding, padding, padding, padding);
		// Touches on the card's blank areas are consumed by the card itself rather than passing to
		// the backdrop.
		card.setClickable(true);
		AppUtils.setRoundedBackground(card, "ffffff", "000000", 20);
		outerLayout.addView(card);

		TextView title = new TextView(activity);
		title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		title.setGravity(Gravity.CENTER);
		title.setText(R.string.term_condition);
		AppUtils.styleLabel(title, 20, 0, "000000", null, Typeface.BOLD);
		card.addView(title);

		TextView message = new TextView(activity);
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Puts a full padding above the message and half a padding below it; at 1080 px that is 54
		// px and 27 px.
		messageParams.setMargins(0, padding, 0, padding / 2);
		message.setLayoutParams(messageParams);
		message.setGravity(Gravity.CENTER);
		message.setText(R.string.terms_message);
		AppUtils.styleLabel(message, 0, 14, "000000", null, Typeface.NORMAL);
		// Removes any line cap, so the whole message shows however many lines it wraps to.
		message.setMaxLines(Integer.MAX_VALUE);
		card.addView(message);

		TextView link = new TextView(activity);
		link.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		link.setGravity(Gravity.CENTER);
		link.setText(R.string.term_condition);
		AppUtils.styleLabel(link, 0, 14, activity.themeColor, null, Typeface.NORMAL);
		// ORs the underline bit into the existing flags, so the paint flags already on the view
		// are kept.
		link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		link.setOnClickListener(new ClickDispatcher(activity, 3));
		card.addView(link);

		TextView accept = new TextView(activity);
		// The button is 40% of the screen width (432 px at 1080). Its vertical padding is a third
		// of the base spacing, 18 px at 1080.
		LinearLayout.LayoutParams acceptParams = new LinearLayout.LayoutParams(screenWidth * 40 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
		acceptParams.setMargins(0, padding, 0, 0);
		accept.setLayoutParams(acceptParams);
		accept.setGravity(Gravity.CENTER);
		accept.setPadding(0, padding / 3, 0, padding / 3);
		accept.setText(R.string.accept);
		AppUtils.styleLabel(accept, 16, 0, "ffffff", null, Typeface.BOLD);
		AppUtils.setPillBackground(accept, activity.themeColor, activity.themeColor);
		// This dispatcher is built from the prefs, not the activity as the link's is, so this
		// action gets the preferences object to work with.
		accept.setOnClickListener(new ClickDispatcher(prefs, 4));
		card.addView(accept);

		// Returns the backdrop, not the card; the caller must add this outer view for the dimming
		// and touch blocking to apply.
		return outerLayout;
	}
}
