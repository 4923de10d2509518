/*
 * Robolectric tests of the main screen's start, its terms overlay and its back handling, each
 * beginning with ShellSupport.start, which drops the shared singletons and returns the
 * MainActivity whose onCreate stopped at the package check. The first test reads the pager, the
 * tab strip and the sample rows in the database; the terms tests put the terms dialog into the
 * overlay themselves and then drive onBackPressed; the last pushes two screens through
 * AppUtils.showView and pops them again. State is shared only through statics
 * (MainActivity.instance, PrefsManager.getInstance2(), BiodataDatabaseHelper.getInstance(),
 * BitmapCache.dialogLayout), so start must run before anything else in a test.
 */
package com.alvaria.invitationcard.invitationmaker;

import static com.alvaria.invitationcard.invitationmaker.ShellSupport.clickable;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.overlay;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.start;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.ArrayList;

import app.db.BiodataDatabaseHelper;
import app.invitation.templates.AnniversaryTemplateView;
import app.invitation.templates.BirthdayTemplateView;
import app.text.AppUtils;
import app.text.PrefsManager;
import dialog.TermsDialog;
import tabs.TabStrip;
import template.InvitationData;
import template.InvitationData2;

/** The start, the terms dialog, back through pushed screens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startStopsAtThePackageCheckWithThreePagesThreeTabsAndTheSampleRows() {
        MainActivity activity = start();

        // Three pages with the middle one current and titled Templates show that onCreate got
        // through the pager setup before it stopped.
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("Templates", activity.titleText.getText().toString());
        LinearLayout base = activity.findViewById(R.id.baseLayout);
        // The strip is taken as the first child of baseLayout's last child, so this cast breaks if
        // that layout is reordered; tabs at 0 and 2 with none at 3 means exactly three tabs.
        TabStrip strip = (TabStrip) ((ViewGroup) base.getChildAt(base.getChildCount() - 1)).getChildAt(0);
        assertNotNull(strip.getTabAt(0));
        assertNotNull(strip.getTabAt(2));
        assertNull(strip.getTabAt(3));
        // each page holds its fragment's view: Settings rows, Downloads empty state
        View root = activity.getWindow().getDecorView();
        assertNotNull(text(root, "Rate Us"));
        assertNotNull(text(root, "No file found"));

        // start cleared the helper's singleton, so this is the helper of this test's application,
        // holding only the sample rows; each find call looks a row up by its id string.
        BiodataDatabaseHelper db = BiodataDatabaseHelper.getInstance();
        InvitationData birthday = db.findBirthday("456101");
        assertEquals("Alex Rivera", birthday.name);
        assertEquals("Wednesday", birthday.getDayName());
        assertEquals("15", birthday.getDay());
        assertEquals("12", birthday.getMonth());
        InvitationData2 wedding = db.findWedding("456102");
        assertEquals("Sam", wedding.groomName);
        assertEquals("Groom", wedding.invitationFrom);
        assertEquals("10", db.findAnniversary("456103").years);
        assertEquals("Noah Rivera", db.findParty("456105").hostName);
        assertEquals("2050", db.findNewYear("456109").title);
        assertEquals("Sam", db.findValentine("456110").hostName);
        // The same valentine row is read twice, once for its host name and once for its day name.
        assertEquals("Wednesday", db.findValentine("456110").dayName);
    }

    @Test
    public void acceptingTheTermsClearsTheFlagAndHidesTheOverlay() {
        MainActivity activity = start();
        // start left BitmapCache.dialogLayout null, so overlay points it at this activity's
        // overlay layout and hides it before the dialog is added.
        RelativeLayout overlay = overlay(activity);
        // as onCreate and onResume show it while the flag is set
        overlay.addView(TermsDialog.create(activity, PrefsManager.getInstance2(), activity.screenWidth));
        overlay.setVisibility(View.VISIBLE);

        // The "Accept" label itself may not take clicks, so clickable climbs to the nearest
        // ancestor that has a listener.
        clickable(text(overlay, "Accept")).performClick();

        // The flag is read from the same PrefsManager singleton that was handed to the dialog.
        assertFalse(PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_term_condition_dialog_open));
        assertEquals(View.GONE, overlay.getVisibility());
        // with the terms accepted back hides a visible overlay instead of leaving
        overlay.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        // Not finishing shows that back was used up by hiding the overlay.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backWhileTheTermsAreOpenLeavesTheOverlayAndClosesTheApp() {
        MainActivity activity = start();
        RelativeLayout overlay = overlay(activity);
        overlay.setVisibility(View.VISIBLE);

        // Nothing in this test accepts the terms, so the flag stays as start left it, and back
        // leaves the overlay showing and finishes the activity.
        activity.onBackPressed();

        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPopsThePushedScreenAndRebuildsTheOneBeneath() {
        MainActivity activity = start();
        AppUtils.showView(new BirthdayTemplateView().buildView(), "Birthday");
        AppUtils.showView(new AnniversaryTemplateView().buildView(), "Anniversary");
        // After two pushes the newest screen, the anniversary one, is the back handler.
        assertTrue(activity.backHandler instanceof AnniversaryTemplateView);

        // The first back pops the top tag and rebuilds the screen beneath it, so the holder ends
        // with one child.
        activity.onBackPressed();

        // Both sides are copied into ArrayLists so equals compares contents whatever class the
        // stack itself is.
        assertEquals(new ArrayList<>(Arrays.asList("Birthday")), new ArrayList<>(activity.navigationStack));
        assertEquals(1, activity.fragmentHolder.getChildCount());
        assertNotNull(text(activity.fragmentHolder, "Birthday Templates"));
        assertTrue(activity.backHandler instanceof BirthdayTemplateView);

        // The second back empties the stack and the holder but, unlike back on the open terms,
        // leaves the app running.
        activity.onBackPressed();
        assertTrue(activity.navigationStack.isEmpty());
        assertEquals(0, activity.fragmentHolder.getChildCount());
        assertFalse(activity.isFinishing());
    }
}
