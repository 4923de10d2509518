/*
 * Drives PdfExporter.createBirthdayBitmap for birthday numbers 1 to 20 with one sample row and
 * checks both the bitmap and the text the RecordedText shadow captured while it was drawn.
 * RecordedText.clear runs before each checked render, so the recorded texts belong to one card.
 * The first test wants a 595-wide, non-blank thumbnail with the name and exactly one venue. The
 * second changes the age and day and collects every misreading and exception into one list. Number
 * 16 returns null from the dispatcher, and both tests skip its text checks.
 */
package app.invitation4;

import static app.render.RecordedText.notBlank;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.render.RecordedText;
import app.text.PrefsManager;
import export.PdfExporter;
import template.InvitationData;
import template.RenderRequest;

/** Birthday templates 1-20 through the dispatcher: thumbnail and the text recorded on the card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordedText.class, instrumentedPackages = "app.render")
public class BirthdayTemplatesTest {

    /** The sample birthday row MainActivity seeds. */
    private static RenderRequest sampleBirthday() {
        InvitationData birthday = new InvitationData(1);
        birthday.setId("456101");
        birthday.name = "Alex Rivera";
        birthday.age = "5";
        birthday.gender = "Male";
        birthday.setContactNumber("785964XXX");
        birthday.setDayName("Wednesday");
        birthday.setDay("15");
        birthday.setMonth("12");
        birthday.setYear("2023");
        birthday.setTime("04:00 PM");
        birthday.setVenue("Hotel Imperial Blue, City Center, Bhopal");
        birthday.photoPath = "";
        RenderRequest request = new RenderRequest(3);
        request.data = birthday;
        return request;
    }

    @Test
    public void everyBirthdayNumberDrawsItsThumbnailAndText() {
        Context context = RuntimeEnvironment.getApplication();
        // The activity is built but never created, so the renders get an Activity object that has
        // not started its lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A fresh PrefsManager singleton for the application context is installed before any card
        // is drawn.
        PrefsManager.instance = new PrefsManager(context);

        for (int number = 1; number <= 20; number++) {
            if (number == 16) {
                // 16 is the one number for which the dispatcher hands back null, and continue
                // keeps the bitmap and text checks off it.
                assertNull(PdfExporter.createBirthdayBitmap(context, activity, 16, true, false, sampleBirthday()));
                continue;
            }
            RecordedText.clear();
            Bitmap thumbnail = PdfExporter.createBirthdayBitmap(context, activity, number, true, false, sampleBirthday());
            assertNotNull("thumbnail " + number, thumbnail);
            assertEquals(595, thumbnail.getWidth());
            assertTrue("thumbnail " + number + " is blank", notBlank(thumbnail));
            // All recorded strings are joined, runs of whitespace (line breaks inside a multi-line
            // text included) become one space, and the result is lowercased, so a name split
            // across draw calls or lines still matches "alex rivera".
            String text = String.join(" ", RecordedText.texts).replaceAll("\\s+", " ").toLowerCase();
            // Number 10 (InvitationView) shows the photo in place of a name: its card has no name line.
            if (number != 10) {
                assertTrue("name on card " + number + ": " + text, text.contains("alex rivera"));
            }
            // Exactly one occurrence is required, so a venue drawn twice fails just as a missing
            // one does.
            assertEquals("venues on card " + number + ": " + text, 1, RecordedText.count("hotel imperial blue, city center, bhopal"));
        }
    }

    /** A 21st birthday on day 22 reads "21st" and "22nd"; an age of three digits draws every card. */
    @Test
    public void ordinalsAndThreeDigitAgesReadRight() {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PrefsManager.instance = new PrefsManager(context);
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= 20; number++) {
            if (number == 16) {
                continue;
            }
            // Each number gets a fresh request, so the age of 123 set at the end of one pass never
            // carries into the next pass's 21.
            RenderRequest request = sampleBirthday();
            InvitationData birthday = (InvitationData) request.data;
            birthday.age = "21";
            birthday.setDay("22");
            RecordedText.clear();
            PdfExporter.createBirthdayBitmap(context, activity, number, true, false, request);
            // The misreadings are taken right after this render. The age-123 render below records
            // without a clear and is checked only for exceptions.
            faults.addAll(RecordedText.misreadings(number));
            birthday.age = "123";
            // Only RuntimeException is caught and turned into a fault line naming the number. Any
            // other throwable still ends the test.
            try {
                PdfExporter.createBirthdayBitmap(context, activity, number, true, false, request);
            } catch (RuntimeException e) {
                faults.add(number + ": age 123 throws " + e);
            }
        }
        // Faults are joined one per line, so a failure message lists every number that misread.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
