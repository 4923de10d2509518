/*
 * Runs one of twenty-six branches when a view is clicked, picked by the integer action fixed at
 * construction and applied to a target object whose type must match that action. The branches
 * clear or dismiss a panel, toggle the PDF list order, open an external URI, close the terms
 * dialog, or launch the crop screen under request code 203. Others turn a details form into a
 * model, store its photo and hand the model to a data source. The rest export a template and show
 * a download dialog, or hide a scrim or click shield. Branches are tested in order and each
 * returns, so one click runs exactly one of them, and any action outside 0 to 24 falls through to
 * the final NewYearTemplatesScreen branch. Much of the state touched is static, such as photo
 * bitmaps, overlays, scrims, the page bitmap cache and MainActivity.instance, so it must be set
 * before the click arrives.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;

import cache.BitmapCache;
import export.PdfExporter;
import app.geometry.BabyShowerTemplate;
import app.geometry.BirthdayTemplate;
import app.geometry.DinnerPartyPreview;
import app.geometry.NewYearPartyPage;
import app.geometry.PartyPage;
import app.geometry.WeddingPage;
import app.invitation.templates.BabyShowerTemplateView;
import app.invitation.templates.BirthdayTemplateView;
import app.invitation.templates.DinnerPartyTemplateView;
import app.invitation.templates.EngagementTemplatesScreen;
import app.invitation.templates.HouseWarmingTemplatesScreen;
import app.invitation.templates.NewYearTemplatesScreen;
import e3.PdfListFragment;
import app.text.AppUtils;
import app.text.PrefsManager;
import app.ui.dialog.DialogFactory;
import details.BabyShowerDetailsScreen;
import details.PartyDetailsScreen;
import details.BirthdayFormHolder;
import details.ContactCardEditor;
import details.EngagementDetailsScreen;
import details.FarewellDetailsScreen;
import details.BirthdayDetailsForm;
import details.DinnerDetailsForm;
import details.ImageCropEditor;
import template.InvitationData;
import template.PartyDetails;
import template.RenderRequest;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/**
 * Click listener that runs one of several actions on its target object,
 * chosen by the action code passed to the constructor.
 */
public final class ClickDispatcher implements View.OnClickListener {

    // ── Action constants ─────────────────────────────────────────────────────
    public static final int ACTION_0  = 0;
    /**
     * Each constant equals its own suffix and selects the onClick branch of that number, so
     * passing a raw integer behaves the same as passing the constant.
     */
    public static final int ACTION_1  = 1;
    public static final int ACTION_2  = 2;
    public static final int ACTION_3  = 3;
    public static final int ACTION_4  = 4;
    public static final int ACTION_5  = 5;
    public static final int ACTION_6  = 6;
    public static final int ACTION_7  = 7;
    public static final int ACTION_8  = 8;
    public static final int ACTION_9  = 9;
    public static final int ACTION_10 = 10;
    public static final int ACTION_11 = 11;
    public static final int ACTION_12 = 12;
    public static final int ACTION_13 = 13;
    public static final int ACTION_14 = 14;
    public static final int ACTION_15 = 15;
    public static final int ACTION_16 = 16;
    public static final int ACTION_17 = 17;
    public static final int ACTION_18 = 18;
    public static final int ACTION_19 = 19;
    public static final int ACTION_20 = 20;
    public static final int ACTION_21 = 21;
    public static final int ACTION_22 = 22;
    public static final int ACTION_23 = 23;
    public static final int ACTION_24 = 24;

    /**
     * Final, so a listener instance always takes the same branch on every click it receives.
     */
    public final int action;
    public final Object target; // object the action works on

    /**
     * Nothing here checks that target suits action; a mismatched pair only fails at click time,
     * when that branch's cast throws ClassCastException.
     */
    public ClickDispatcher(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    /**
     * Compares action with each constant in turn; every branch ends in return, so no later branch
     * runs after a match.
     */
    @Override
    public void onClick(View v) {

        if (action == ACTION_0) {
            // Clearing the Editable in place keeps the same EditText and fires its text watchers;
            // notifyCleared runs whenever the field exists, even if getText returned null.
            TextInputPanel panel = (TextInputPanel) target;
            // Clear the input
            if (panel.inputField != null) {
                Editable text = panel.inputField.getText();
                if (text != null) {
                    text.clear();
                }
                panel.notifyCleared();
            }
            return;
        }

        if (action == ACTION_1) {
            // Dismissal is left wholly to the panel; nothing else in this class is reset.
            StatusPanel panel = (StatusPanel) target;
            panel.dismiss();
            return;
        }

        if (action == ACTION_2) {
            MainActivity activity = (MainActivity) target;
            // Toggle sort order
            if (PrefsManager.getInstance2().getBooleanPref(R.string.pref_pdf_ascending)) {
                activity.arrowIcon.setRotation(-90);
                PrefsManager.getInstance2().putBooleanPref(R.string.pref_pdf_ascending, false);
                // The files are fetched again on every toggle instead of reusing what the adapter
                // holds, so the list reflects the folder at click time.
                File[] files = PdfListFragment.getPdfFiles(activity);
                if (files != null) {
                    // Arrays.asList wraps the array without copying, so Collections.reverse
                    // reorders the array itself before it reaches the adapter; files A, B, C
                    // arrive at the adapter as C, B, A.
                    Collections.reverse(Arrays.asList(files));
                    PdfListFragment.pdfAdapter.setFiles(files);
                }
            } else {
                // The arrow turns to 90 and the flag becomes true before the files are loaded.
                activity.arrowIcon.setRotation(90);
                PrefsManager.getInstance2().putBooleanPref(R.string.pref_pdf_ascending, true);
                File[] files = PdfListFragment.getPdfFiles(activity);
                // A null array leaves the adapter as it was, even though the flag and the arrow
                // have already flipped.
                if (files != null) {
                    PdfListFragment.pdfAdapter.setFiles(files);
                }
            }
            return;
        }

        if (action == ACTION_3) {
            // The target only supplies the Context that starts the viewer; the URI comes from
            // PdfExporter.decode applied to a field of MainActivity.instance.
            Context context = (Context) target;
            try {
                MainActivity activity = MainActivity.instance;
                // Open the resolved URI in an external viewer
                Uri uri = Uri.parse(PdfExporter.decode(activity.secretThree));
                // Every failure, including a null MainActivity.instance or no app able to
                // view the URI, is printed and the click then does nothing.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (action == ACTION_4) {
            // Here the target is the preferences store itself, used to record the closed state
            // before the layout is hidden.
            PrefsManager prefs = (PrefsManager) target;
            // Close the terms and conditions dialog
            prefs.putBooleanPref(R.string.pref_is_term_condition_dialog_open, false);
            // The flag is written before this check, so it becomes false even when the layout is
            // missing or already hidden.
            if (BitmapCache.dialogLayout != null && BitmapCache.dialogLayout.getVisibility() == View.VISIBLE) {
                BitmapCache.dialogLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (action == ACTION_5) {
            BirthdayFormHolder holder = (BirthdayFormHolder) target;
            // Start the crop screen with a 1:1 frame and no preset source image
            AppUtils.hideKeyboard();
            // The option values and the two l() calls match every other crop branch in this class;
            // change them together to keep the crop screens alike.
            CropImageOptions options = new CropImageOptions();
            options.e = CropImageView.d_2.ON;
            options.n_3 = 1;
            options.o = 1;
            options.m = true;
            options.J = 300;
            options.K = 300;
            options.L = 3;
            Activity crop_activity = holder.context;
            Bundle bundle = new Bundle();
            options.l();
            options.l();
            Intent intent = new Intent();
            intent.setClass(crop_activity, CropImageActivity.class);
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // The result comes back to the holder's activity in onActivityResult with request code
            // 203, so the code that handles it there must test for the same value.
            crop_activity.startActivityForResult(intent, 203);
            return;
        }

        if (action == ACTION_6) {
            BabyShowerDetailsScreen screen = (BabyShowerDetailsScreen) target;
            // Collect the form into a request and submit it
            screen.details = new RenderRequest(0);
            screen.details.setId(screen.templateId);

            // Each field is copied only when getText is non-null; an empty field still copies an
            // empty string.
            if (screen.motherNameInput.getText() != null) {
                screen.details.name = screen.motherNameInput.getText().toString();
            }
            if (screen.contactInput.getText() != null) {
                screen.details.setContactNumber(screen.contactInput.getText().toString());
            }
            if (screen.timeInput.getText() != null) {
                screen.details.setTime(screen.timeInput.getText().toString());
            }
            if (screen.venueInput.getText() != null) {
                screen.details.setVenue(screen.venueInput.getText().toString());
            }

            // Save the chosen picture as a PNG in the private image folder
            Bitmap bitmap = BabyShowerDetailsScreen.photoBitmap;
            String fileName = AppUtils.profileImagePath(screen.templateId);
            Context applicationContext = screen.context.getApplicationContext();
            // getDir creates the private folder if it is missing. The same folder and
            // templateId-based file name are used by every form, so a new save replaces an earlier
            // image with the same name.
            File dir = new ContextWrapper(applicationContext).getDir("imageDir", Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            String imagePath = "";
            try {
                // Opening the stream creates or empties the file before the bitmap is checked, so
                // with no photo an empty file is left behind and photoPath is stored as an empty
                // string.
                FileOutputStream stream = new FileOutputStream(file);
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // The path is set only once compress has returned; if opening the file throws,
                    // photoPath stays empty.
                    imagePath = dir.getAbsolutePath() + "/" + fileName;
                } else {
                    imagePath = "";
                }
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            screen.details.photoPath = imagePath;

            String input_date = "";
            // An empty or null date falls back to AppUtils.currentDate, which must return the same
            // slash-separated day/month/year form for the parsing below to work.
            if (screen.dateInput.getText() != null && !screen.dateInput.getText().toString().equals("")) {
                input_date = screen.dateInput.getText().toString();
            } else {
                input_date = AppUtils.currentDate();
            }
            java.util.Calendar cal = java.util.Calendar.getInstance();
            // Splitting on a slash gives day, month and year in that order. Calendar months count
            // from zero, so a month part of 3 becomes index 2 and MM formats it back as 03. A
            // missing part throws ArrayIndexOutOfBoundsException and a non-number throws
            // NumberFormatException, and either one stops the branch before the save.
            String[] date = input_date.split("/");
            cal.set(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
            cal.set(java.util.Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            cal.set(java.util.Calendar.YEAR, Integer.parseInt(date[2]));
            // All four parts come from the same Calendar, so the day name always agrees with day,
            // month and year; the English locale fixes the day name regardless of the device
            // language, and d gives the day without a leading zero.
            screen.details.setDayName((new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(cal.getTime()));
            screen.details.setDay((new SimpleDateFormat("d", Locale.ENGLISH)).format(cal.getTime()));
            screen.details.setMonth((new SimpleDateFormat("MM", Locale.ENGLISH)).format(cal.getTime()));
            screen.details.setYear((new SimpleDateFormat("yyyy", Locale.ENGLISH)).format(cal.getTime()));
            String day_name = (new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(cal.getTime());
            // Submitted only once the text fields, the photo path and every date part are filled
            // in.
            screen.dataSource.saveBabyShower(screen.details);
            MainActivity activity = MainActivity.instance;
            // MainActivity.instance is a static field. If it is null here, navigateBack throws
            // after the request has already been submitted.
            activity.navigateBack();
            return;
        }

        if (action == ACTION_7) {
            BirthdayDetailsForm holder = (BirthdayDetailsForm) target;
            // Start the crop screen with a 1:1 frame and no preset source image
            AppUtils.hideKeyboard();
            CropImageOptions options = new CropImageOptions();
            options.e = CropImageView.d_2.ON;
            options.n_3 = 1;
            options.o = 1;
            options.m = true;
            options.J = 300;
            options.K = 300;
            options.L = 3;
            Activity crop_activity = holder.context;
            Bundle bundle = new Bundle();
            options.l();
            options.l();
            Intent intent = new Intent();
            intent.setClass(crop_activity, CropImageActivity.class);
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            crop_activity.startActivityForResult(intent, 203);
            return;
        }

        if (action == ACTION_8) {
            DinnerDetailsForm holder = (DinnerDetailsForm) target;
            // Start the crop screen with a 1:1 frame and no preset source image
            AppUtils.hideKeyboard();
            CropImageOptions options = new CropImageOptions();
            options.e = CropImageView.d_2.ON;
            options.n_3 = 1;
            options.o = 1;
            options.m = true;
            options.J = 300;
            options.K = 300;
            options.L = 3;
            Activity crop_activity = holder.context;
            Bundle bundle = new Bundle();
            options.l();
            options.l();
            Intent intent = new Intent();
            intent.setClass(crop_activity, CropImageActivity.class);
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            crop_activity.startActivityForResult(intent, 203);
            return;
        }

        if (action == ACTION_9) {
            EngagementDetailsScreen holder = (EngagementDetailsScreen) target;

            // Each submit builds a new InvitationData, so nothing from an earlier submit carries
            // over.
            holder.details = new InvitationData(2);
            holder.details.setId(holder.templateId);

            if (holder.groomNameInput.getText() != null) {
                holder.details.setGroomName(holder.groomNameInput.getText().toString());
            }
            if (holder.brideNameInput.getText() != null) {
                holder.details.setBrideName(holder.brideNameInput.getText().toString());
            }
            if (holder.contactInput.getText() != null) {
                holder.details.setContactNumber(holder.contactInput.getText().toString());
            }
            if (holder.timeInput.getText() != null) {
                holder.details.setTime(holder.timeInput.getText().toString());
            }
            if (holder.venueInput.getText() != null) {
                holder.details.setVenue(holder.venueInput.getText().toString());
            }
            // Unlike the fields above, getText is read here without a null check, and the raw text
            // is also kept on the holder as role.
            holder.role = holder.invitationFromInput.getText().toString();
            // Only Groom or Bride in any letter case is accepted and is stored exactly as typed,
            // so groom is saved as groom, while Friend or an empty field becomes an empty string.
            if (holder.role.equalsIgnoreCase("Groom") || holder.role.equalsIgnoreCase("Bride")) {
                holder.details.invitationFrom = holder.role;
            } else {
                holder.details.invitationFrom = "";
            }

            // Save the chosen picture as a PNG in the private image folder
            Bitmap bitmap = EngagementDetailsScreen.photoBitmap;
            String fileName = AppUtils.profileImagePath(holder.templateId);
            Context applicationContext = holder.context.getApplicationContext();
            File dir = new ContextWrapper(applicationContext).getDir("imageDir", Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            String imagePath = "";
            try {
                // As in the baby shower branch, opening the stream empties any earlier file with
                // this name even when no bitmap is set.
                FileOutputStream stream = new FileOutputStream(file);
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    imagePath = dir.getAbsolutePath() + "/" + fileName;
                } else {
                    imagePath = "";
                }
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Holds the absolute file path only when a bitmap was written, and an empty string
            // otherwise.
            holder.details.photoPath = imagePath;

            String input_date = "";
            // Falls back to the current date string when the field is empty or null, and is then
            // split the same way as in the other forms.
            if (holder.dateInput.getText() != null && !holder.dateInput.getText().toString().equals("")) {
                input_date = holder.dateInput.getText().toString();
            } else {
                input_date = AppUtils.currentDate();
            }

            java.util.Calendar cal = java.util.Calendar.getInstance();
            // This uses the same day/month/year parsing as the other forms. Bad input throws
            // before saveEngagement runs.
            String[] date = input_date.split("/");
            cal.set(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
            cal.set(java.util.Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            cal.set(java.util.Calendar.YEAR, Integer.parseInt(date[2]));
            // The four setters store parts of one resolved Calendar, so the stored day name always
            // matches the stored day, month and year.
            holder.details.setDayName((new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(cal.getTime()));
            holder.details.setDay((new SimpleDateFormat("d", Locale.ENGLISH)).format(cal.getTime()));
            holder.details.setMonth((new SimpleDateFormat("MM", Locale.ENGLISH)).format(cal.getTime()));
            holder.details.setYear((new SimpleDateFormat("yyyy", Locale.ENGLISH)).format(cal.getTime()));

            // The save happens before navigateBack, which goes through the static
            // MainActivity.instance.
            holder.dataSource.saveEngagement(holder.details);
            MainActivity activity = MainActivity.instance;
            activity.navigateBack();
            return;
        }

        if (action == ACTION_10) {
            FarewellDetailsScreen holder = (FarewellDetailsScreen) target;

            // The same RenderRequest type as the baby shower form, built with 2 instead of 0 and
            // filled the same way apart from the name source.
            holder.details = new RenderRequest(2);
            holder.details.setId(holder.templateId);

            if (holder.farewellToInput.getText() != null) {
                // The farewell recipient goes into the same name field that the baby shower branch
                // fills with the mother's name.
                holder.details.name = holder.farewellToInput.getText().toString();
            }
            if (holder.contactInput.getText() != null) {
                holder.details.setContactNumber(holder.contactInput.getText().toString());
            }
            if (holder.timeInput.getText() != null) {
                holder.details.setTime(holder.timeInput.getText().toString());
            }
            if (holder.venueInput.getText() != null) {
                holder.details.setVenue(holder.venueInput.getText().toString());
            }

            // Save the chosen picture as a PNG in the private image folder
            Bitmap bitmap = FarewellDetailsScreen.photoBitmap;
            String fileName = AppUtils.profileImagePath(holder.templateId);
            Context applicationContext = holder.context.getApplicationContext();
            File dir = new ContextWrapper(applicationContext).getDir("imageDir", Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            String imagePath = "";
            try {
                // Opening the stream empties any earlier file with this name before the bitmap
                // null check.
                FileOutputStream stream = new FileOutputStream(file);
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    imagePath = dir.getAbsolutePath() + "/" + fileName;
                } else {
                    imagePath = "";
                }
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Empty when no bitmap was set or the file could not be opened, otherwise the absolute
            // path of the PNG.
            holder.details.photoPath = imagePath;

            String input_date = "";
            if (holder.dateInput.getText() != null && !holder.dateInput.getText().toString().equals("")) {
                input_date = holder.dateInput.getText().toString();
            } else {
                input_date = AppUtils.currentDate();
            }

            java.util.Calendar cal = java.util.Calendar.getInstance();
            // This uses the same day/month/year parsing. A malformed date throws before
            // saveFarewell runs.
            String[] date = input_date.split("/");
            cal.set(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
            cal.set(java.util.Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            cal.set(java.util.Calendar.YEAR, Integer.parseInt(date[2]));
            holder.details.setDayName((new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(cal.getTime()));
            holder.details.setDay((new SimpleDateFormat("d", Locale.ENGLISH)).format(cal.getTime()));
            holder.details.setMonth((new SimpleDateFormat("MM", Locale.ENGLISH)).format(cal.getTime()));
            holder.details.setYear((new SimpleDateFormat("yyyy", Locale.ENGLISH)).format(cal.getTime()));

            // Runs only if every date part parsed, and before navigating back.
            holder.dataSource.saveFarewell(holder.details);
            MainActivity activity = MainActivity.instance;
            activity.navigateBack();
            return;
        }

        if (action == ACTION_11) {
            ImageCropEditor holder = (ImageCropEditor) target;
            // Same crop launch as the other form branches, with the result going to this editor's
            // activity under request code 203.
            AppUtils.hideKeyboard();
            CropImageOptions options = new CropImageOptions();
            options.e = CropImageView.d_2.ON;
            options.n_3 = 1;
            options.o = 1;
            options.m = true;
            options.J = 300;
            options.K = 300;
            options.L = 3;
            Activity crop_activity = holder.context;
            Bundle bundle = new Bundle();
            options.l();
            options.l();
            Intent intent = new Intent();
            intent.setClass(crop_activity, CropImageActivity.class);
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            crop_activity.startActivityForResult(intent, 203);
            return;
        }

        if (action == ACTION_12) {
            ContactCardEditor holder = (ContactCardEditor) target;

            // PartyDetails fields are assigned directly instead of through setters, in the same
            // order as the other forms.
            holder.details = new PartyDetails();
            holder.details.id = holder.templateId;

            if (holder.yearInput.getText() != null) {
                // The yearInput text is stored as title; title keeps its default when getText is
                // null.
                holder.details.title = holder.yearInput.getText().toString();
            }
            if (holder.hostNameInput.getText() != null) {
                holder.details.hostName = holder.hostNameInput.getText().toString();
            }
            if (holder.contactNumberInput.getText() != null) {
                holder.details.contactNumber = holder.contactNumberInput.getText().toString();
            }
            if (holder.timeInput.getText() != null) {
                holder.details.time = holder.timeInput.getText().toString();
            }
            if (holder.venueInput.getText() != null) {
                holder.details.venue = holder.venueInput.getText().toString();
            }

            // Save the chosen picture as a PNG in the private image folder
            Bitmap bitmap = ContactCardEditor.photoBitmap;
            String fileName = AppUtils.profileImagePath(holder.templateId);
            Context applicationContext = holder.context.getApplicationContext();
            File dir = new ContextWrapper(applicationContext).getDir("imageDir", Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            String imagePath = "";
            try {
                // Opening the stream empties any earlier file with this name before the bitmap
                // null check.
                FileOutputStream stream = new FileOutputStream(file);
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    imagePath = dir.getAbsolutePath() + "/" + fileName;
                } else {
                    imagePath = "";
                }
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.details.photoPath = imagePath;

            String input_date = "";
            if (holder.dateInput.getText() != null && !holder.dateInput.getText().toString().equals("")) {
                input_date = holder.dateInput.getText().toString();
            } else {
                input_date = AppUtils.currentDate();
            }

            java.util.Calendar cal = java.util.Calendar.getInstance();
            // This uses the same day/month/year parsing. A malformed date throws before
            // saveNewYear runs.
            String[] date = input_date.split("/");
            cal.set(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(date[0]));
            cal.set(java.util.Calendar.MONTH, Integer.parseInt(date[1]) - 1);
            cal.set(java.util.Calendar.YEAR, Integer.parseInt(date[2]));
            // Assigned from the same Calendar, so dayName, day, month and year describe one date.
            holder.details.dayName = (new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(cal.getTime());
            holder.details.day = (new SimpleDateFormat("d", Locale.ENGLISH)).format(cal.getTime());
            holder.details.month = (new SimpleDateFormat("MM", Locale.ENGLISH)).format(cal.getTime());
            holder.details.year = (new SimpleDateFormat("yyyy", Locale.ENGLISH)).format(cal.getTime());
            String day_name = (new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(cal.getTime());

            // The save runs only after all the date fields are set, and before navigating back.
            holder.dataSource.saveNewYear(holder.details);
            MainActivity activity = MainActivity.instance;
            activity.navigateBack();
            return;
        }

        if (action == ACTION_13) {
            PartyDetailsScreen holder = (PartyDetailsScreen) target;
            // Same crop launch as the other form branches, returning to this screen's activity
            // under request code 203.
            AppUtils.hideKeyboard();
            CropImageOptions options = new CropImageOptions();
            options.e = CropImageView.d_2.ON;
            options.n_3 = 1;
            options.o = 1;
            options.m = true;
            options.J = 300;
            options.K = 300;
            options.L = 3;
            Activity crop_activity = holder.context;
            Bundle bundle = new Bundle();
            options.l();
            options.l();
            Intent intent = new Intent();
            intent.setClass(crop_activity, CropImageActivity.class);
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            crop_activity.startActivityForResult(intent, 203);
            return;
        }

        if (action == ACTION_14) {
            BabyShowerTemplate tmpl = (BabyShowerTemplate) target;
            try {
                // The timestamp goes into the file name, so exports made at different times do not
                // overwrite one another.
                String timeStamp = AppUtils.formatTimestamp(System.currentTimeMillis());
                String imageFileName = "Baby Shower_Invitation_" + timeStamp + ".jpg";
                String baseDir = tmpl.context.getFilesDir() + "/mypdf/";
                File dir = new File(baseDir);
                // mkdirs returns false when the folder already exists; the result is ignored, and
                // if the folder could not be made the stream open below throws into the catch.
                dir.mkdirs();
                File file = new File(dir, imageFileName);
                FileOutputStream fOut = new FileOutputStream(file);
                // The image is the first cached bitmap, so the cache must hold at least one. An
                // empty cache throws IndexOutOfBoundsException, which the catch below swallows
                // before the path is stored or the dialog is shown.
                try {
                    BitmapCache.pageBitmaps.get(0).compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                    fOut.flush();
                } finally {
                    // The finally block closes the stream even if compress or flush throws, before
                    // the outer catch sees the exception.
                    fOut.close();
                }
                // The download path is saved and the dialog shown only once the JPEG is written.
                PrefsManager.getInstance2().putDownloadPdfPath(tmpl.context.getFilesDir() + "/mypdf/" + imageFileName);
                // Clearing the static overlay first keeps a single download dialog on it across
                // repeated clicks.
                BabyShowerTemplate.overlay.removeAllViews();
                View downloadView = DialogFactory.createDownloadDialog(tmpl.context, tmpl.screenWidth, tmpl.screenHeight, tmpl.themeColor, BabyShowerTemplate.overlay);
                BabyShowerTemplate.overlay.addView(downloadView);
                BabyShowerTemplate.overlay.setVisibility(View.VISIBLE);
                // Also inserts the JPEG into the shared image collection; this runs after the
                // dialog is shown, so a failure here is only printed and the dialog stays visible.
                MediaStore.Images.Media.insertImage(tmpl.context.getContentResolver(), file.getAbsolutePath(), file.getName(), "JPG file");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (action == ACTION_15) {
            BirthdayTemplate tmpl = (BirthdayTemplate) target;
            // The template number comes from stored preferences rather than from the page, so it
            // is whatever number was last saved there.
            int number = PrefsManager.getInstance2().getTemplateNumber();
            // Unlike the baby shower branch, this export has no try block, so an exception from
            // PdfExporter leaves onClick and no dialog is shown.
            PdfExporter.createBirthdayBitmap(tmpl.context, tmpl.context, number, false, true, tmpl.templateRequest);
            // The overlay is static and is emptied before the dialog is added, so repeated clicks
            // never stack dialogs.
            BirthdayTemplate.overlay.removeAllViews();
            View downloadView = DialogFactory.createDownloadDialog(tmpl.context, tmpl.screenWidth, tmpl.screenHeight, tmpl.themeColor, BirthdayTemplate.overlay);
            BirthdayTemplate.overlay.addView(downloadView);
            BirthdayTemplate.overlay.setVisibility(View.VISIBLE);
            return;
        }

        if (action == ACTION_16) {
            DinnerPartyPreview tmpl = (DinnerPartyPreview) target;
            // Same export-then-dialog order as the birthday branch, with the template number read
            // from preferences.
            int number = PrefsManager.getInstance2().getTemplateNumber();
            // No try block here either, so an export failure propagates out of onClick before the
            // overlay changes.
            PdfExporter.createDinnerPartyBitmap(tmpl.context, tmpl.context, number, false, true, tmpl.templateData);
            DinnerPartyPreview.overlay.removeAllViews();
            View downloadView = DialogFactory.createDownloadDialog(tmpl.context, tmpl.screenWidth, tmpl.screenHeight, tmpl.themeColor, DinnerPartyPreview.overlay);
            DinnerPartyPreview.overlay.addView(downloadView);
            DinnerPartyPreview.overlay.setVisibility(View.VISIBLE);
            return;
        }

        if (action == ACTION_17) {
            NewYearPartyPage tmpl = (NewYearPartyPage) target;
            // Same order as the birthday branch: read the stored number, export, then replace the
            // overlay contents with a new dialog.
            int number = PrefsManager.getInstance2().getTemplateNumber();
            PdfExporter.createNewYearPartyBitmap(tmpl.context, tmpl.context, number, false, true, tmpl.pageData);
            NewYearPartyPage.overlay.removeAllViews();
            View downloadView = DialogFactory.createDownloadDialog(tmpl.context, tmpl.screenWidth, tmpl.screenHeight, tmpl.themeColor, NewYearPartyPage.overlay);
            NewYearPartyPage.overlay.addView(downloadView);
            NewYearPartyPage.overlay.setVisibility(View.VISIBLE);
            return;
        }

        if (action == ACTION_18) {
            PartyPage tmpl = (PartyPage) target;
            // Same export-then-dialog order, exporting this page's template field.
            int number = PrefsManager.getInstance2().getTemplateNumber();
            PdfExporter.createPartyBitmap(tmpl.context, tmpl.context, number, false, true, tmpl.template);
            PartyPage.overlay.removeAllViews();
            View downloadView = DialogFactory.createDownloadDialog(tmpl.context, tmpl.screenWidth, tmpl.screenHeight, tmpl.themeColor, PartyPage.overlay);
            PartyPage.overlay.addView(downloadView);
            PartyPage.overlay.setVisibility(View.VISIBLE);
            return;
        }

        if (action == ACTION_19) {
            WeddingPage tmpl = (WeddingPage) target;
            // Same export-then-dialog order, exporting this page's template field.
            int number = PrefsManager.getInstance2().getTemplateNumber();
            PdfExporter.createWeddingBitmap(tmpl.context, tmpl.context, number, false, true, tmpl.template);
            WeddingPage.overlay.removeAllViews();
            View downloadView = DialogFactory.createDownloadDialog(tmpl.context, tmpl.screenWidth, tmpl.screenHeight, tmpl.themeColor, WeddingPage.overlay);
            WeddingPage.overlay.addView(downloadView);
            WeddingPage.overlay.setVisibility(View.VISIBLE);
            return;
        }

        if (action == ACTION_20) {
            BabyShowerTemplateView f = (BabyShowerTemplateView) target;
            // The null and visibility check means a click before the scrim exists, or after it is
            // hidden, does nothing, including the color reset.
            if (BabyShowerTemplateView.scrim != null && BabyShowerTemplateView.scrim.getVisibility() == View.VISIBLE) {
                BabyShowerTemplateView.scrim.setVisibility(View.GONE);
                MainActivity activity = f.context;
                // Both the status bar and the navigation bar get the page's theme color once the
                // scrim is gone.
                AppUtils.setStatusAndNavColors(activity, f.themeColor, f.themeColor);
            }
            return;
        }

        if (action == ACTION_21) {
            BirthdayTemplateView f = (BirthdayTemplateView) target;
            // Same hide-then-recolor rule as the baby shower scrim, acting on this class's static
            // scrim.
            if (BirthdayTemplateView.scrim != null && BirthdayTemplateView.scrim.getVisibility() == View.VISIBLE) {
                BirthdayTemplateView.scrim.setVisibility(View.GONE);
                MainActivity activity = f.context;
                AppUtils.setStatusAndNavColors(activity, f.themeColor, f.themeColor);
            }
            return;
        }

        if (action == ACTION_22) {
            DinnerPartyTemplateView f = (DinnerPartyTemplateView) target;
            // Same hide-then-recolor rule, acting on this class's static scrim.
            if (DinnerPartyTemplateView.scrim != null && DinnerPartyTemplateView.scrim.getVisibility() == View.VISIBLE) {
                DinnerPartyTemplateView.scrim.setVisibility(View.GONE);
                MainActivity activity = f.context;
                AppUtils.setStatusAndNavColors(activity, f.themeColor, f.themeColor);
            }
            return;
        }

        if (action == ACTION_23) {
            EngagementTemplatesScreen f = (EngagementTemplatesScreen) target;
            // Same rule applied to the static click shield; nothing happens unless it is currently
            // visible.
            if (EngagementTemplatesScreen.clickShield != null && EngagementTemplatesScreen.clickShield.getVisibility() == View.VISIBLE) {
                EngagementTemplatesScreen.clickShield.setVisibility(View.GONE);
                MainActivity activity = f.context;
                AppUtils.setStatusAndNavColors(activity, f.themeColor, f.themeColor);
            }
            return;
        }

        if (action == ACTION_24) {
            HouseWarmingTemplatesScreen f = (HouseWarmingTemplatesScreen) target;
            // Same rule applied to the static click shield; nothing happens unless it is currently
            // visible.
            if (HouseWarmingTemplatesScreen.clickShield != null && HouseWarmingTemplatesScreen.clickShield.getVisibility() == View.VISIBLE) {
                HouseWarmingTemplatesScreen.clickShield.setVisibility(View.GONE);
                MainActivity activity = f.context;
                AppUtils.setStatusAndNavColors(activity, f.themeColor, f.themeColor);
            }
            return;
        }

        // Default: hide the NewYearTemplatesScreen scrim
        NewYearTemplatesScreen f = (NewYearTemplatesScreen) target;
        // Same hide-then-recolor rule as the other click shields; an absent or already hidden
        // shield leaves the bar colors untouched.
        if (NewYearTemplatesScreen.clickShield != null && NewYearTemplatesScreen.clickShield.getVisibility() == View.VISIBLE) {
            NewYearTemplatesScreen.clickShield.setVisibility(View.GONE);
            MainActivity activity = f.context;
            AppUtils.setStatusAndNavColors(activity, f.themeColor, f.themeColor);
        }
    }
}
