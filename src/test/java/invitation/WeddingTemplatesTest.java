/*
 * Renders the wedding templates numbered 1 to 16 through PdfExporter.createWeddingBitmap under
 * Robolectric with native graphics, then checks the thumbnail pixels and the text that the
 * RecordedText shadow collects. Each test starts from a fresh sampleRequest, clears the recorded
 * text, renders, and reads the text back through joined, count or misreadings. setUp has to run
 * before any render because it installs PrefsManager.instance. The loop tests collect their faults
 * in a list, so a single assertion reports every failing template number at once.
 */
package invitation;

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
import export.PdfExporter;
import template.InvitationData2;
import template.RenderRequest;

/** Wedding templates 1-16 through the dispatcher: thumbnail and recorded card text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordedText.class, instrumentedPackages = "app.render")
public class WeddingTemplatesTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // As MainActivity.onCreate does before anything else.
        PrefsManager.instance = new PrefsManager(context);
    }

    /** The seeded wedding sample row (MainActivity), in the model's meanings. */
    private static RenderRequest sampleRequest() {
        InvitationData2 row = new InvitationData2();
        row.id = "456102";
        row.groomName = "Sam";
        row.brideName = "Rivera";
        row.groomParentName = "Lina";
        row.brideParentName = "Rosa";
        row.contactNumber = "785964XXX";
        row.dayName = "Wednesday";
        row.day = "15";
        row.month = "12";
        row.year = "2023";
        row.time = "07:00 PM";
        row.venue = "Hotel Imperial Blue, City Center, Indore";
        row.invitationFrom = "Groom";
        row.photoPath = "";
        // The request wraps a new InvitationData2 each time, so a test can change its row without
        // affecting later renders.
        RenderRequest request = new RenderRequest(3);
        request.data = row;
        return request;
    }

    @Test
    public void everyNumberDrawsTheCoupleAndTheVenue() {
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= 16; number++) {
            // The recording is reset for each template; otherwise joined and count would also see
            // text from earlier numbers, and the venue count would go above 1.
            RecordedText.clear();
            Bitmap thumbnail = PdfExporter.createWeddingBitmap(context, null, number, true, false, sampleRequest());
            // A missing or blank thumbnail is recorded and the text checks are skipped, because
            // there is no card to read.
            if (thumbnail == null || !notBlank(thumbnail)) {
                faults.add(number + ": blank thumbnail");
                continue;
            }
            // Whitespace runs collapse to one space and the text is upper-cased, so names split
            // over lines or drawn in capitals still match; for example "Sam\nRivera" becomes "SAM
            // RIVERA".
            String text = RecordedText.joined().replaceAll("\\s+", " ").toUpperCase();
            // Exactly one occurrence is required, so a venue that is left out and a venue that is
            // drawn twice both count as faults.
            if (RecordedText.count("HOTEL IMPERIAL BLUE") != 1) {
                faults.add(number + ": the venue is not drawn once in " + text);
            }
            String[] parts = {"SAM", "RIVERA"};
            if (number == 10) {
                // WeddingCardPainter writes the names along the ribbon in preparePage, straight on
                // the canvas: they show as pixels that change with the names, not as recorded text.
                RenderRequest unnamed = sampleRequest();
                ((InvitationData2) unnamed.data).groomName = "";
                ((InvitationData2) unnamed.data).brideName = "";
                // Template 10 is rendered a second time with both names empty. A bitmap identical
                // to the named one, as judged by sameAs, means the names left no pixels.
                if (PdfExporter.createWeddingBitmap(context, null, number, true, false, unnamed).sameAs(thumbnail)) {
                    faults.add(number + ": the names are not drawn");
                }
                // The names are already checked by pixels, so an empty list makes the text loop
                // below skip template 10.
                parts = new String[0];
            }
            for (String part : parts) {
                if (!text.contains(part)) {
                    faults.add(number + ": no " + part + " in " + text);
                }
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void brideSideNamesTheBrideFirst() {
        RenderRequest request = sampleRequest();
        ((InvitationData2) request.data).invitationFrom = "Bride";
        RecordedText.clear();
        PdfExporter.createWeddingBitmap(context, null, 12, true, false, request);

        String text = RecordedText.joined();
        // The >= 0 check is needed because a missing "Rivera" gives -1, which would still be less
        // than the index of "Sam".
        assertTrue(text, text.indexOf("Rivera") >= 0 && text.indexOf("Rivera") < text.indexOf("Sam"));
        // The sample day "15" is expected as the ordinal "15th", while month "12" and year "2023"
        // stay numeric.
        assertTrue(text, text.contains(" the 15th 12 2023"));
    }

    /** Day 22 reads "22nd"; with the bride left out the groom stands alone, without "&". */
    @Test
    public void ordinalsAndOneNameReadRight() {
        List<String> faults = new ArrayList<>();
        for (int number = 1; number <= 16; number++) {
            RenderRequest request = sampleRequest();
            InvitationData2 row = (InvitationData2) request.data;
            // Each of the 16 templates gets a row with no bride and day "22", and any faults
            // misreadings reports are tagged with that number.
            row.brideName = "";
            row.day = "22";
            RecordedText.clear();
            PdfExporter.createWeddingBitmap(context, null, number, true, false, request);
            faults.addAll(RecordedText.misreadings(number));
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
