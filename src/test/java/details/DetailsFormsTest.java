/*
 * End-to-end Robolectric tests of each event's details form: open a category's preview from the
 * Templates tab, tap the preview's edit icon (found by the listener object it carries), fill the
 * fields, pick a date 400 days ahead, tap Done, then check the database row and the texts the
 * re-rendered card recorded through the RecordedText shadow. Each form is then opened and saved
 * again unchanged, and the row's date must come back the same. The photo tests run
 * CropImageActivity for real and hand its result back to MainActivity. The fields activity, when
 * and the four date strings are set by start, and RecordedText.texts is cleared in start and in
 * done so each returned card holds only its own texts.
 */
package details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.db.BiodataDatabaseHelper;
import app.invitation2.DetailsClickHandler;
import app.text.AppUtils;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.ShellSupport;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import ui.listeners.ClickDispatcher;

import app.invitation3.ThumbnailImageView;
import app.render.RecordedText;
import cache.BitmapCache;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import template.InvitationData;
import template.InvitationData2;
import template.InviteDetails;
import template.PartyDetails;
import template.RenderRequest;

/** The details forms as the user meets them behind the package check: preview → edit → fill → Done → preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordedText.class, instrumentedPackages = "app.render")
public class DetailsFormsTest {

    private MainActivity activity;
    /**
     * Begins at the time the test object is made; start moves it 400 days ahead, past the picker's
     * minimum date.
     */
    private final Calendar when = Calendar.getInstance();
    /**
     * Formatted in English: day with no leading zero, month always two digits, four-digit year and
     * the full weekday name.
     */
    private String day, month, year, dayName;

    /**
     * Meant to run once per test, since each call moves when a further 400 days.
     */
    private void start() {
        activity = ShellSupport.start();
        // Idling runs the tasks start left on the main looper, and the texts any card recorded
        // during start are then dropped.
        idle();
        RecordedText.clear();
        when.add(Calendar.DAY_OF_YEAR, 400);
        day = format("d");
        month = format("MM");
        year = format("yyyy");
        dayName = format("EEEE");
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(when.getTime());
    }

    /**
     * Runs every task queued on the main looper; called after each tap so posted work finishes
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the view and all its descendants depth first, parent before children.
     */
    private static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** The view of the shown screen that carries this click listener. */
    private View wiredTo(View.OnClickListener listener) {
        for (View v : views(activity.fragmentHolder, new ArrayList<>()))
            if (shadowOf(v).getOnClickListener() == listener) return v;
        throw new AssertionError("no view wired to " + listener);
    }

    /**
     * Matches the first view whose listener is an instance of type, for listeners created per
     * screen.
     */
    private View wiredTo(Class<?> type) {
        for (View v : views(activity.fragmentHolder, new ArrayList<>()))
            if (type.isInstance(shadowOf(v).getOnClickListener())) return v;
        throw new AssertionError("no view wired to a " + type.getSimpleName());
    }

    /** Templates tab: the category's circle, then "Template 1": its preview. */
    private void openPreview(String category) throws InterruptedException {
        // The whole window is searched because the category circles sit on the Templates page, not
        // in fragmentHolder; a circle's label is the second child of the thumbnail's parent.
        for (View v : views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof ThumbnailImageView) {
                LinearLayout item = (LinearLayout) v.getParent();
                if (((TextView) item.getChildAt(1)).getText().toString().equals(category)) {
                    tap(item);
                    // After the category tap its template list is in fragmentHolder, where
                    // "Template 1" is looked for.
                    for (View t : views(activity.fragmentHolder, new ArrayList<>()))
                        if (t instanceof TextView && ((TextView) t).getText().toString().equals("Template 1")) {
                            tap(t);
                            awaitCard();
                            return;
                        }
                }
            }
        }
        // Reached when the category has no circle or its list has no "Template 1".
        fail("no " + category + " template 1");
    }

    /**
     * Climbs to the nearest view with a click listener, like ShellSupport.clickable, but also
     * asserts that the click was handled and then idles.
     */
    private static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        assertTrue(v.performClick());
        idle();
    }

    /** Waits for the preview's render task; returns the texts the rendered card recorded. */
    private String awaitCard() throws InterruptedException {
        // Polls for up to 240,000 ms, idling and sleeping 20 ms each pass so work finishing
        // elsewhere and work posted back to the main looper both run; the card is ready once an
        // ImageView in the holder shows a bitmap held in BitmapCache.pageBitmaps.
        long end = System.currentTimeMillis() + 240_000;
        while (System.currentTimeMillis() < end) {
            idle();
            for (View v : views(activity.fragmentHolder, new ArrayList<>())) {
                Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
                if (d instanceof BitmapDrawable && BitmapCache.pageBitmaps.contains(((BitmapDrawable) d).getBitmap()))
                    return String.join(" ", RecordedText.texts).replaceAll("\\s+", " ");
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the preview shows no page");
    }

    /** From the shown preview, taps its edit icon: the form on screen. */
    private Object openForm(View.OnClickListener edit, String formTag) {
        // The edit tap must push formTag, and backHandler, the form object now on screen, is
        // returned for the caller to cast to its form class.
        assertTrue(wiredTo(edit).performClick());
        idle();
        assertEquals(formTag, activity.navigationStack.peek());
        return activity.backHandler;
    }

    /** Taps the date field, picks the test date in the picker and confirms it. */
    private void pickDate(EditText dateInput) {
        assertTrue(dateInput.performClick());
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The minimum date must be no earlier than a minute ago, so past days cannot be picked;
        // the minute allows for time spent in the test.
        assertTrue(picker.getDatePicker().getMinDate() > System.currentTimeMillis() - 60_000);
        // Calendar.MONTH is zero-based, as updateDate expects.
        picker.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The field shows the month without its leading zero: "07" is shown as 7.
        assertEquals(day + "/" + Integer.parseInt(month) + "/" + year, dateInput.getText().toString());
    }

    /** Done: the form saves and the preview is built again from the stack; the texts its new card recorded. */
    private String done(ImageView doneButton, String previewTag) throws InterruptedException {
        // Clearing first means only the texts of the card rebuilt after Done are returned.
        RecordedText.clear();
        assertTrue(doneButton.performClick());
        idle();
        assertEquals(previewTag, activity.navigationStack.peek());
        return awaitCard();
    }

    private static void assertShows(String card, String... texts) {
        // A plain case-sensitive contains, so some values are expected upper-cased as the card
        // renders them and others as typed.
        for (String t : texts) assertTrue(t + " not in: " + card, card.contains(t));
    }

    private void assertDate(String dayName, String day, String month, String year) {
        // All four parts are compared as one list, so a failure shows every part at once.
        assertEquals(Arrays.asList(this.dayName, this.day, this.month, this.year), Arrays.asList(dayName, day, month, year));
    }

    private static BiodataDatabaseHelper db() {
        return BiodataDatabaseHelper.getInstance();
    }

    @Test
    public void formsOfDetailsClickListenerSaveTheirRowAndThePreviewShowsIt() throws Exception {
        start();

        openPreview("Anniversary");
        BirthdayFormHolder anniversary = (BirthdayFormHolder) openForm(DetailsClickListener.openAnniversaryDetails, "ANNIVERSARY_DETAILS_VIEW");
        anniversary.groomNameInput.setText("Arun");
        anniversary.brideNameInput.setText("Meera");
        anniversary.anniversaryYearInput.setText("25");
        anniversary.contactNumberInput.setText("555 0101");
        anniversary.timeInput.setText("07:00 PM");
        anniversary.venueInput.setText("Rose Hall");
        pickDate(anniversary.dateInput);
        String card = done(anniversary.doneButton, "ANNIVERSARY_PREVIEW_VIEW");
        InvitationData a = db().findAnniversary("456203");
        assertEquals(Arrays.asList("Arun", "Meera", "25", "555 0101", "07:00 PM", "Rose Hall"),
                Arrays.asList(a.getGroomName(), a.getBrideName(), a.years, a.getContactNumber(), a.getTime(), a.getVenue()));
        assertDate(a.getDayName(), a.getDay(), a.getMonth(), a.getYear());
        assertShows(card, "Rose Hall", "07:00 PM", dayName);
        // Reopening fills the form from the saved row; saving it untouched must leave the same day
        // name, day, month and year.
        done(((BirthdayFormHolder) openForm(DetailsClickListener.openAnniversaryDetails, "ANNIVERSARY_DETAILS_VIEW")).doneButton, "ANNIVERSARY_PREVIEW_VIEW");
        a = db().findAnniversary("456203");
        assertDate(a.getDayName(), a.getDay(), a.getMonth(), a.getYear());

        openPreview("Birthday");
        BirthdayDetailsForm birthday = (BirthdayDetailsForm) openForm(DetailsClickListener.openBirthdayDetails, "BIRTHDAY_DETAILS_VIEW");
        birthday.fullNameInput.setText("Tara Bose");
        birthday.ageInput.setText("7");
        birthday.genderDropdown.setText("Female", false);
        birthday.contactNumberInput.setText("555 0102");
        birthday.timeInput.setText("05:00 PM");
        birthday.venueInput.setText("Fun Park");
        pickDate(birthday.dateInput);
        card = done(birthday.doneButton, "BIRTHDAY_PREVIEW_VIEW");
        InvitationData b = db().findBirthday("456201");
        assertEquals(Arrays.asList("Tara Bose", "7", "Female", "555 0102", "05:00 PM", "Fun Park"),
                Arrays.asList(b.name, b.age, b.gender, b.getContactNumber(), b.getTime(), b.getVenue()));
        assertDate(b.getDayName(), b.getDay(), b.getMonth(), b.getYear());
        assertShows(card, "TARA BOSE", "Fun Park", "555 0102");
        done(((BirthdayDetailsForm) openForm(DetailsClickListener.openBirthdayDetails, "BIRTHDAY_DETAILS_VIEW")).doneButton, "BIRTHDAY_PREVIEW_VIEW");
        b = db().findBirthday("456201");
        assertDate(b.getDayName(), b.getDay(), b.getMonth(), b.getYear());

        openPreview("Dinner Party");
        DinnerDetailsForm dinner = (DinnerDetailsForm) openForm(DetailsClickListener.openDinnerDetails, "DINNER_DETAILS_VIEW");
        dinner.hostNameInput.setText("The Rao Family");
        dinner.contactNumberInput.setText("555 0103");
        dinner.timeInput.setText("08:00 PM");
        dinner.venueInput.setText("Blue Door");
        pickDate(dinner.dateInput);
        card = done(dinner.doneButton, "DINNER_PREVIEW_VIEW");
        RenderRequest d = db().findDinner("456207");
        assertEquals(Arrays.asList("The Rao Family", "555 0103", "08:00 PM", "Blue Door"),
                Arrays.asList(d.name, d.getContactNumber(), d.getTime(), d.getVenue()));
        assertDate(d.getDayName(), d.getDay(), d.getMonth(), d.getYear());
        assertShows(card, "BLUE DOOR", "08:00 PM");
        done(((DinnerDetailsForm) openForm(DetailsClickListener.openDinnerDetails, "DINNER_DETAILS_VIEW")).doneButton, "DINNER_PREVIEW_VIEW");
        d = db().findDinner("456207");
        assertDate(d.getDayName(), d.getDay(), d.getMonth(), d.getYear());

        openPreview("House Warming");
        // The house warming form is reached through clearWeddingPhoto, returns to
        // VALENTINE_PREVIEW_VIEW and is read back with findValentine; the test holds these names
        // as they stand.
        ImageCropEditor house = (ImageCropEditor) openForm(DetailsClickListener.clearWeddingPhoto, "HOUSE_WARMING_DETAILS_VIEW");
        house.hostNameInput.setText("Sam and Ira");
        house.contactNumberInput.setText("555 0104");
        house.timeInput.setText("11:00 AM");
        house.venueInput.setText("12 Lake Road");
        pickDate(house.dateInput);
        card = done(house.doneButton, "VALENTINE_PREVIEW_VIEW");
        InviteDetails h = db().findValentine("456210");
        assertEquals(Arrays.asList("Sam and Ira", "555 0104", "11:00 AM", "12 Lake Road"),
                Arrays.asList(h.hostName, h.contactNumber, h.time, h.venue));
        assertDate(h.dayName, h.day, h.month, h.year);
        assertShows(card, "12 Lake Road", "11:00 AM", "555 0104");
        done(((ImageCropEditor) openForm(DetailsClickListener.clearWeddingPhoto, "HOUSE_WARMING_DETAILS_VIEW")).doneButton, "VALENTINE_PREVIEW_VIEW");
        h = db().findValentine("456210");
        assertDate(h.dayName, h.day, h.month, h.year);

        openPreview("New Year Party");
        ContactCardEditor newYear = (ContactCardEditor) openForm(DetailsClickListener.showOverlayG, "NEW_YEAR_DETAILS_VIEW");
        newYear.yearInput.setText("2031");
        newYear.hostNameInput.setText("Club Nine");
        newYear.contactNumberInput.setText("555 0105");
        newYear.timeInput.setText("10:00 PM");
        newYear.venueInput.setText("Roof Deck");
        pickDate(newYear.dateInput);
        card = done(newYear.doneButton, "NEW_YEAR_PREVIEW_VIEW");
        PartyDetails n = db().findNewYear("456209");
        assertEquals(Arrays.asList("2031", "Club Nine", "555 0105", "10:00 PM", "Roof Deck"),
                Arrays.asList(n.title, n.hostName, n.contactNumber, n.time, n.venue));
        assertDate(n.dayName, n.day, n.month, n.year);
        assertShows(card, "CLUB NINE", "Roof Deck", "555 0105");
        done(((ContactCardEditor) openForm(DetailsClickListener.showOverlayG, "NEW_YEAR_DETAILS_VIEW")).doneButton, "NEW_YEAR_PREVIEW_VIEW");
        n = db().findNewYear("456209");
        assertDate(n.dayName, n.day, n.month, n.year);

        openPreview("Wedding");
        CardEditor wedding = (CardEditor) openForm(DetailsClickListener.showOverlayH, "WEDDING_DETAILS_VIEW");
        wedding.nameInput.setText("Kiran");
        wedding.parentsInput.setText("Mr and Mrs Rao");
        // By the row check below, addressInput holds the bride's name and phoneInput the bride's
        // parents.
        wedding.addressInput.setText("Nila");
        wedding.phoneInput.setText("Mr and Mrs Iyer");
        wedding.venueInput.setText("555 0106");     // the field titled "Contact Number"
        wedding.timeInput.setText("06:30 PM");
        wedding.messageInput.setText("Palm Court");  // the field titled "Venue"
        wedding.roleDropdown.setText("Bride", false);
        pickDate(wedding.dateInput);
        card = done(wedding.doneButton, "WEDDING_PREVIEW_VIEW");
        InvitationData2 w = db().findWedding("456202");
        assertEquals(Arrays.asList("Kiran", "Mr and Mrs Rao", "Nila", "Mr and Mrs Iyer", "555 0106", "06:30 PM", "Palm Court", "Bride"),
                Arrays.asList(w.groomName, w.groomParentName, w.brideName, w.brideParentName, w.contactNumber, w.time, w.venue, w.invitationFrom));
        assertDate(w.dayName, w.day, w.month, w.year);
        // The card joins the bride's and the groom's names with "&".
        assertShows(card, "Nila & Kiran", "PALM COURT", "555 0106");

        // Edit again: the saved row fills the form, contact number and venue each in its own field.
        CardEditor again = (CardEditor) openForm(DetailsClickListener.showOverlayH, "WEDDING_DETAILS_VIEW");
        assertEquals("555 0106", again.venueInput.getText().toString());
        assertEquals("Palm Court", again.messageInput.getText().toString());
        // Reloaded from the row, the date shows the month with its leading zero, unlike the
        // picker's unpadded text.
        assertEquals(day + "/" + month + "/" + year, again.dateInput.getText().toString());
        assertEquals("Bride", again.roleDropdown.getText().toString());
        done(again.doneButton, "WEDDING_PREVIEW_VIEW");
        w = db().findWedding("456202");
        assertDate(w.dayName, w.day, w.month, w.year);
    }

    @Test
    public void formsOfDetailsClickHandlerSaveTheirRowAndThePreviewShowsIt() throws Exception {
        start();

        openPreview("Baby Shower");
        BabyShowerDetailsScreen baby = (BabyShowerDetailsScreen) openForm(DetailsClickHandler.ACTION_17, "BABY_SHOWER_DETAILS_VIEW");
        baby.motherNameInput.setText("Anu");
        baby.contactInput.setText("555 0201");
        baby.timeInput.setText("04:00 PM");
        baby.venueInput.setText("Garden Room");
        pickDate(baby.dateInput);
        String card = done(baby.doneButton, "BABY_SHOWER_PREVIEW_VIEW");
        RenderRequest bs = db().findBabyShower("456206");
        assertEquals(Arrays.asList("Anu", "555 0201", "04:00 PM", "Garden Room"),
                Arrays.asList(bs.name, bs.getContactNumber(), bs.getTime(), bs.getVenue()));
        assertDate(bs.getDayName(), bs.getDay(), bs.getMonth(), bs.getYear());
        assertShows(card, "Anu", "Garden Room", "555 0201");
        done(((BabyShowerDetailsScreen) openForm(DetailsClickHandler.ACTION_17, "BABY_SHOWER_DETAILS_VIEW")).doneButton, "BABY_SHOWER_PREVIEW_VIEW");
        bs = db().findBabyShower("456206");
        assertDate(bs.getDayName(), bs.getDay(), bs.getMonth(), bs.getYear());

        openPreview("Engagement");
        EngagementDetailsScreen engagement = (EngagementDetailsScreen) openForm(DetailsClickHandler.ACTION_21, "ENGAGEMENT_DETAILS_VIEW");
        engagement.groomNameInput.setText("Dev");
        engagement.brideNameInput.setText("Isha");
        engagement.contactInput.setText("555 0202");
        engagement.timeInput.setText("06:00 PM");
        engagement.venueInput.setText("Lotus Hall");
        engagement.invitationFromInput.setText("Groom", false);
        pickDate(engagement.dateInput);
        card = done(engagement.doneButton, "ENGAGEMENT_PREVIEW_VIEW");
        InvitationData e = db().findEngagement("456204");
        assertEquals(Arrays.asList("Dev", "Isha", "555 0202", "06:00 PM", "Lotus Hall", "Groom"),
                Arrays.asList(e.getGroomName(), e.getBrideName(), e.getContactNumber(), e.getTime(), e.getVenue(), e.invitationFrom));
        assertDate(e.getDayName(), e.getDay(), e.getMonth(), e.getYear());
        // The engagement card is also expected to show the picked year.
        assertShows(card, "DEV & ISHA", "LOTUS HALL", "555 0202", year);
        done(((EngagementDetailsScreen) openForm(DetailsClickHandler.ACTION_21, "ENGAGEMENT_DETAILS_VIEW")).doneButton, "ENGAGEMENT_PREVIEW_VIEW");
        e = db().findEngagement("456204");
        assertDate(e.getDayName(), e.getDay(), e.getMonth(), e.getYear());

        openPreview("Farewell Party");
        FarewellDetailsScreen farewell = (FarewellDetailsScreen) openForm(DetailsClickHandler.ACTION_23, "FAREWELL_DETAILS_VIEW");
        farewell.farewellToInput.setText("Mr Menon");
        farewell.contactInput.setText("555 0203");
        farewell.timeInput.setText("03:00 PM");
        farewell.venueInput.setText("Board Room");
        pickDate(farewell.dateInput);
        card = done(farewell.doneButton, "FAREWELL_PREVIEW_VIEW");
        RenderRequest f = db().findFarewell("456208");
        assertEquals(Arrays.asList("Mr Menon", "555 0203", "03:00 PM", "Board Room"),
                Arrays.asList(f.name, f.getContactNumber(), f.getTime(), f.getVenue()));
        assertDate(f.getDayName(), f.getDay(), f.getMonth(), f.getYear());
        assertShows(card, "Mr Menon", "Board Room", "555 0203");
        done(((FarewellDetailsScreen) openForm(DetailsClickHandler.ACTION_23, "FAREWELL_DETAILS_VIEW")).doneButton, "FAREWELL_PREVIEW_VIEW");
        f = db().findFarewell("456208");
        assertDate(f.getDayName(), f.getDay(), f.getMonth(), f.getYear());

        openPreview("Party");
        PartyDetailsScreen party = (PartyDetailsScreen) openForm(DetailsClickHandler.ACTION_27, "PARTY_DETAILS_VIEW");
        party.titleInput.setText("Summer Bash");
        party.hostNameInput.setText("Neha");
        party.contactInput.setText("555 0204");
        party.timeInput.setText("09:00 PM");
        party.venueInput.setText("Beach Club");
        pickDate(party.dateInput);
        card = done(party.doneButton, "PARTY_PREVIEW_VIEW");
        PartyDetails p = db().findParty("456205");
        assertEquals(Arrays.asList("Summer Bash", "Neha", "555 0204", "09:00 PM", "Beach Club"),
                Arrays.asList(p.title, p.hostName, p.contactNumber, p.time, p.venue));
        assertDate(p.dayName, p.day, p.month, p.year);
        assertShows(card, "Neha", "BEACH CLUB", "09:00 PM");
        done(((PartyDetailsScreen) openForm(DetailsClickHandler.ACTION_27, "PARTY_DETAILS_VIEW")).doneButton, "PARTY_PREVIEW_VIEW");
        p = db().findParty("456205");
        assertDate(p.dayName, p.day, p.month, p.year);
    }

    /** A picture file as the image picker hands it to the crop screen. */
    private Uri pictureFile() throws Exception {
        // A solid red 400 by 300 PNG in the cache folder, handed on as a file URI.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 40, 40));
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Upload tap → CropImageActivity (pick, crop) → MainActivity.onActivityResult(203). */
    private void takePhoto(Class<?> uploadListener) throws Exception {
        assertTrue(wiredTo(uploadListener).performClick());
        // The upload tap starts CropImageActivity for a result; setup runs it through its
        // lifecycle, where it starts its own picker for a result.
        Intent toCrop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), toCrop.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        Intent chooser = shadowOf(crop).getNextStartedActivityForResult().intent;
        // Feeding the picture back to the cropper must finish it with RESULT_OK, and its result
        // intent is then delivered to MainActivity as the reply to the crop request.
        shadowOf(crop).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(pictureFile()));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(toCrop, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        idle();
    }

    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void anniversaryPhotoComesThroughTheCropperIsSavedAndCanBeRemoved() throws Exception {
        start();
        openPreview("Anniversary");
        BirthdayFormHolder form = (BirthdayFormHolder) openForm(DetailsClickListener.openAnniversaryDetails, "ANNIVERSARY_DETAILS_VIEW");
        // The form keeps its photo state in static fields, so they are read on the class, not on
        // form.
        assertEquals(View.INVISIBLE, BirthdayFormHolder.removePhotoButton.getVisibility());
        takePhoto(ClickDispatcher.class);
        Bitmap photo = BirthdayFormHolder.photoBitmap;
        assertNotNull(photo);
        // The photo reaching the form is 300 pixels wide, not the 400 of the picked file, so it is
        // the cropper's output that is kept.
        assertEquals(300, BirthdayFormHolder.photoBitmap.getWidth());
        assertSame(BirthdayFormHolder.photoBitmap, shown(BirthdayFormHolder.photoView));
        assertEquals(View.VISIBLE, BirthdayFormHolder.removePhotoButton.getVisibility());

        form.groomNameInput.setText("Arun");
        done(form.doneButton, "ANNIVERSARY_PREVIEW_VIEW");
        String path = db().findAnniversary("456203").photoPath;
        // The photo is written under app_imageDir at AppUtils.profileImagePath of the row id, and
        // decoding it back gives the cropped width.
        assertTrue(path, path.endsWith("app_imageDir/" + AppUtils.profileImagePath("456203")));
        assertEquals(300, BitmapFactory.decodeFile(path).getWidth());

        // Edit again: the photo comes back from the row; the red × takes it off.
        openForm(DetailsClickListener.openAnniversaryDetails, "ANNIVERSARY_DETAILS_VIEW");
        Bitmap loaded = BirthdayFormHolder.photoBitmap;
        assertEquals(300, loaded.getWidth());
        assertSame(loaded, shown(BirthdayFormHolder.photoView));
        assertEquals(View.VISIBLE, BirthdayFormHolder.removePhotoButton.getVisibility());
        assertTrue(BirthdayFormHolder.removePhotoButton.performClick());
        // Removing clears the static bitmap, swaps the shown image and hides the × again.
        assertNull(BirthdayFormHolder.photoBitmap);
        assertNotSame(loaded, shown(BirthdayFormHolder.photoView));
        assertEquals(View.INVISIBLE, BirthdayFormHolder.removePhotoButton.getVisibility());
    }

    @Test
    public void babyShowerRemoveButtonClearsTheBabyShowerPhotoOnly() throws Exception {
        start();
        openPreview("Engagement");
        openForm(DetailsClickHandler.ACTION_21, "ENGAGEMENT_DETAILS_VIEW");
        // Engagement and baby shower uploads both go through an ActionClickListener, yet each form
        // keeps its own static photoBitmap.
        takePhoto(app.invitation.actions.ActionClickListener.class);
        Bitmap engagementPhoto = EngagementDetailsScreen.photoBitmap;
        assertNotNull(engagementPhoto);
        // Back leaves the engagement form before the next preview is opened.
        activity.onBackPressed();
        idle();

        openPreview("Baby Shower");
        openForm(DetailsClickHandler.ACTION_17, "BABY_SHOWER_DETAILS_VIEW");
        takePhoto(app.invitation.actions.ActionClickListener.class);
        Bitmap photo = BabyShowerDetailsScreen.photoBitmap;
        assertSame(photo, shown(BabyShowerDetailsScreen.photoView));
        assertTrue(BabyShowerDetailsScreen.removePhotoButton.performClick());
        assertNull(BabyShowerDetailsScreen.photoBitmap);
        assertNotSame(photo, shown(BabyShowerDetailsScreen.photoView));
        assertEquals(View.INVISIBLE, BabyShowerDetailsScreen.removePhotoButton.getVisibility());
        assertSame(engagementPhoto, EngagementDetailsScreen.photoBitmap);
    }

    @Test
    public void birthdayFormKeepsOnlyWhatItsFieldsAccept() throws Exception {
        start();
        openPreview("Birthday");
        BirthdayDetailsForm form = (BirthdayDetailsForm) openForm(DetailsClickListener.openBirthdayDetails, "BIRTHDAY_DETAILS_VIEW");
        form.fullNameInput.setText("Tara Bose");
        form.ageInput.setText("12345");              // three digits at most
        form.genderDropdown.setText("Robot", false); // Male, Female or Other only
        form.dateInput.setText("");                  // no date: today's
        done(form.doneButton, "BIRTHDAY_PREVIEW_VIEW");

        InvitationData row = db().findBirthday("456201");
        // "12345" is cut to its first three digits, "123", and a gender outside the list is stored
        // as an empty string.
        assertEquals(Arrays.asList("Tara Bose", "123", ""), Arrays.asList(row.name, row.age, row.gender));
        // With the date field empty the row holds today's date, compared here in the same
        // d/MM/yyyy form the row's parts are joined in.
        assertEquals(new SimpleDateFormat("d/MM/yyyy", Locale.ENGLISH).format(new java.util.Date()),
                row.getDay() + "/" + row.getMonth() + "/" + row.getYear());

        BirthdayDetailsForm again = (BirthdayDetailsForm) openForm(DetailsClickListener.openBirthdayDetails, "BIRTHDAY_DETAILS_VIEW");
        assertEquals("123", again.ageInput.getText().toString());
        assertEquals("", again.genderDropdown.getText().toString());

        // A crop the user cancels leaves the photo slot as it was and says so.
        assertTrue(wiredTo(ClickDispatcher.class).performClick());
        Intent toCrop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled crop arrives with RESULT_CANCELED and no data; the app shows a toast and the
        // static photo stays null.
        shadowOf(activity).receiveResult(toCrop, Activity.RESULT_CANCELED, null);
        assertEquals("You haven't selected any image", ShadowToast.getTextOfLatestToast());
        assertNull(BirthdayDetailsForm.photoBitmap);
        assertEquals(View.INVISIBLE, BirthdayDetailsForm.removePhotoButton.getVisibility());

        // The header's back arrow leaves the form for the preview.
        assertTrue(wiredTo(DetailsClickListener.navigateBackB).performClick());
        idle();
        assertEquals("BIRTHDAY_PREVIEW_VIEW", activity.navigationStack.peek());
    }
}
