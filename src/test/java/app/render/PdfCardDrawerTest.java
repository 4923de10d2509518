/*
 * Exercises PdfCardDrawer's page flow with a card that draws no artwork. Each addText call puts
 * TextItems into the drawer's operations list, tagged with a page number. A text that runs past
 * the bottom of a page continues on the next page at bottomMargin. The card is then exported, and
 * the written file is opened with PDFBox to check that it holds every page the operations reached.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.text.PrefsManager;
import com.alvaria.invitationcard.invitationmaker.R;
import items.DrawOperation;
import items.TextItem;

/** The page rules every card rests on: text that runs past a page goes on at the bottom margin of the next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfCardDrawerTest {

    /** A card with no artwork of its own. */
    static final class PlainCard extends PdfCardDrawer {
        /**
         * An empty preparePage leaves only the test's own text in operations, so the per-page
         * counts below are exact.
         */
        @Override
        public void preparePage(int pageNumber) {
        }
    }

    /**
     * Collects the text items recorded for one page, in the order they were added.
     */
    private static List<TextItem> texts(PdfCardDrawer card, int page) {
        List<TextItem> found = new ArrayList<>();
        for (DrawOperation op : card.operations) {
            if (op.page == page && op.item instanceof TextItem) {
                found.add((TextItem) op.item);
            }
        }
        return found;
    }

    @Test
    public void textPastThePageGoesOnAtTheBottomMarginOfTheNextAndTheDownloadHasBothPages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager.instance = new PrefsManager(context);
        PlainCard card = new PlainCard();
        card.initialize(context, false, true);
        // bottomMargin is the y at which carried-over text restarts, as the y of 40 asserted on
        // pages 2 and 3 shows.
        card.bottomMargin = 40;
        StringBuilder paragraph = new StringBuilder();
        // Forty distinct words, word0 to word39, joined by single spaces, so the exact place of
        // the split can be checked.
        for (int i = 0; i < 40; i++) {
            paragraph.append("word").append(i).append(' ');
        }

        // A long paragraph near the foot of page 1 is split at a space: the head stays, the rest starts page 2.
        int end = card.addText(50, 760, 300, paragraph.toString().trim(), Color.BLACK, Paint.Align.LEFT, 20, Typeface.DEFAULT, false, 100);
        // A single line that no longer fits moves whole to the next page.
        card.addText(50, 830, 300, "one line", Color.BLACK, Paint.Align.LEFT, 20, Typeface.DEFAULT, false, 1);

        List<TextItem> first = texts(card, 1);
        List<TextItem> second = texts(card, 2);
        List<TextItem> third = texts(card, 3);
        assertEquals(1, first.size());
        assertTrue(first.get(0).text.startsWith("word0 "));
        assertEquals(1, second.size());
        assertEquals(40, second.get(0).y);
        assertTrue(second.get(0).text.endsWith("word39"));
        // Joining the two parts with one space gives back the whole paragraph. The split drops
        // only the space it broke at, and no word is lost or repeated.
        assertEquals(paragraph.toString().trim(), first.get(0).text + " " + second.get(0).text);
        // The returned end lies past 40, where the continuation started on page 2.
        assertTrue(end > 40);
        // The one-line text lands on page 3, not page 2. After the split the drawer is on page 2,
        // where y 830 no longer fits, so the line moves on whole.
        assertEquals(1, third.size());
        assertEquals("one line", third.get(0).text);
        assertEquals(40, third.get(0).y);

        // exportPdf writes into the mypdf folder under the app's files directory and stores that
        // file's path in preferences under pref_download_pdf_path.
        card.exportPdf("Birthday");
        File[] pdfs = new File(context.getFilesDir(), "mypdf").listFiles();
        assertNotNull(pdfs);
        assertEquals(1, pdfs.length);
        assertEquals(pdfs[0].getPath(), PrefsManager.getInstance2().prefs.getString(context.getString(R.string.pref_download_pdf_path), null));
        try (PDDocument document = Loader.loadPDF(pdfs[0])) {
            // Three pages, one for each page number the text operations reached.
            assertEquals(3, document.getNumberOfPages());
        }
    }
}
