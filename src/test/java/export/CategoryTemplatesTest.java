/*
 * Robolectric tests that call six PdfExporter thumbnail methods for every template number of a
 * category, and then check the text recorded by the RecordedText shadow against sample rows: the
 * venue and names, and ordinals and spelling. setUp installs a PrefsManager singleton before any
 * drawing. The row builders put each category's details inside an outer RenderRequest.
 * assertCategory and misreadings loop over the numbers, clearing RecordedText's shared static
 * record before each draw so that every check sees the text of one card only.
 */
package export;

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
import template.InviteDetails;
import template.PartyDetails;
import template.RenderRequest;

/**
 * House Warming, Farewell, Dinner, Baby Shower, Party and New Year templates through the dispatcher: every
 * number draws a thumbnail whose recorded text carries the host (or honoree) and, once, the venue of a row
 * like the seeded sample.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordedText.class, instrumentedPackages = "app.render")
public class CategoryTemplatesTest {
    /**
     * Lets each test pass a lambda for one PdfExporter create method; every lambda here passes
     * null as the second argument and forwards the rest in order.
     */
    interface Dispatcher {
        Bitmap draw(Context context, int number, boolean bitmapMode, boolean saveToFile, RenderRequest request);
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The static PrefsManager instance is replaced before each test so it is built on this
        // test's Robolectric application context.
        PrefsManager.instance = new PrefsManager(context);
    }

    /**
     * Outer request of type 3 whose data field carries the category's details: an InviteDetails, a
     * nested RenderRequest or a PartyDetails, depending on the category.
     */
    private static RenderRequest wrap(Object details) {
        RenderRequest request = new RenderRequest(3);
        request.data = details;
        return request;
    }

    /**
     * Here the details are themselves a RenderRequest of the given type (0 for baby shower, 1 for
     * dinner and 2 for farewell in the tests below), filled through setters and then wrapped.
     */
    private static RenderRequest renderRequestRow(int type, String name) {
        RenderRequest row = new RenderRequest(type);
        row.name = name;
        row.setContactNumber("785964XXX");
        row.setDayName("Wednesday");
        row.setDay("15");
        row.setMonth("12");
        row.setYear("2023");
        row.setTime("05:00 PM");
        row.setVenue("Hotel Imperial Blue, Huda City Center, Delhi NCR");
        row.photoPath = "";
        return wrap(row);
    }

    /**
     * Returned unwrapped so ordinalsAndWordingReadRight can change the day before wrapping it.
     */
    private static InviteDetails inviteRow() {
        InviteDetails row = new InviteDetails();
        row.hostName = "Sam";
        row.contactNumber = "785964XXX";
        row.dayName = "Wednesday";
        row.day = "15";
        row.month = "12";
        row.year = "2023";
        row.time = "05:00 PM";
        row.venue = "Hotel Imperial Blue, Huda City Center, Delhi NCR";
        row.photoPath = "";
        return row;
    }

    /**
     * Both title and host are passed as names, so a card that shows either one counts as named.
     */
    private static RenderRequest partyRow(String title, String host) {
        PartyDetails row = new PartyDetails();
        row.title = title;
        row.hostName = host;
        row.contactNumber = "785964XXX";
        row.dayName = "Wednesday";
        row.day = "15";
        row.month = "12";
        row.year = "2023";
        row.time = "05:00 PM";
        row.venue = "Hotel Imperial Blue, Huda City Center, Delhi NCR";
        row.photoPath = "";
        return wrap(row);
    }

    /**
     * Every number gives a drawn thumbnail whose recorded text carries the venue once (twice where the design
     * draws its whole text block a second time over its frame) and one of the names, but for the numbers whose
     * design has no name line.
     */
    private void assertCategory(int count, Dispatcher dispatcher, RenderRequest request, String[] names,
            List<Integer> withoutName, List<Integer> blockDrawnTwice) {
        // Faults are collected instead of asserted one at a time, so a single run reports every
        // failing number.
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= count; number++) {
            // Recorded text would otherwise build up across draws and mix one card's text into the
            // next card's checks.
            RecordedText.clear();
            Bitmap thumbnail = dispatcher.draw(context, number, true, false, request);
            // A null or blank thumbnail is one fault, and the text checks are skipped for that
            // number.
            if (thumbnail == null || !notBlank(thumbnail)) {
                faults.add(number + ": blank thumbnail");
                continue;
            }
            // Collapsing whitespace and upper-casing lets a name broken over lines still match,
            // e.g. "Grand Opening\nCeremony" becomes "GRAND OPENING CEREMONY".
            String text = RecordedText.joined().replaceAll("\\s+", " ").toUpperCase();
            int venues = RecordedText.count("HOTEL IMPERIAL BLUE");
            // Exactly one venue is expected, or two for numbers in blockDrawnTwice; for baby
            // shower number 8, one venue is a fault.
            if (venues != (blockDrawnTwice.contains(number) ? 2 : 1)) {
                faults.add(number + ": the venue is drawn " + venues + " times in " + text);
            }
            boolean named = false;
            for (String name : names) {
                named |= text.contains(name.toUpperCase());
            }
            // named must be the opposite of membership in withoutName. Dinner number 5 showing
            // "SAM" is a fault, and so is dinner number 2 showing no name.
            if (named == withoutName.contains(number)) {
                faults.add(number + (named ? ": a name where none was expected in " : ": no name in ") + text);
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void houseWarmingTemplates() {
        // House warming is the one category whose details are an InviteDetails; numbers 1 and 4
        // have no name line.
        assertCategory(18, (c, n, b, s, r) -> PdfExporter.createHouseWarmingBitmap(c, null, n, b, s, r),
                wrap(inviteRow()), new String[]{"Sam"}, List.of(1, 4), List.of());
    }

    @Test
    public void farewellPartyTemplates() {
        assertCategory(20, (c, n, b, s, r) -> PdfExporter.createFarewellPartyBitmap(c, null, n, b, s, r),
                renderRequestRow(2, "Sam"), new String[]{"Sam"}, List.of(16), List.of());
    }

    @Test
    public void dinnerPartyTemplates() {
        assertCategory(20, (c, n, b, s, r) -> PdfExporter.createDinnerPartyBitmap(c, null, n, b, s, r),
                renderRequestRow(1, "Sam"), new String[]{"Sam"}, List.of(1, 5, 6, 9, 12), List.of());
    }

    @Test
    public void babyShowerTemplates() {
        assertCategory(18, (c, n, b, s, r) -> PdfExporter.createBabyShowerBitmap(c, null, n, b, s, r),
                renderRequestRow(0, "Chloe"), new String[]{"Chloe"}, List.of(), List.of(8));
    }

    @Test
    public void partyTemplates() {
        // Numbers 4 and 13 must show neither the title nor the host.
        assertCategory(20, (c, n, b, s, r) -> PdfExporter.createPartyBitmap(c, null, n, b, s, r),
                partyRow("Grand Opening Ceremony", "Noah Rivera"), new String[]{"Grand Opening Ceremony", "Noah Rivera"}, List.of(4, 13), List.of());
    }

    @Test
    public void newYearPartyTemplates() {
        // "2050" is listed as a name, so a card that shows the year title but not the host still
        // passes.
        assertCategory(18, (c, n, b, s, r) -> PdfExporter.createNewYearPartyBitmap(c, null, n, b, s, r),
                partyRow("2050", "Sam"), new String[]{"2050", "Sam"}, List.of(), List.of());
    }

    /**
     * Day 22 reads "22nd" on every card of the six categories, and the reply and honour lines are
     * spelt as words: "RSVP", "in honor of".
     */
    @Test
    public void ordinalsAndWordingReadRight() {
        // Day 22 needs the "nd" suffix, which a plain "th" rule would get wrong.
        InviteDetails invite = inviteRow();
        invite.day = "22";
        RenderRequest houseWarming = wrap(invite);
        RenderRequest farewell = renderRequestRow(2, "Sam");
        RenderRequest dinner = renderRequestRow(1, "Sam");
        RenderRequest babyShower = renderRequestRow(0, "Chloe");
        // These rows hold their details in a nested RenderRequest, so the day is set on the inner
        // object and not on the wrapper.
        for (RenderRequest row : new RenderRequest[]{farewell, dinner, babyShower}) {
            ((RenderRequest) row.data).setDay("22");
        }
        RenderRequest party = partyRow("Grand Opening Ceremony", "Noah Rivera");
        RenderRequest newYear = partyRow("2050", "Sam");
        ((PartyDetails) party.data).day = "22";
        ((PartyDetails) newYear.data).day = "22";

        List<String> faults = new ArrayList<>();
        // All six categories feed one fault list, so a single assertion reports every misreading
        // at once.
        faults.addAll(misreadings(18, (c, n, b, s, r) -> PdfExporter.createHouseWarmingBitmap(c, null, n, b, s, r), houseWarming));
        faults.addAll(misreadings(20, (c, n, b, s, r) -> PdfExporter.createFarewellPartyBitmap(c, null, n, b, s, r), farewell));
        faults.addAll(misreadings(20, (c, n, b, s, r) -> PdfExporter.createDinnerPartyBitmap(c, null, n, b, s, r), dinner));
        faults.addAll(misreadings(18, (c, n, b, s, r) -> PdfExporter.createBabyShowerBitmap(c, null, n, b, s, r), babyShower));
        faults.addAll(misreadings(20, (c, n, b, s, r) -> PdfExporter.createPartyBitmap(c, null, n, b, s, r), party));
        faults.addAll(misreadings(18, (c, n, b, s, r) -> PdfExporter.createNewYearPartyBitmap(c, null, n, b, s, r), newYear));
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Unlike assertCategory, this does not check for blank thumbnails. It merges
     * RecordedText.misreadings for the number with a search for two misspelt phrases.
     */
    private List<String> misreadings(int count, Dispatcher dispatcher, RenderRequest request) {
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= count; number++) {
            RecordedText.clear();
            dispatcher.draw(context, number, true, false, request);
            faults.addAll(RecordedText.misreadings(number));
            // Any occurrence of either misspelling in the card's recorded text adds a fault that
            // quotes the full text.
            if (RecordedText.count("RSPV") + RecordedText.count("IN OWNER OF") > 0) {
                faults.add(number + ": a misspelt line in " + RecordedText.joined());
            }
        }
        return faults;
    }
}
