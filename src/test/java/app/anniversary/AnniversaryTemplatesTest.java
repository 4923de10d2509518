/*
 * Renders anniversary templates 1 to 20 through CardTemplates.createAnniversaryBitmap with
 * Robolectric's native graphics, while the RecordedText shadow keeps the text each card draws so
 * the checks can read it back. Every render starts from a fresh sampleRequest and a cleared
 * RecordedText, so nothing from one template reaches the next. The first test checks that each
 * thumbnail is non-blank, that the venue appears exactly once and that the names or date are
 * present. The second gathers RecordedText.misreadings for every number, then renders again with
 * no years, collecting any exception instead of stopping.
 */
package app.anniversary;

import static app.render.RecordedText.notBlank;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** Anniversary templates 1-20 through the dispatcher: thumbnail and recorded card text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordedText.class, instrumentedPackages = "app.render")
public class AnniversaryTemplatesTest {
    private Context context;

    @Before
    public void setUp() {
        // PrefsManager.instance is static, so each test sets it before any template renders.
        context = RuntimeEnvironment.getApplication();
        // As MainActivity.onCreate does before anything else.
        PrefsManager.instance = new PrefsManager(context);
    }

    /** The seeded anniversary sample row (MainActivity, id 456103), in the model's meanings. */
    private static RenderRequest sampleRequest() {
        // A new row per call: the second test edits the row, and each loop pass must start from
        // the seeded values.
        InvitationData row = new InvitationData(0);
        row.setId("456103");
        row.setGroomName("Daniel");
        row.setBrideName("Maria");
        row.years = "10";
        row.setContactNumber("785964XXX");
        row.setDayName("Wednesday");
        row.setDay("15");
        row.setMonth("12");
        row.setYear("2023");
        row.setTime("07:00 PM");
        row.setVenue("Hotel Imperial Blue, City Center, Gwalior");
        row.photoPath = "";
        RenderRequest request = new RenderRequest(3);
        request.data = row;
        return request;
    }

    @Test
    public void everyNumberDrawsItsDetails() {
        for (int number = 1; number <= 20; number++) {
            RecordedText.clear();
            Bitmap thumbnail = CardTemplates.createAnniversaryBitmap(context, null, number, true, false, sampleRequest());
            assertNotNull("template " + number, thumbnail);
            assertTrue("template " + number + " is blank", notBlank(thumbnail));
            // Whitespace runs become single spaces and letters become uppercase, so a line break
            // or a case change inside a drawn string cannot hide a match.
            String text = RecordedText.joined().replaceAll("\\s+", " ").toUpperCase();
            // Exactly one: a venue drawn twice fails, and so does a missing venue.
            assertEquals("venues on template " + number + ": " + text, 1, RecordedText.count("HOTEL IMPERIAL BLUE"));
            if (number == 1 || number == 3) {
                // AnniversaryCard and AnniversaryCard4 read no partner name (their cards speak as
                // "our anniversary"); they carry the date instead.
                assertTrue("template " + number + " lacks the date: " + text, text.contains("WEDNESDAY"));
                continue;
            }
            assertTrue("template " + number + " lacks the groom: " + text, text.contains("DANIEL"));
            assertTrue("template " + number + " lacks the bride: " + text, text.contains("MARIA"));
        }
    }

    /**
     * Forms leave the anniversary years and either name free: 21 years on day 22 with the groom left
     * out reads "21st", "22nd" and the bride alone; with no years at all every card still draws.
     */
    @Test
    public void ordinalsOneNameAndNoYearsReadRight() {
        // Faults collect across all twenty numbers, so one failure lists every bad template, not
        // just the first.
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= 20; number++) {
            RenderRequest request = sampleRequest();
            InvitationData row = (InvitationData) request.data;
            row.setGroomName("");
            row.years = "21";
            row.setDay("22");
            RecordedText.clear();
            CardTemplates.createAnniversaryBitmap(context, null, number, true, false, request);
            faults.addAll(RecordedText.misreadings(number));
            // Same row, now with years emptied; RecordedText is not cleared because this render
            // only checks whether it throws.
            row.years = "";
            try {
                CardTemplates.createAnniversaryBitmap(context, null, number, true, false, request);
            } catch (RuntimeException e) {
                faults.add(number + ": no years throws " + e);
            }
        }
        // Joined faults, one per line, form the failure message.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
