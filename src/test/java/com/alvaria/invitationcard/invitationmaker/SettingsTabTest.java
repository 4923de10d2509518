/*
 * Robolectric tests of the Settings page's rows, found by their labels under the view pager. Each
 * label is resolved to its clickable row, and the rows' shared parent gives their order and count.
 * The rate and feedback tests read the intent the click started from the shadow application; the
 * feedback test first registers a mail activity with the package manager, before start. The
 * version test taps the version row and moves the main looper's clock to check the timed tap
 * count.
 */
package com.alvaria.invitationcard.invitationmaker;

import static com.alvaria.invitationcard.invitationmaker.ShellSupport.clickable;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.start;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The Settings tab's rows: rate us, feedback, version and its hidden panel. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    @Test
    public void settingsShowsItsRows() {
        MainActivity activity = start();
        View page = activity.viewPager;
        ViewGroup rows = null;
        int index = 0;
        // Each label must appear exactly once, and its clickable row must be the child at the same
        // index of the shared parent, so order matters as well as presence.
        for (String label : new String[]{"Rate Us", "More Apps", "Feedback", "Privacy Policy", "Terms & Conditions", "Version 2.0"}) {
            View row = clickable(text(page, label));
            if (rows == null) {
                rows = (ViewGroup) row.getParent();
            }
            // The label is passed as the message, so a failure names the row that is out of place.
            assertSame(label, rows.getChildAt(index++), row);
        }
        assertEquals(6, rows.getChildCount());
    }

    @Test
    public void rateUsStartsTheMarketPageOfTheAppsPackage() {
        MainActivity activity = start();

        clickable(text(activity.viewPager, "Rate Us")).performClick();

        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The market URI names the app's own package as the details id.
        assertEquals(Uri.parse("market://details?id=com.alvaria.invitationcard.invitationmaker"), intent.getData());
    }

    @Test
    public void feedbackStartsAMailChooserWhoseBodyNamesTheVersionAndPackage() {
        Application app = RuntimeEnvironment.getApplication();
        // a mail app that takes SENDTO mailto:
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A component with a SENDTO, DEFAULT category and mailto scheme filter lets the package
        // manager resolve the mail intent; it is registered before start.
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        MainActivity activity = start();

        clickable(text(activity.viewPager, "Feedback")).performClick();

        Intent chooser = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mailto = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mailto.getAction());
        // Subject and body ride in the mailto URI's query, so the whole URI string is checked by
        // prefix and by contains, and the subject is also checked as EXTRA_SUBJECT.
        String body = mailto.getData().toString();
        assertTrue(body, body.startsWith("mailto:?subject=Feedback: Invitation Card Maker&body="));
        assertEquals("Feedback: Invitation Card Maker", mailto.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(body, body.contains("Version Code: 2.0"));
        assertTrue(body, body.contains("Package Name: com.alvaria.invitationcard.invitationmaker"));
    }

    @Test
    public void tenQuickTapsOnVersionShowTheHiddenPanelFewerDoNot() {
        MainActivity activity = start();
        View version = clickable(text(activity.viewPager, "Version 2.0"));
        ViewGroup rows = (ViewGroup) version.getParent();
        int count = rows.getChildCount();

        // Nine taps stay below ten, so no row is added.
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        assertEquals(count, rows.getChildCount());
        // two seconds without a tap start the count again
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        // After the pause this tap counts as the first again; with the nine below it makes ten
        // quick taps.
        version.performClick();
        assertEquals(count, rows.getChildCount());
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }

        // The panel is appended after the existing rows, at index count.
        assertEquals(count + 1, rows.getChildCount());
        // The panel is the first child of that new row.
        ViewGroup panel = (ViewGroup) ((ViewGroup) rows.getChildAt(count)).getChildAt(0);
        // six rows and four dividers
        assertEquals(10, panel.getChildCount());
    }
}
