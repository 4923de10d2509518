/*
 * Robolectric tests of the Downloads tab and of the download dialog's buttons. Before each test
 * two zero-filled files, a pdf and a jpg, are written into the app's "mypdf" folder, ahead of
 * start, so the list is built from them when the activity is created. Rows are found by file name
 * under the pager, the row menu is driven through menuItem, and the list is read from the static
 * PdfListFragment.pdfAdapter. Started intents are taken from the shadow application's queue, one
 * per getNextStartedActivity call.
 */
package com.alvaria.invitationcard.invitationmaker;

import static com.alvaria.invitationcard.invitationmaker.ShellSupport.clickable;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.overlay;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.start;
import static com.alvaria.invitationcard.invitationmaker.ShellSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.invitation.templates.BirthdayTemplateView;
import app.text.AppUtils;
import app.text.PrefsManager;
import app.ui.dialog.DialogFactory;
import e3.PdfListFragment;

/** The Downloads tab lists, sorts, opens, shares and deletes the saved files; the download dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {

    /**
     * Recreated for every test by twoSavedFiles.
     */
    private Application app;
    private File pdf;
    private File jpg;

    @Before
    public void twoSavedFiles() throws IOException {
        app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "mypdf");
        dir.mkdirs();
        // The two sizes differ (2048 and 500 bytes) and the jpg's name holds a space, so each name
        // is looked up exactly as written.
        pdf = write(new File(dir, "Birthday_Invitation_01.pdf"), 2048);
        jpg = write(new File(dir, "Baby Shower_Invitation_02.jpg"), 500);
    }

    @Test
    public void theListShowsBothFilesByName() {
        MainActivity activity = start();

        // a() is expected to equal the number of files written in the setup, two.
        assertEquals(2, PdfListFragment.pdfAdapter.a());
        assertEquals(View.GONE, PdfListFragment.pdfContainer.getVisibility());
        View page = activity.viewPager;
        assertNotNull(text(page, pdf.getName()));
        assertNotNull(text(page, jpg.getName()));
    }

    /** Oldest first while ascending, newest first after the arrow, whichever file the folder lists first. */
    @Test
    public void theListRunsByDate() {
        // Modification times of 1,000,000,000,000 ms and 1,100,000,000,000 ms make the pdf the
        // older, so ascending order is pdf then jpg whatever order the folder lists them in.
        pdf.setLastModified(1_000_000_000_000L);
        jpg.setLastModified(1_100_000_000_000L);
        MainActivity activity = start();
        assertEquals(List.of(pdf, jpg), Arrays.asList(PdfListFragment.pdfAdapter.files));

        // Moving the jpg back to 900,000,000,000 ms makes it the older; newest first after the
        // arrow is then pdf, jpg again, which only holds if the list is sorted afresh from the
        // times rather than just reversed.
        jpg.setLastModified(900_000_000_000L);
        activity.arrowIcon.performClick();
        assertEquals(List.of(pdf, jpg), Arrays.asList(PdfListFragment.pdfAdapter.files));
    }

    @Test
    public void theSortArrowFlipsTheOrderAndTheStoredSetting() {
        MainActivity activity = start();
        // A copy is taken before the click, and reversing that copy gives the expected order.
        List<File> before = new ArrayList<>(Arrays.asList(PdfListFragment.pdfAdapter.files));

        activity.arrowIcon.performClick();

        Collections.reverse(before);
        assertEquals(before, Arrays.asList(PdfListFragment.pdfAdapter.files));
        // A rotation of -90 marks descending order, and the choice is written to
        // pref_pdf_ascending as false.
        assertEquals(-90f, activity.arrowIcon.getRotation(), 0f);
        assertFalse(PrefsManager.getInstance2().getBooleanPref(R.string.pref_pdf_ascending));
    }

    @Test
    public void tappingAFileOpensItThroughTheFileProvider() {
        MainActivity activity = start();

        clickable(text(activity.viewPager, pdf.getName())).performClick();

        // The chooser wraps an ACTION_VIEW intent whose content URI carries the app's provider
        // authority and ends with the file name.
        Intent chooser = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.alvaria.invitationcard.invitationmaker.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith(pdf.getName()));
    }

    @Test
    public void shareSendsTheFilesContentUri() {
        MainActivity activity = start();

        // Share sends ACTION_SEND_MULTIPLE even for one file, with exactly one provider URI in
        // EXTRA_STREAM.
        menuItem(activity, jpg, "Share");

        Intent send = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("com.alvaria.invitationcard.invitationmaker.provider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith(jpg.getName()));
    }

    @Test
    public void deleteThenYesRemovesTheFileReloadsTheListAndHidesTheArrow() {
        MainActivity activity = start();
        RelativeLayout overlay = overlay(activity);
        // shown by the Downloads tab while two files are listed
        activity.arrowIcon.setVisibility(View.VISIBLE);

        // Delete only asks: the confirmation shows in the overlay and nothing is removed until
        // Yes.
        menuItem(activity, pdf, "Delete");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Yes removes just the pdf, reloads the adapter to the jpg alone, hides the arrow once one
        // file is left and hides the overlay.
        clickable(text(overlay, "Yes")).performClick();

        assertFalse(pdf.exists());
        assertTrue(jpg.exists());
        assertArrayEquals(new File[]{jpg}, PdfListFragment.pdfAdapter.files);
        assertEquals(View.GONE, activity.arrowIcon.getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void deleteThenNoKeepsTheFile() {
        MainActivity activity = start();
        RelativeLayout overlay = overlay(activity);

        menuItem(activity, pdf, "Delete");
        // No leaves both files, closes the overlay and keeps the count at two.
        clickable(text(overlay, "No")).performClick();

        assertTrue(pdf.exists());
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(2, PdfListFragment.pdfAdapter.a());
    }

    @Test
    public void downloadDialogOpenOpensTheLastSavedFile() {
        MainActivity activity = start();
        RelativeLayout overlay = overlay(activity);
        // Open uses the path stored through putDownloadPdfPath, so it must be set before the
        // click.
        PrefsManager.getInstance2().putDownloadPdfPath(pdf.getAbsolutePath());
        overlay.addView(DialogFactory.createDownloadDialog(activity, activity.screenWidth, activity.screenHeight, activity.themeColor, overlay));
        overlay.setVisibility(View.VISIBLE);

        clickable(text(overlay, "Open")).performClick();

        // Only the ACTION_VIEW intent inside the chooser is checked, by the file name at the end
        // of its path.
        Intent view = Shadows.shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getData().getPath().endsWith(pdf.getName()));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void downloadDialogOpenDirClosesTheScreensAndShowsTheDownloadsTab() {
        MainActivity activity = start();
        RelativeLayout overlay = overlay(activity);
        // One screen is pushed first so that Open dir has something to close.
        AppUtils.showView(new BirthdayTemplateView().buildView(), "Birthday");
        overlay.addView(DialogFactory.createDownloadDialog(activity, activity.screenWidth, activity.screenHeight, activity.themeColor, overlay));
        overlay.setVisibility(View.VISIBLE);

        clickable(text(overlay, "Open dir")).performClick();

        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(activity.navigationStack.isEmpty());
        assertEquals(0, activity.fragmentHolder.getChildCount());
        // Index 2 is the third of the pager's three pages, the Downloads tab.
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    /** Opens the file's ⋮ menu and chooses the item titled title. */
    private static void menuItem(MainActivity activity, File file, String title) {
        // The row is the clickable ancestor of the name, and its child at index 2 is taken as the
        // ⋮ button, so a change to the row's child order breaks this helper.
        View row = clickable(text(activity.viewPager, file.getName()));
        ((ViewGroup) row).getChildAt(2).performClick();
        // The popup shown by that click is fetched from the shadow, and its item listener is
        // called directly instead of tapping on screen.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // contentEquals is used because getTitle returns a CharSequence.
            if (title.contentEquals(item.getTitle())) {
                Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Writes a file of the given number of zero bytes and closes it before returning it.
     */
    private static File write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
