package app.invitation.templates;

import static app.render.RecordedText.notBlank;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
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
import app.text.PrefsManager;
import cards.CardTemplates;
import template.RenderRequest;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import com.alvaria.invitationcard.invitationmaker.ShellSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The Templates tab as the user meets it behind the package check: categories, a picker, a preview, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesTabTest {

    private static final List<String> CATEGORIES = Arrays.asList("Birthday", "Anniversary", "Wedding", "Engagement",
            "Party", "Baby Shower", "Dinner Party", "Farewell Party", "New Year Party", "House Warming");

    private static ExecutorService lane;

    /** The renders queued from now on run in a lane of their own, behind nothing queued before. */
    private static void newLane() {
        if (lane != null) lane.shutdownNow();
        lane = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(lane);
    }

    private static MainActivity start() {
        newLane();
        MainActivity activity = ShellSupport.start();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The strip's items (circle above name), in the strip's order. */
    private static List<LinearLayout> stripItems(View root) {
        List<LinearLayout> items = new ArrayList<>();
        for (ThumbnailImageView circle : all(root, ThumbnailImageView.class)) items.add((LinearLayout) circle.getParent());
        return items;
    }

    /** Template cells (of a row or a picker): picture above a text "Template n". */
    private static List<LinearLayout> cells(View root) {
        List<LinearLayout> out = new ArrayList<>();
        for (LinearLayout l : all(root, LinearLayout.class)) {
            if (l.getChildCount() == 2 && l.getChildAt(0) instanceof ImageView && l.getChildAt(1) instanceof TextView
                    && label(l).startsWith("Template ")) {
                out.add(l);
            }
        }
        return out;
    }

    private static String label(LinearLayout item) {
        return ((TextView) item.getChildAt(1)).getText().toString();
    }

    /** The card drawn in an item's picture; null while it shows nothing or the loading image. */
    private static Bitmap shown(LinearLayout item) {
        ImageView picture = (ImageView) item.getChildAt(0);
        Drawable d = picture.getDrawable();
        if (!(d instanceof BitmapDrawable)) return null;
        Bitmap loading = ((BitmapDrawable) picture.getContext().getDrawable(R.drawable.ic_loading)).getBitmap();
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        return bitmap.sameAs(loading) ? null : bitmap;
    }

    /** Lets the thumbnail tasks run in the background and their results reach the views. */
    private static void awaitThumbnails(List<LinearLayout> items) throws InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        List<String> missing = new ArrayList<>();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            missing.clear();
            for (LinearLayout item : items) if (shown(item) == null) missing.add(label(item));
            if (missing.isEmpty()) return;
            Thread.sleep(20);
        }
        fail("no thumbnail for " + missing);
    }

    /** Taps the "See All" of the row titled rowTitle. */
    private static void seeAll(MainActivity activity, String rowTitle) {
        for (TextView t : all(activity.getWindow().getDecorView(), TextView.class)) {
            ViewGroup bar = (ViewGroup) t.getParent();
            if (t.getText().toString().equals(activity.getString(R.string.see_all))
                    && ((TextView) bar.getChildAt(0)).getText().toString().equals(rowTitle)) {
                assertTrue(t.performClick());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no See All for " + rowTitle);
    }

    @Test
    public void templatesTabListsTheCategoriesWithThumbnailsOfTheirSampleRows() throws Exception {
        List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            View root = start().getWindow().getDecorView();

            // The strip of category circles in its order, and a row of 16 templates per category,
            // titled in capitals.
            List<LinearLayout> strip = stripItems(root);
            List<String> names = new ArrayList<>();
            for (LinearLayout item : strip) names.add(label(item));
            assertEquals(CATEGORIES, names);
            List<String> texts = new ArrayList<>();
            for (TextView t : all(root, TextView.class)) texts.add(t.getText().toString());
            for (String category : CATEGORIES) assertTrue(category, texts.contains(category.toUpperCase()));
            List<LinearLayout> rowCells = cells(root);
            assertEquals(10 * 16, rowCells.size());

            // Every circle and the first template of every row get their card drawn; no drawing task fails.
            List<LinearLayout> items = new ArrayList<>(strip);
            for (int row = 0; row < CATEGORIES.size(); row++) items.add(rowCells.get(16 * row));
            awaitThumbnails(items);
            for (LinearLayout item : items) assertTrue(label(item), notBlank(shown(item)));
            assertTrue(String.valueOf(crashes), crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void birthdayPickerShowsTwentyRenderedTemplatesOpensThePreviewAndComesBack() throws Exception {
        MainActivity activity = start();
        LinearLayout birthday = stripItems(activity.getWindow().getDecorView()).get(0);
        assertEquals("Birthday", label(birthday));

        // Tap the Birthday circle: the Birthday picker fills the screen holder, 20 templates.
        assertTrue(birthday.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Birthday", activity.navigationStack.peek());
        assertSame(BirthdayTemplateView.container, activity.fragmentHolder.getChildAt(0));
        List<LinearLayout> cells = cells(BirthdayTemplateView.container);
        assertEquals(20, cells.size());
        for (int i = 0; i < 20; i++) assertEquals("Template " + (i + 1), label(cells.get(i)));

        // Tap template 7: its number is stored and the Birthday preview is shown.
        assertTrue(cells.get(6).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, PrefsManager.getInstance2().getTemplateNumber());
        assertEquals("BIRTHDAY_PREVIEW_VIEW", activity.navigationStack.peek());
        assertEquals(1, activity.fragmentHolder.getChildCount());
        assertTrue(cells(activity.fragmentHolder).isEmpty());

        // Back: the Birthday picker again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Birthday", activity.navigationStack.peek());
        assertSame(BirthdayTemplateView.container, activity.fragmentHolder.getChildAt(0));
        assertEquals(20, cells(activity.fragmentHolder).size());
    }

    @Test
    public void seeAllOpensTheWeddingPickerWhoseBackArrowReturnsToTheTab() throws Exception {
        MainActivity activity = start();
        seeAll(activity, "WEDDING");
        assertEquals("Wedding", activity.navigationStack.peek());
        assertSame(ShareMenuD.container, activity.fragmentHolder.getChildAt(0));
        List<TextView> titles = all(ShareMenuD.templatePanel, TextView.class);
        assertEquals("Wedding " + activity.getString(R.string.templates), titles.get(0).getText().toString());
        assertEquals(16, cells(ShareMenuD.container).size());

        // The header's back arrow leaves the picker: nothing is pushed any more, the tab shows again.
        View backArrow = ((ViewGroup) ShareMenuD.templatePanel.getChildAt(0)).getChildAt(0);
        assertTrue(backArrow.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.navigationStack.isEmpty());
        assertEquals(0, activity.fragmentHolder.getChildCount());
    }

    /** A picker left before its cards are drawn: their late renders do not show in the next category's picker. */
    @Test
    public void aPickerOpenedRightAfterAnotherShowsOnlyItsOwnCards() throws Exception {
        MainActivity activity = start();
        // The pickers' renders get a lane of their own, behind nothing the tab has queued.
        newLane();
        assertTrue(stripItems(activity.getWindow().getDecorView()).get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Birthday", activity.navigationStack.peek());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        seeAll(activity, "ANNIVERSARY");
        assertEquals("Anniversary", activity.navigationStack.peek());
        List<LinearLayout> cells = cells(AnniversaryTemplateView.container);
        assertEquals(20, cells.size());
        awaitThumbnails(cells);
        RenderRequest sample = new RenderRequest(3);
        sample.data = BiodataDatabaseHelper.getInstance().findAnniversary("456103");
        for (int n = 1; n <= 20; n++) {
            Bitmap anniversary = CardTemplates.createAnniversaryBitmap(activity, activity, n, true, false, sample);
            assertTrue("Template " + n, anniversary.sameAs(shown(cells.get(n - 1))));
        }
    }

    @Test
    public void aTemplateOfACategoryRowOpensThatCategorysPreview() throws Exception {
        MainActivity activity = start();
        List<LinearLayout> rowCells = cells(activity.getWindow().getDecorView());
        LinearLayout partyFive = rowCells.get(16 * CATEGORIES.indexOf("Party") + 4);
        assertEquals("Template 5", label(partyFive));
        assertTrue(partyFive.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, PrefsManager.getInstance2().getTemplateNumber());
        assertEquals("PARTY_PREVIEW_VIEW", activity.navigationStack.peek());
        assertEquals(1, activity.fragmentHolder.getChildCount());
    }
}
