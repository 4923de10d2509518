package app.invitation4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.render.RecordedText;
import cache.BitmapCache;
import app.text.PrefsManager;
import export.PdfExporter;
import template.InvitationData;
import template.RenderRequest;

/**
 * Birthday templates 1-20 through the dispatcher: thumbnail, the text recorded on the card, and a
 * download that writes a PDF under filesDir/mypdf.
 */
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

    private static boolean hasMoreThanOneColour(Bitmap bitmap) {
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 7) {
            for (int x = 0; x < bitmap.getWidth(); x += 7) {
                if (bitmap.getPixel(x, y) != first) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyBirthdayNumberDrawsItsThumbnailTextAndPdf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PrefsManager.instance = new PrefsManager(context);
        File pdfDir = new File(context.getFilesDir(), "mypdf");

        for (int number = 1; number <= 20; number++) {
            if (number == 16) {
                assertNull(PdfExporter.createBirthdayBitmap(context, activity, 16, true, false, sampleBirthday()));
                continue;
            }
            RecordedText.clear();
            Bitmap thumbnail = PdfExporter.createBirthdayBitmap(context, activity, number, true, false, sampleBirthday());
            assertNotNull("thumbnail " + number, thumbnail);
            assertEquals(595, thumbnail.getWidth());
            assertTrue("thumbnail " + number + " is blank", hasMoreThanOneColour(thumbnail));
            String text = String.join(" ", RecordedText.texts).replaceAll("\\s+", " ").toLowerCase();
            // Number 10 (InvitationView) shows the photo in place of a name: its card has no name line.
            if (number != 10) {
                assertTrue("name on card " + number + ": " + text, text.contains("alex rivera"));
            }
            assertTrue("venue on card " + number + ": " + text, text.contains("hotel imperial blue, city center, bhopal"));
            if (number == 12) {
                File png = new File("target/birthday-12-thumbnail.png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // The preview goes through test.pdf and comes back as page 1 in the shared list.
                BitmapCache.pageBitmaps = new ArrayList<>();
                PdfExporter.createBirthdayBitmap(context, activity, number, false, false, sampleBirthday());
                assertEquals(1, BitmapCache.pageBitmaps.size());
                assertTrue("preview page is blank", hasMoreThanOneColour(BitmapCache.pageBitmaps.get(0)));
            }

            File[] before = pdfDir.listFiles();
            if (before != null) {
                for (File old : before) {
                    old.delete();
                }
            }
            PdfExporter.createBirthdayBitmap(context, activity, number, false, true, sampleBirthday());
            File[] written = pdfDir.listFiles();
            assertNotNull("no mypdf folder after download " + number, written);
            assertEquals("PDFs after download " + number, 1, written.length);
            assertTrue(written[0].getName().startsWith("Birthday_Invitation_"));
            try (PDDocument pdf = Loader.loadPDF(written[0])) {
                assertTrue("pages of " + number, pdf.getNumberOfPages() >= 1);
            }
        }
    }
}
