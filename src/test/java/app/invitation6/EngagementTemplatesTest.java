/*
 * Calls CardTemplates.createEngagementBitmap for engagement numbers 1 to 15 with a seeded Peter
 * and Emma row and checks the text the RecordedText shadow captured, clearing it before each
 * render. setUp installs the PrefsManager singleton before every test. Faults are gathered into a
 * list and asserted once at the end, so one run names every failing number. The later tests flip
 * invitationFrom to check which partner comes first and how a card reads with one name blank.
 */
package app.invitation6;

import static app.render.RecordedText.notBlank;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.render.RecordedText;
import app.text.PrefsManager;
import cards.CardTemplates;
import template.InvitationData;
import template.RenderRequest;

/** Engagement templates 1-15 (16 has no class) through the dispatcher: thumbnail and recorded card text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordedText.class, instrumentedPackages = "app.render")
public class EngagementTemplatesTest {
    /**
     * Application context shared by every render in a test, set again in setUp before each test.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // As MainActivity.onCreate does before anything else.
        PrefsManager.instance = new PrefsManager(context);
    }

    /** The seeded engagement sample row (MainActivity), in the model's meanings. */
    private static RenderRequest sampleRequest() {
        InvitationData row = new InvitationData(2);
        row.setId("456104");
        row.setGroomName("Peter");
        row.setBrideName("Emma");
        row.setContactNumber("785964XXX");
        row.setDayName("Wednesday");
        row.setDay("15");
        row.setMonth("12");
        row.setYear("2023");
        row.setTime("06:00 PM");
        row.setVenue("Hotel Imperial Blue, City Center, Jabalpur");
        // The later tests flip this field between "Bride" and "Groom" to change the name order and
        // to pick which name is blanked.
        row.invitationFrom = "Bride";
        row.photoPath = "";
        RenderRequest request = new RenderRequest(3);
        request.data = row;
        return request;
    }

    @Test
    public void everyNumberDrawsTheCoupleAndTheVenue() {
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= 15; number++) {
            RecordedText.clear();
            // The Activity argument is null, so every engagement card is drawn with no Activity at
            // all.
            Bitmap thumbnail = CardTemplates.createEngagementBitmap(context, null, number, true, false, sampleRequest());
            // A null or blank thumbnail is recorded as a fault and its text checks are skipped,
            // since there is no card text to inspect.
            if (thumbnail == null || !notBlank(thumbnail)) {
                faults.add(number + ": blank thumbnail");
                continue;
            }
            // The text is uppercased so the PETER and EMMA checks hold whatever case a template
            // draws the names in.
            String text = RecordedText.joined().replaceAll("\\s+", " ").toUpperCase();
            // Only the venue's leading words are counted, and exactly one hit is needed, so a
            // venue drawn twice and a missing venue both count as faults.
            if (RecordedText.count("HOTEL IMPERIAL BLUE") != 1) {
                faults.add(number + ": the venue is not drawn once in " + text);
            }
            for (String part : new String[]{"PETER", "EMMA"}) {
                if (!text.contains(part)) {
                    faults.add(number + ": no " + part + " in " + text);
                }
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void groomSideNamesTheGroomFirst() {
        RenderRequest request = sampleRequest();
        ((InvitationData) request.data).invitationFrom = "Groom";
        RecordedText.clear();
        // Number 10 is the card whose recorded text must open with the initials line checked
        // below.
        CardTemplates.createEngagementBitmap(context, null, 10, true, false, request);

        String text = RecordedText.joined();
        // With the groom's side, the text must start with the initials P&E on a line of their own,
        // groom's initial first. Peter must also come before Emma in the rest.
        assertTrue(text, text.startsWith("P&E\n"));
        assertTrue(text, text.indexOf("Peter") < text.indexOf("Emma"));
    }

    /** Day 22 reads "22nd"; with the first-named partner left out the other stands alone, without "&". */
    @Test
    public void ordinalsAndOneNameReadRight() {
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= 15; number++) {
            if (number == 7) {
                // EngagementInvitation2 sets the names in two fixed boxes with the "&" between them.
                continue;
            }
            // Each number is drawn twice, once per side. The name of that side's partner is
            // blanked and the day is set to 22, so one pass checks both the lone name and the
            // ordinal.
            for (String side : new String[]{"Bride", "Groom"}) {
                RenderRequest request = sampleRequest();
                InvitationData row = (InvitationData) request.data;
                row.invitationFrom = side;
                row.setDay("22");
                if (side.equals("Bride")) {
                    row.setBrideName("");
                } else {
                    row.setGroomName("");
                }
                RecordedText.clear();
                CardTemplates.createEngagementBitmap(context, null, number, true, false, request);
                faults.addAll(RecordedText.misreadings(number));
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
