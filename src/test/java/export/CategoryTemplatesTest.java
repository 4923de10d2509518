package export;

import static app.render.RecordedText.notBlank;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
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
 * number draws a thumbnail whose recorded text carries the host (or honoree) and the venue of a row like the
 * seeded sample, and a download writes a PDF that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordedText.class, instrumentedPackages = "app.render")
public class CategoryTemplatesTest {
    interface Dispatcher {
        Bitmap draw(Context context, int number, boolean bitmapMode, boolean saveToFile, RenderRequest request);
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrefsManager.instance = new PrefsManager(context);
    }

    private static RenderRequest wrap(Object details) {
        RenderRequest request = new RenderRequest(3);
        request.data = details;
        return request;
    }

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
     * Every number gives a drawn thumbnail whose recorded text carries the venue and one of the names,
     * but for the numbers whose design has no name line; then a download of number 1 writes a PDF.
     */
    private void assertCategory(String event, int count, Dispatcher dispatcher, RenderRequest request, String[] names,
            List<Integer> withoutName) throws Exception {
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= count; number++) {
            RecordedText.clear();
            Bitmap thumbnail = dispatcher.draw(context, number, true, false, request);
            if (thumbnail == null || !notBlank(thumbnail)) {
                faults.add(number + ": blank thumbnail");
                continue;
            }
            String text = RecordedText.joined().replaceAll("\\s+", " ").toUpperCase();
            if (!text.contains("HOTEL IMPERIAL BLUE")) {
                faults.add(number + ": no venue in " + text);
            }
            boolean named = false;
            for (String name : names) {
                named |= text.contains(name.toUpperCase());
            }
            if (named == withoutName.contains(number)) {
                faults.add(number + (named ? ": a name where none was expected in " : ": no name in ") + text);
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());

        dispatcher.draw(context, 1, false, true, request);
        File[] pdfs = new File(context.getFilesDir(), "mypdf").listFiles((dir, name) -> name.startsWith(event + "_Invitation_"));
        assertEquals(1, pdfs.length);
        try (PDDocument document = Loader.loadPDF(pdfs[0])) {
            assertTrue(document.getNumberOfPages() >= 1);
        }
    }

    @Test
    public void houseWarmingTemplates() throws Exception {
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
        assertCategory("House Warming", 18, (c, n, b, s, r) -> PdfExporter.createHouseWarmingBitmap(c, null, n, b, s, r),
                wrap(row), new String[]{"Sam"}, List.of(1, 4));
    }

    @Test
    public void farewellPartyTemplates() throws Exception {
        assertCategory("Farewell Party", 20, (c, n, b, s, r) -> PdfExporter.createFarewellPartyBitmap(c, null, n, b, s, r),
                renderRequestRow(2, "Sam"), new String[]{"Sam"}, List.of(16));
    }

    @Test
    public void dinnerPartyTemplates() throws Exception {
        assertCategory("Dinner Party", 20, (c, n, b, s, r) -> PdfExporter.createDinnerPartyBitmap(c, null, n, b, s, r),
                renderRequestRow(1, "Sam"), new String[]{"Sam"}, List.of(1, 5, 6, 9, 12));
    }

    @Test
    public void babyShowerTemplates() throws Exception {
        assertCategory("Baby Shower", 18, (c, n, b, s, r) -> PdfExporter.createBabyShowerBitmap(c, null, n, b, s, r),
                renderRequestRow(0, "Chloe"), new String[]{"Chloe"}, List.of());
    }

    @Test
    public void partyTemplates() throws Exception {
        assertCategory("Party", 20, (c, n, b, s, r) -> PdfExporter.createPartyBitmap(c, null, n, b, s, r),
                partyRow("Grand Opening Ceremony", "Noah Rivera"), new String[]{"Grand Opening Ceremony", "Noah Rivera"}, List.of(4, 13));
    }

    @Test
    public void newYearPartyTemplates() throws Exception {
        assertCategory("New Year Party", 18, (c, n, b, s, r) -> PdfExporter.createNewYearPartyBitmap(c, null, n, b, s, r),
                partyRow("2050", "Sam"), new String[]{"2050", "Sam"}, List.of());
    }
}
