package app.geometry;

import static app.render.RecordedText.notBlank;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.db.BiodataDatabaseHelper;
import app.invitation3.ThumbnailImageView;
import app.render.PdfCardDrawer;
import cache.BitmapCache;
import items.DrawOperation;
import items.TextItem;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.ShellSupport;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The preview screens as the user meets them behind the package check: a template tapped in a
 * picker opens its preview, which shows the rendered page; Export PDF and Save JPG write their
 * files under filesDir/mypdf and show the download dialog; edit opens the details form; back
 * returns to the picker. Birthday (InvitationData) and Wedding (InvitationData2) are the two
 * categories, each with its own preview class and listeners.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PreviewScreensTest.CardText.class, instrumentedPackages = "app.render")
public class PreviewScreensTest {

    /** Keeps the texts of each page render (not thumbnails), then lets exportPdf run as written. */
    @Implements(PdfCardDrawer.class)
    public static class CardText {
        static final List<String> texts = new ArrayList<>();

        @RealObject
        private PdfCardDrawer drawer;

        @Implementation
        public void exportPdf(String eventName) {
            if (!drawer.bitmapMode) {
                synchronized (texts) {
                    for (DrawOperation op : drawer.operations) {
                        if (op.item instanceof TextItem) texts.add(((TextItem) op.item).text);
                    }
                }
            }
            reflector(Exporter.class, drawer).exportPdf(eventName);
        }

        static String joined() {
            synchronized (texts) {
                return String.join(" ", texts).replaceAll("\\s+", " ");
            }
        }

        @ForType(PdfCardDrawer.class)
        interface Exporter {
            @Direct
            void exportPdf(String eventName);
        }
    }

    /** Starts MainActivity up to the package check, with no page texts or pages of an earlier test. */
    private static MainActivity start() {
        CardText.texts.clear();
        BitmapCache.pageBitmaps = new ArrayList<>();
        MainActivity activity = ShellSupport.start();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView text(View root, String shown) {
        for (TextView t : all(root, TextView.class)) {
            if (t.getText().toString().equals(shown)) return t;
        }
        List<String> seen = new ArrayList<>();
        for (TextView t : all(root, TextView.class)) seen.add(t.getText().toString());
        fail("no \"" + shown + "\" on screen: " + seen);
        return null;
    }

    /** Taps a label the way a finger does: the nearest view that listens takes the tap. */
    private static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        assertTrue(v.performClick());
        idle();
    }

    /**
     * Opens the category's picker from the Templates tab and taps its template "Template n". The
     * preview's render task gets a lane of its own, so it does not wait behind the thumbnails the
     * Templates tab and the picker have queued.
     */
    private static void openPreview(MainActivity activity, String category, int number) {
        openPreview(activity, category, number, Executors.newSingleThreadExecutor());
    }

    /** As above, with the render tasks of the preview handed to renders. */
    private static void openPreview(MainActivity activity, String category, int number, Executor renders) {
        View root = activity.getWindow().getDecorView();
        for (ThumbnailImageView circle : all(root, ThumbnailImageView.class)) {
            LinearLayout item = (LinearLayout) circle.getParent();
            if (((TextView) item.getChildAt(1)).getText().toString().equals(category)) {
                tap(item);
                ShadowPausedAsyncTask.overrideExecutor(renders);
                tap(text(activity.fragmentHolder, "Template " + number));
                return;
            }
        }
        fail("no " + category + " circle");
    }

    /** The page images the preview shows, once its render task has handed them over. */
    private static List<Bitmap> awaitPages(MainActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 240_000;
        while (System.currentTimeMillis() < end) {
            idle();
            List<Bitmap> pages = new ArrayList<>();
            for (ImageView image : all(activity.fragmentHolder, ImageView.class)) {
                Drawable d = image.getDrawable();
                if (d instanceof BitmapDrawable && BitmapCache.pageBitmaps.contains(((BitmapDrawable) d).getBitmap())) {
                    pages.add(((BitmapDrawable) d).getBitmap());
                }
            }
            if (!pages.isEmpty()) return pages;
            Thread.sleep(20);
        }
        fail("the preview shows no page");
        return null;
    }

    private static File[] files(MainActivity activity, String prefix, String suffix) {
        File[] found = new File(activity.getFilesDir(), "mypdf").listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(suffix));
        return found == null ? new File[0] : found;
    }

    /** The dialog the export put on top of the preview: one, with its message. */
    private static void assertDownloadDialog(MainActivity activity, ViewGroup overlay) {
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(1, overlay.getChildCount());
        text(overlay, activity.getString(com.alvaria.invitationcard.invitationmaker.R.string.download_complete));
    }

    private static void assertPdf(File pdf) throws Exception {
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertTrue(document.getNumberOfPages() >= 1);
        }
    }

    @Test
    public void birthdayPreviewShowsTheSampleCardExportsPdfAndJpgOpensTheFormAndGoesBack() throws Exception {
        MainActivity activity = start();
        openPreview(activity, "Birthday", 2);
        assertEquals("BIRTHDAY_PREVIEW_VIEW", activity.navigationStack.peek());
        text(activity.fragmentHolder, "Birthday Template2");

        // The rendered page of the sample birthday row appears and the loading cover goes away.
        List<Bitmap> pages = awaitPages(activity);
        assertTrue(notBlank(pages.get(0)));
        assertEquals(View.GONE, BirthdayTemplate.loadingLayout.getVisibility());
        assertTrue(CardText.joined(), CardText.joined().toLowerCase().contains("alex rivera"));

        // Export PDF
        tap(text(activity.fragmentHolder, "PDF"));
        File[] pdfs = files(activity, "Birthday_Invitation_", ".pdf");
        assertEquals(1, pdfs.length);
        assertPdf(pdfs[0]);
        assertDownloadDialog(activity, BirthdayTemplate.overlay);

        // Save JPG
        tap(text(activity.fragmentHolder, "JPG"));
        File[] jpgs = files(activity, "Birthday_Invitation_", ".jpg");
        assertEquals(1, jpgs.length);
        Bitmap jpg = BitmapFactory.decodeFile(jpgs[0].getPath());
        assertNotNull(jpg);
        assertEquals(pages.get(0).getWidth(), jpg.getWidth());
        assertDownloadDialog(activity, BirthdayTemplate.overlay);

        // Edit (the header's right icon): the birthday details form; back from it rebuilds the preview.
        ViewGroup header = (ViewGroup) text(activity.fragmentHolder, "Birthday Template2").getParent();
        tap(header.getChildAt(2));
        assertEquals("BIRTHDAY_DETAILS_VIEW", activity.navigationStack.peek());
        activity.onBackPressed();
        idle();
        assertEquals("BIRTHDAY_PREVIEW_VIEW", activity.navigationStack.peek());

        // The preview's back arrow (the header's left icon): the Birthday picker again.
        header = (ViewGroup) text(activity.fragmentHolder, "Birthday Template2").getParent();
        tap(header.getChildAt(0));
        assertEquals("Birthday", activity.navigationStack.peek());
    }

    @Test
    public void weddingPreviewShowsTheUsersOwnRowOverTheSampleAndExportsPdfAndJpg() throws Exception {
        MainActivity activity = start();
        // The user's saved wedding row (id 456202) takes the place of the sample (456102).
        template.InvitationData2 mine = new template.InvitationData2();
        mine.id = "456202";
        mine.groomName = "Tomas Okafor";
        mine.groomParentName = "Mr. Okafor";
        mine.brideName = "Ines Varga";
        mine.brideParentName = "Mrs. Varga";
        mine.contactNumber = "5550100";
        mine.dayName = "Saturday";
        mine.day = "20";
        mine.month = "06";
        mine.year = "2026";
        mine.time = "06:00 PM";
        mine.venue = "Lakeside Hall";
        mine.invitationFrom = "Groom";
        mine.photoPath = "";
        BiodataDatabaseHelper.getInstance().saveWedding(mine);

        openPreview(activity, "Wedding", 1);
        assertEquals("WEDDING_PREVIEW_VIEW", activity.navigationStack.peek());
        List<Bitmap> pages = awaitPages(activity);
        assertTrue(notBlank(pages.get(0)));
        assertEquals(View.GONE, WeddingPage.loadingLayout.getVisibility());
        assertTrue(CardText.joined(), CardText.joined().toLowerCase().contains("tomas okafor"));

        tap(text(activity.fragmentHolder, "PDF"));
        assertEquals(1, files(activity, "Wedding_Invitation_", ".pdf").length);
        assertDownloadDialog(activity, WeddingPage.overlay);

        tap(text(activity.fragmentHolder, "JPG"));
        File[] jpgs = files(activity, "Wedding_Invitation_", ".jpg");
        assertEquals(1, jpgs.length);
        assertNotNull(BitmapFactory.decodeFile(jpgs[0].getPath()));
        assertDownloadDialog(activity, WeddingPage.overlay);
    }

    /** House Warming's PDF and JPG buttons act through its own listener and name their files after it. */
    @Test
    public void houseWarmingButtonsWriteHouseWarmingFilesAndShowTheDialogOnItsPage() throws Exception {
        MainActivity activity = start();
        openPreview(activity, "House Warming", 1);
        assertEquals("VALENTINE_PREVIEW_VIEW", activity.navigationStack.peek());
        assertTrue(notBlank(awaitPages(activity).get(0)));
        assertTrue(CardText.joined(), CardText.joined().contains("Hotel Imperial Blue, Huda City Center, Delhi NCR"));

        tap(text(activity.fragmentHolder, "PDF"));
        assertEquals(1, files(activity, "House Warming_Invitation_", ".pdf").length);
        assertDownloadDialog(activity, HouseWarmingPage.overlay);

        tap(text(activity.fragmentHolder, "JPG"));
        File[] jpgs = files(activity, "House Warming_Invitation_", ".jpg");
        assertEquals(1, jpgs.length);
        assertNotNull(BitmapFactory.decodeFile(jpgs[0].getPath()));
        assertDownloadDialog(activity, HouseWarmingPage.overlay);
    }

    /** New Year draws its own card from the New Year row (not the house-warming one) and shows the dialog on its own page. */
    @Test
    public void newYearPreviewDrawsTheNewYearCardAndItsButtonsUseItsOverlay() throws Exception {
        MainActivity activity = start();
        openPreview(activity, "New Year Party", 6);
        assertEquals("NEW_YEAR_PREVIEW_VIEW", activity.navigationStack.peek());
        assertTrue(notBlank(awaitPages(activity).get(0)));
        // "2050" is the sample New Year row's year to celebrate; a house-warming row has no such field.
        assertTrue(CardText.joined(), CardText.joined().contains("2050"));

        tap(text(activity.fragmentHolder, "PDF"));
        assertEquals(1, files(activity, "New Year Party_Invitation_", ".pdf").length);
        assertDownloadDialog(activity, NewYearPartyPage.overlay);

        tap(text(activity.fragmentHolder, "JPG"));
        assertEquals(1, files(activity, "New Year Party_Invitation_", ".jpg").length);
        assertDownloadDialog(activity, NewYearPartyPage.overlay);
    }

    /** Every preview's PDF button exports when tapped anywhere on it, not only on its label. */
    @Test
    public void eachPdfButtonTakesTapsOnItsWholeArea() {
        MainActivity activity = start();
        String[] categories = {"Birthday", "Anniversary", "Wedding", "Engagement", "Party", "Baby Shower",
                "Dinner Party", "Farewell Party", "New Year Party", "House Warming"};
        for (int i = 0; i < categories.length; i++) {
            openPreview(activity, categories[i], 1);
            View button = (View) text(activity.fragmentHolder, "PDF").getParent();
            assertTrue(categories[i], button.performClick());
            idle();
            assertEquals(categories[i], i + 1, files(activity, "", ".pdf").length);
            activity.onBackPressed();
            activity.onBackPressed();
            idle();
        }
    }

    /**
     * Back from the form builds the preview anew while the first render may still run: that
     * render's end leaves the new build's loading cover up, and JPG before any page exists shows
     * no download dialog.
     */
    @Test
    public void anEarlierRenderLeavesTheLatestCoverAndJpgWaitsForAPage() {
        MainActivity activity = start();
        List<Runnable> renders = new ArrayList<>();
        openPreview(activity, "Birthday", 2, renders::add);

        tap(text(activity.fragmentHolder, "JPG"));
        assertNotEquals(View.VISIBLE, BirthdayTemplate.overlay.getVisibility());

        ViewGroup header = (ViewGroup) text(activity.fragmentHolder, "Birthday Template2").getParent();
        tap(header.getChildAt(2));
        // The first task queued is the first build's render; the one the rebuild queues comes next.
        int rebuild = renders.size();
        activity.onBackPressed();
        Runnable latest = renders.get(rebuild);
        renders.get(0).run();
        idle();
        assertEquals(View.VISIBLE, BirthdayTemplate.loadingLayout.getVisibility());
        latest.run();
        idle();
        assertEquals(View.GONE, BirthdayTemplate.loadingLayout.getVisibility());
    }
}
