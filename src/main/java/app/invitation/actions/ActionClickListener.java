/*
 * Handles clicks for many screens of the invitation app through one listener: an integer action
 * picks a branch, and the target object is cast to the type that branch expects. Form branches
 * copy text inputs into a new details object, store the class's static photo as a PNG, split the
 * chosen date into day name, day, month and year, save through the holder's data source and
 * navigate back. Crop branches launch the cropping activity for a result. Export branches write
 * the first cached page bitmap as a JPEG under the app's files directory, record its path in
 * preferences, show a download dialog on a static overlay and add the image to the media store;
 * the remaining branches hide a visible shield view and reset the bar colours.
 */
package app.invitation.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import cache.BitmapCache;

import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import details.BabyShowerDetailsScreen;
import details.PartyDetailsScreen;
import details.BirthdayFormHolder;
import details.ContactCardEditor;
import details.EngagementDetailsScreen;
import details.FarewellDetailsScreen;
import details.BirthdayDetailsForm;
import details.DinnerDetailsForm;
import details.ImageCropEditor;

import app.ui.dialog.DialogFactory;

import export.PdfExporter;

import app.geometry.BabyShowerTemplate;
import app.geometry.BirthdayTemplate;
import app.geometry.DinnerPartyPreview;
import app.geometry.NewYearPartyPage;
import app.geometry.PartyPage;
import app.geometry.WeddingPage;

import ui.listeners.PasswordToggleHolder;

import app.text.AppUtils;
import app.text.PrefsManager;

import template.InvitationData;
import template.InviteDetails;
import template.PartyDetails;
import template.RenderRequest;

import app.invitation.templates.AnniversaryTemplateView;
import app.invitation.templates.FarewellTemplatesScreen;
import app.invitation.templates.PartyTemplatesScreen;
import app.invitation.templates.ShareMenuD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One instance serves one view, and the pair of target and action is fixed at construction and
 * read on every click, so a single class stands in for many small listeners.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: values 1 to 20 pick their own case, and every other value, zero
     * and negatives included, falls to the default branch.
     */
    public final int action;
    /**
     * Owner of the clicked view; each branch casts it to its own expected type, so a mismatched
     * pair fails with ClassCastException on the first click rather than at construction.
     */
    public final Object target;

    /**
     * Argument order is target first and action second, the reverse of the field declarations, so
     * swapped arguments will not compile only when the target is not an int.
     */
    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Every case ends in return, so no branch falls through into the next and nothing runs after
     * the switch.
     */
    @Override
    public final void onClick(View v) {
        // Created on every click but used only by the four crop branches, each of which hands it
        // to its options object.
        CropImageView.d_2 guidelines = CropImageView.d_2.ON;
        switch (action) {
            case 1:
                // The selection end is captured before the transformation method changes and set
                // again after it, so the cursor stays where the user left it.
                PasswordToggleHolder holder = (PasswordToggleHolder) target;
                if (holder.textView != null) {
                    int cursor  = holder.textView.getSelectionEnd();
                    // A password mask is removed by setting null, while any other method, null
                    // included, is replaced by the password mask, so each click flips between
                    // hidden and shown text.
                    holder.textView.setTransformationMethod(holder.textView.getTransformationMethod() instanceof PasswordTransformationMethod
                            ? null
                            : PasswordTransformationMethod.getInstance());
                    // getSelectionEnd returns -1 when the text has no selection, and the restore
                    // is skipped in that case.
                    if (cursor  >= 0)
                        holder.textView.setSelection(cursor );
                    // Runs after the swap, so it sees the new transformation method rather than
                    // the old one.
                    holder.refreshToggleState();
                }
                return;

            case 2:
                Context context = (Context) target;
                try {
                    // The stored value goes through PdfExporter.decode before being parsed as a
                    // URI; a missing viewer, a null result and any other exception are caught and
                    // only printed, so a bad value leaves the click with no visible effect.
                    Uri uri1 = Uri.parse(PdfExporter.decode(MainActivity.instance.secretThree));
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 3:
                BirthdayFormHolder formHolder = (BirthdayFormHolder) target;
                // A fresh InvitationData replaces any earlier details on every save, so fields
                // whose input has null text keep the object's defaults instead of stale values.
                formHolder.details = new InvitationData(0);
                formHolder.details.setId(formHolder.templateId);

                // Each field is copied only when getText is non-null; an input that is empty but
                // non-null still writes an empty string.
                if (formHolder.groomNameInput.getText() != null)
                    formHolder.details.setGroomName(formHolder.groomNameInput.getText().toString());
                if (formHolder.brideNameInput.getText() != null)
                    formHolder.details.setBrideName(formHolder.brideNameInput.getText().toString());
                if (formHolder.anniversaryYearInput.getText() != null)
                    formHolder.details.years = (formHolder.anniversaryYearInput.getText().toString());
                if (formHolder.venueInput.getText() != null)
                    formHolder.details.setVenue(formHolder.venueInput.getText().toString());
                if (formHolder.contactNumberInput.getText() != null)
                    formHolder.details.setContactNumber(formHolder.contactNumberInput.getText().toString());
                if (formHolder.timeInput.getText() != null)
                    formHolder.details.setTime(formHolder.timeInput.getText().toString());

                // photoBitmap is a static field, so the image saved is whatever was last stored
                // on the class, not on this holder. With no image the stored path is an empty
                // string.
                String imagePath = saveImageToInternalStorage(BirthdayFormHolder.photoBitmap, AppUtils.profileImagePath(formHolder.templateId), formHolder.context);
                // An empty path means either no photo or a failed write, and the saved record
                // cannot tell the two apart.
                formHolder.details.photoPath = imagePath;

                // An empty date input falls back to the current date, and dateUpdate then fills
                // day name, day, month and year on the details.
                String selectedDate = getSelectedDate(formHolder.dateInput);
                dateUpdate(selectedDate, formHolder.details);

                // The save call runs before navigateBack, so the screen is left only after the
                // data source has returned.
                formHolder.dataSource.saveAnniversary(formHolder.details);
                MainActivity.instance.navigateBack();
                return;

            case 4:
                BabyShowerDetailsScreen detailsScreen = (BabyShowerDetailsScreen) target;
                // Crop branches 4, 7, 8 and 10 build identical options and differ only in which
                // holder supplies the activity.
                AppUtils.hideKeyboard();
                CropImageOptions babyCropOptions = new CropImageOptions();
                babyCropOptions.e = guidelines;
                babyCropOptions.n_3 = 1;
                babyCropOptions.o = 1;
                babyCropOptions.m = true;
                babyCropOptions.J = 300;
                babyCropOptions.K = 300;
                babyCropOptions.L = 3;
                Activity babyShowerActivity = detailsScreen.context;
                babyCropOptions.l();
                babyCropOptions.l();
                Intent babyShowerIntent = new Intent();
                // The options travel inside a nested bundle under one extra key, and the source
                // entry is put as null, so no image URI is handed over from here.
                babyShowerIntent.setClass(babyShowerActivity, CropImageActivity.class);
                Bundle babyShowerBundle = new Bundle();
                babyShowerBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                babyShowerBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", babyCropOptions);
                babyShowerIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", babyShowerBundle);
                // The crop result comes back to this activity's onActivityResult tagged with
                // request code 203, so any handler there must test that same value.
                babyShowerActivity.startActivityForResult(babyShowerIntent, 203); return;

            case 5:
                BirthdayDetailsForm dinnerHolder = (BirthdayDetailsForm) target;
                // Same flow as the anniversary save, with an InvitationData built from 1 and name,
                // age and gender in place of the couple's names and years.
                dinnerHolder.details = new InvitationData(1);
                dinnerHolder.details.setId(dinnerHolder.templateId);

                if (dinnerHolder.fullNameInput.getText() != null)
                    dinnerHolder.details.name = dinnerHolder.fullNameInput.getText().toString();
                if (dinnerHolder.ageInput.getText() != null)
                    dinnerHolder.details.age = dinnerHolder.ageInput.getText().toString();
                if (dinnerHolder.venueInput.getText() != null)
                    dinnerHolder.details.setVenue(dinnerHolder.venueInput.getText().toString());
                if (dinnerHolder.contactNumberInput.getText() != null)
                    dinnerHolder.details.setContactNumber(dinnerHolder.contactNumberInput.getText().toString());
                if (dinnerHolder.timeInput.getText() != null)
                    dinnerHolder.details.setTime(dinnerHolder.timeInput.getText().toString());

                // Gender is kept only for the three listed values, matched without regard to case;
                // for example "FEMALE" is stored as typed, while a placeholder such as "Select"
                // becomes an empty string.
                dinnerHolder.gender = dinnerHolder.genderDropdown.getText().toString();
                if (dinnerHolder.gender.equalsIgnoreCase("Male") || dinnerHolder.gender.equalsIgnoreCase("Female") || dinnerHolder.gender.equalsIgnoreCase("other")) {
                    dinnerHolder.details.gender = dinnerHolder.gender;
                } else {
                    dinnerHolder.details.gender = "";
                }

                String dinnerImagePath = saveImageToInternalStorage(BirthdayDetailsForm.photoBitmap, AppUtils.profileImagePath(dinnerHolder.templateId), dinnerHolder.context);
                dinnerHolder.details.photoPath = dinnerImagePath;

                String dinnerDate = getSelectedDate(dinnerHolder.dateInput);
                dateUpdate(dinnerDate, dinnerHolder.details);

                // Birthday records go through saveBirthday, so the data source stores them apart
                // from anniversaries.
                dinnerHolder.dataSource.saveBirthday(dinnerHolder.details);
                MainActivity.instance.navigateBack();
                return;

            case 6:
                DinnerDetailsForm genericHolder = (DinnerDetailsForm) target;
                // The details here are a RenderRequest, so the RenderRequest overload of
                // dateUpdate is the one chosen below.
                genericHolder.details = new RenderRequest(1);
                genericHolder.details.setId(genericHolder.templateId);

                if (genericHolder.hostNameInput.getText() != null)
                    genericHolder.details.name = genericHolder.hostNameInput.getText().toString();
                if (genericHolder.venueInput.getText() != null)
                    genericHolder.details.setVenue(genericHolder.venueInput.getText().toString());
                // The raw date text set as the day here is overwritten by dateUpdate below, which
                // writes the day-of-month number; "05/03/2024" ends as day "5".
                if (genericHolder.dateInput.getText() != null)
                    genericHolder.details.setDay(genericHolder.dateInput.getText().toString());
                if (genericHolder.contactNumberInput.getText() != null)
                    genericHolder.details.setContactNumber(genericHolder.contactNumberInput.getText().toString());
                if (genericHolder.timeInput.getText() != null)
                    genericHolder.details.setTime(genericHolder.timeInput.getText().toString());

                String genericImagePath = saveImageToInternalStorage(DinnerDetailsForm.photoBitmap, AppUtils.profileImagePath(genericHolder.templateId), genericHolder.context);
                genericHolder.details.photoPath = genericImagePath;

                String genericDate = getSelectedDate(genericHolder.dateInput);
                dateUpdate(genericDate, genericHolder.details);

                genericHolder.dataSource.saveDinner(genericHolder.details);
                MainActivity.instance.navigateBack();
                return;

            case 7:
                EngagementDetailsScreen cropRequest = (EngagementDetailsScreen) target;
                AppUtils.hideKeyboard();
                CropImageOptions defaultCropOptions = new CropImageOptions();
                defaultCropOptions.e = guidelines;
                defaultCropOptions.n_3 = 1;
                defaultCropOptions.o = 1;
                defaultCropOptions.m = true;
                defaultCropOptions.J = 300;
                defaultCropOptions.K = 300;
                defaultCropOptions.L = 3;
                Activity defaultActivity = cropRequest.context;
                defaultCropOptions.l();
                defaultCropOptions.l();
                Intent defaultIntent = new Intent();
                defaultIntent.setClass(defaultActivity, CropImageActivity.class);
                Bundle defaultBundle = new Bundle();
                defaultBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                defaultBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", defaultCropOptions);
                defaultIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", defaultBundle);
                defaultActivity.startActivityForResult(defaultIntent, 203); return;

            case 8:
                FarewellDetailsScreen cropRequestHolderC = (FarewellDetailsScreen) target;
                AppUtils.hideKeyboard();
                CropImageOptions fallbackCropOptions = new CropImageOptions();
                fallbackCropOptions.e = guidelines;
                fallbackCropOptions.n_3 = 1;
                fallbackCropOptions.o = 1;
                fallbackCropOptions.m = true;
                fallbackCropOptions.J = 300;
                fallbackCropOptions.K = 300;
                fallbackCropOptions.L = 3;
                Activity fallbackActivity = cropRequestHolderC.context;
                fallbackCropOptions.l();
                fallbackCropOptions.l();
                Intent fallbackIntent = new Intent();
                fallbackIntent.setClass(fallbackActivity, CropImageActivity.class);
                Bundle fallbackBundle = new Bundle();
                fallbackBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                fallbackBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", fallbackCropOptions);
                fallbackIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", fallbackBundle);
                fallbackActivity.startActivityForResult(fallbackIntent, 203); return;

            case 9:
                ImageCropEditor cropEditor = (ImageCropEditor) target;
                // InviteDetails is filled by direct field writes rather than setters and is saved
                // through saveValentine.
                cropEditor.details = new InviteDetails();
                cropEditor.details.id = cropEditor.templateId;

                if (cropEditor.hostNameInput.getText() != null)
                    cropEditor.details.hostName = cropEditor.hostNameInput.getText().toString();
                if (cropEditor.venueInput.getText() != null)
                    cropEditor.details.venue = cropEditor.venueInput.getText().toString();
                if (cropEditor.contactNumberInput.getText() != null)
                    cropEditor.details.contactNumber = cropEditor.contactNumberInput.getText().toString();
                if (cropEditor.timeInput.getText() != null)
                    cropEditor.details.time = cropEditor.timeInput.getText().toString();

                String cropPath = saveImageToInternalStorage(ImageCropEditor.photoBitmap, AppUtils.profileImagePath(cropEditor.templateId), cropEditor.context);
                cropEditor.details.photoPath = cropPath;

                String cropDate = getSelectedDate(cropEditor.dateInput);
                dateUpdate(cropDate, cropEditor.details);

                cropEditor.dataSource.saveValentine(cropEditor.details);
                MainActivity.instance.navigateBack();
                return;

            case 10:
                ContactCardEditor contactEditor = (ContactCardEditor) target;
                AppUtils.hideKeyboard();
                CropImageOptions croperOptions = new CropImageOptions();
                croperOptions.e = guidelines;
                croperOptions.n_3 = 1;
                croperOptions.o = 1;
                croperOptions.m = true;
                croperOptions.J = 300;
                croperOptions.K = 300;
                croperOptions.L = 3;
                Activity contactActivity = contactEditor.context;
                croperOptions.l();
                croperOptions.l();
                Intent contactIntent = new Intent();
                contactIntent.setClass(contactActivity, CropImageActivity.class);
                Bundle contactBundle = new Bundle();
                contactBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                contactBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", croperOptions);
                contactIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", contactBundle);
                contactActivity.startActivityForResult(contactIntent, 203); return;

            case 11:
                PartyDetailsScreen bannerEditor = (PartyDetailsScreen) target;
                // PartyDetails also takes a title, and the call below resolves to the PartyDetails
                // overload of dateUpdate.
                bannerEditor.details = new PartyDetails();
                bannerEditor.details.id = bannerEditor.templateId;

                if (bannerEditor.titleInput.getText() != null)
                    bannerEditor.details.title = bannerEditor.titleInput.getText().toString();
                if (bannerEditor.hostNameInput.getText() != null)
                    bannerEditor.details.hostName = bannerEditor.hostNameInput.getText().toString();
                if (bannerEditor.venueInput.getText() != null)
                    bannerEditor.details.venue = bannerEditor.venueInput.getText().toString();
                if (bannerEditor.contactInput.getText() != null)
                    bannerEditor.details.contactNumber = bannerEditor.contactInput.getText().toString();
                if (bannerEditor.timeInput.getText() != null)
                    bannerEditor.details.time = bannerEditor.timeInput.getText().toString();

                String bannerPath = saveImageToInternalStorage(PartyDetailsScreen.photoBitmap, AppUtils.profileImagePath(bannerEditor.templateId), bannerEditor.context);
                bannerEditor.details.photoPath = (bannerPath);

                String bannerDate = getSelectedDate(bannerEditor.dateInput);
                dateUpdate(bannerDate, bannerEditor.details);

                bannerEditor.dataSource.saveParty(bannerEditor.details);
                MainActivity.instance.navigateBack();
                return;

            case 12:
                BabyShowerTemplate babyShowerTemplate = (BabyShowerTemplate) target;
                // The template number comes from shared preferences rather than from the fragment,
                // so it reflects whatever was last stored there.
                int templateId1 = PrefsManager.getInstance2().getTemplateNumber();
                PdfExporter.createBabyShowerBitmap(babyShowerTemplate.context, babyShowerTemplate.context, templateId1, false, true, babyShowerTemplate.templateRequest);
                // The overlay is a static field shared by all BabyShowerTemplate instances;
                // clearing it first keeps only one download dialog in it when the button is
                // pressed again.
                BabyShowerTemplate.overlay.removeAllViews();
                BabyShowerTemplate.overlay.addView(
                        DialogFactory.createDownloadDialog(babyShowerTemplate.context, babyShowerTemplate.screenWidth, babyShowerTemplate.screenHeight, babyShowerTemplate.themeColor, BabyShowerTemplate.overlay));
                BabyShowerTemplate.overlay.setVisibility(View.VISIBLE); return;

            case 13:
                BirthdayTemplate birthdayTemplate = (BirthdayTemplate) target;
                try {
                    // The name is Birthday_Invitation_ followed by the formatted current time and
                    // .jpg, placed in mypdf under the app's private files directory.
                    String birthdayFileName = "Birthday_Invitation_" + AppUtils.formatTimestamp(System.currentTimeMillis()) + ".jpg";
                    String birthdayMypdfPath = birthdayTemplate.context.getFilesDir() + "/mypdf/";
                    File birthdayMypdfDir = new File(birthdayMypdfPath);
                    // mkdirs returns false when the directory already exists; the result is
                    // ignored because opening the file next fails with an exception if the
                    // directory is really missing.
                    birthdayMypdfDir.mkdirs();
                    File birthdayPdfFile = new File(birthdayMypdfDir, birthdayFileName);
                    // Only the first cached bitmap is written, as JPEG at quality 85. An empty
                    // cache throws, and the catch below swallows it before the dialog is shown.
                    OutputStream birthdayFos = new FileOutputStream(birthdayPdfFile);
                    try {
                        ((Bitmap) BitmapCache.pageBitmaps.get(0)).compress(Bitmap.CompressFormat.JPEG, 85, birthdayFos);
                        birthdayFos.flush();
                    } finally {
                        // Closing in finally releases the stream even when compress or flush
                        // throws.
                        birthdayFos.close();
                    }
                    // The path is stored only once the file has been written.
                    PrefsManager.getInstance2().putDownloadPdfPath(birthdayTemplate.context.getFilesDir() + "/mypdf/" + birthdayFileName);
                    // The dialog is shown before the media store insert, so a failing insert is
                    // caught after the dialog is already visible.
                    BirthdayTemplate.overlay.removeAllViews();
                    BirthdayTemplate.overlay.addView(
                            DialogFactory.createDownloadDialog(birthdayTemplate.context, birthdayTemplate.screenWidth, birthdayTemplate.screenHeight, birthdayTemplate.themeColor, BirthdayTemplate.overlay));
                    BirthdayTemplate.overlay.setVisibility(View.VISIBLE);
                    // insertImage adds a copy to the shared media store; the private copy under
                    // mypdf stays where it was written.
                    MediaStore.Images.Media.insertImage(birthdayTemplate.context.getContentResolver(), birthdayPdfFile.getAbsolutePath(), birthdayPdfFile.getName(), "JPG file");
                } catch (Exception birthdayException) {
                    birthdayException.printStackTrace();
                } return;

            case 14:
                // The four remaining export screens share one helper, and the event name becomes
                // the file name prefix.
                handleSaveAction((DinnerPartyPreview) target, "Dinner Party");
                return;

            case 15:
                handleSaveAction((NewYearPartyPage) target, "New Year Party");
                return;

            case 16:
                handleSaveAction((PartyPage) target, "Party");
                return;

            case 17:
                handleSaveAction((WeddingPage) target, "Wedding");
                return;

            case 18:
                AnniversaryTemplateView anniversaryTemplateView = (AnniversaryTemplateView) target;
                // The scrim is static; the null check covers a screen whose scrim was never set,
                // and the visibility check makes a click on an already hidden scrim leave both the
                // scrim and the bar colours alone.
                if (AnniversaryTemplateView.scrim != null && AnniversaryTemplateView.scrim.getVisibility() == View.VISIBLE) {
                    AnniversaryTemplateView.scrim.setVisibility(View.GONE);
                    // Status and navigation bars both take the screen's theme colour once the
                    // scrim is gone.
                    AppUtils.setStatusAndNavColors(anniversaryTemplateView.context, anniversaryTemplateView.themeColor, anniversaryTemplateView.themeColor);
                } return;

            case 19:
                FarewellTemplatesScreen farewellScreen = (FarewellTemplatesScreen) target;
                // Same pattern as the anniversary branch, acting on FarewellTemplatesScreen's
                // static shield.
                if (FarewellTemplatesScreen.clickShield != null && FarewellTemplatesScreen.clickShield.getVisibility() == View.VISIBLE) {
                    FarewellTemplatesScreen.clickShield.setVisibility(View.GONE);
                    AppUtils.setStatusAndNavColors(farewellScreen.context, farewellScreen.themeColor, farewellScreen.themeColor);
                } return;

            case 20:
                PartyTemplatesScreen partyTemplatesScreen = (PartyTemplatesScreen) target;
                // Same pattern again for PartyTemplatesScreen's static shield and its theme
                // colour.
                if (PartyTemplatesScreen.clickShield != null && PartyTemplatesScreen.clickShield.getVisibility() == View.VISIBLE) {
                    PartyTemplatesScreen.clickShield.setVisibility(View.GONE);
                    AppUtils.setStatusAndNavColors(partyTemplatesScreen.context, partyTemplatesScreen.themeColor, partyTemplatesScreen.themeColor);
                } return;

            default:
                // Every action not matched above lands here, so an unknown value paired with a
                // target that is not a ShareMenuD fails on this cast.
                ShareMenuD shareMenuD = (ShareMenuD) target;
                if (ShareMenuD.clickShield != null && ShareMenuD.clickShield.getVisibility() == View.VISIBLE) {
                    ShareMenuD.clickShield.setVisibility(View.GONE);
                    AppUtils.setStatusAndNavColors(shareMenuD.context, shareMenuD.themeColor, shareMenuD.themeColor);
                    return;
                }
                return;
        }
    }

    /**
     * Writes the bitmap as PNG into the app-private imageDir directory and returns its absolute
     * path. The file is opened even when bitmap is null, leaving an empty file and returning an
     * empty string; the path is set only after compress, so an exception while opening the stream
     * also yields an empty string. Quality 100 has no effect for PNG, which is lossless.
     */
    private String saveImageToInternalStorage(android.graphics.Bitmap bitmap, String filename, Context context) {
        String absolutePath = "";
        java.io.FileOutputStream fos = null;
        // Wrapping the application context resolves the directory against the app rather than the
        // calling screen; getDir creates it when absent, under the name app_imageDir.
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File dir = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File filePath = new File(dir, filename);
        try {
            fos = new FileOutputStream(filePath);
            if (bitmap != null) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fos);
                absolutePath = dir.getAbsolutePath() + "/" + filename;
            }
            fos.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return absolutePath;
    }

    /**
     * Returns the date text as typed, or AppUtils.currentDate when the view's text is null or
     * empty; because dateUpdate splits the result on slashes, the fallback has to use the same
     * day/month/year layout.
     */
    private String getSelectedDate(TextView dateTextView) {
        String selectedDate = "";
        if (dateTextView.getText() != null && !dateTextView.getText().toString().equals(""))
            selectedDate = dateTextView.getText().toString();
        else
            selectedDate = AppUtils.currentDate();
        return selectedDate;
    }

    /**
     * Splits a day/month/year string and formats the parts through a Calendar: "05/03/2024" gives
     * dayName "Tuesday", day "5", month "03" and year "2024". The calendar is lenient, so
     * "31/02/2024" rolls over to 2 March 2024. Fewer than three parts or a non-numeric part
     * throws, nothing here catches it, and the exception leaves onClick before the save runs.
     */
    private void dateUpdate(String selectedDate, InvitationData data) {
        Calendar cal = Calendar.getInstance();
        String[] items1 = selectedDate.split("/");
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(items1[0]));
        // Calendar months are zero-based, so a typed 3 becomes index 2, which is March.
        cal.set(Calendar.MONTH, Integer.parseInt(items1[1]) - 1);
        cal.set(Calendar.YEAR, Integer.parseInt(items1[2]));
        // Locale.ENGLISH keeps the day name in English whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

        // All four values are formatted from the same calendar, so they always describe one date.
        data.setDayName(dateFormat.format(cal.getTime()));
        data.setDay(dayFormat.format(cal.getTime()));
        data.setMonth(monthFormat.format(cal.getTime()));
        data.setYear(yearFormat.format(cal.getTime()));
    }

    /**
     * Same parsing and formats as the InvitationData overload, writing through RenderRequest
     * setters instead.
     */
    private void dateUpdate(String selectedDate, RenderRequest renderRequest) {
        Calendar calendar = Calendar.getInstance();
        String[] items = selectedDate.split("/");
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(items[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(items[1]) - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(items[2]));
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

        renderRequest.setDayName(dayFormat.format(calendar.getTime()));
        renderRequest.setDay(dateFormat.format(calendar.getTime()));
        renderRequest.setMonth(monthFormat.format(calendar.getTime()));
        renderRequest.setYear(yearFormat.format(calendar.getTime()));
    }

    /**
     * Same parsing and formats again, with the results written straight into PartyDetails fields.
     */
    private void dateUpdate(String selectedDate, PartyDetails  partyDetails ) {
        Calendar calender = Calendar.getInstance();
        String[] items = selectedDate.split("/");
        calender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(items[0]));
        calender.set(Calendar.MONTH, Integer.parseInt(items[1]) - 1);
        calender.set(Calendar.YEAR, Integer.parseInt(items[2]));
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

        partyDetails.dayName = (dayFormat.format(calender.getTime()));
        partyDetails.day = (dateFormat.format(calender.getTime()));
        partyDetails.month = (monthFormat.format(calender.getTime()));
        partyDetails.year = (yearFormat.format(calender.getTime()));
    }

    /**
     * Same parsing and formats, with the results written straight into InviteDetails fields; the
     * overload is chosen at compile time from the static type of the details.
     */
    private void dateUpdate(String selectedDate, InviteDetails inviteDetails) {
        Calendar calendar = Calendar.getInstance();
        String[] items = selectedDate.split("/");
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(items[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(items[1]) - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(items[2]));
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

        inviteDetails.dayName = (dayFormat.format(calendar.getTime()));
        inviteDetails.day = (dateFormat.format(calendar.getTime()));
        inviteDetails.month = (monthFormat.format(calendar.getTime()));
        inviteDetails.year = (yearFormat.format(calendar.getTime()));
    }

    /**
     * Writes the first cached page bitmap as a JPEG at quality 85 into mypdf under the app's files
     * directory, records the path, shows the download dialog and inserts the image into the media
     * store. Any exception, including an empty cache or an I/O failure, is printed and ends the
     * method, so every later step is skipped.
     */
    private void handleSaveAction(BaseInvitationFragment fragment, String eventName) {
        try {
            String baseName = "_Invitation_";
            String timestamp = AppUtils.formatTimestamp(System.currentTimeMillis());
            // With eventName "Wedding" the name is Wedding_Invitation_ followed by the timestamp
            // and .jpg.
            String fullFileName = eventName + baseName + timestamp + ".jpg";
            String mypdfDir = fragment.context.getFilesDir() + "/mypdf/";
            File dirFile = new File(mypdfDir);
            dirFile.mkdirs();
            File outputFile = new File(dirFile, fullFileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            try {
                ((Bitmap) BitmapCache.pageBitmaps.get(0)).compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                outputStream.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                outputStream.close();
            }
            // The path is stored only once the file has been written.
            PrefsManager.getInstance2().putDownloadPdfPath(fragment.context.getFilesDir() + "/mypdf/" + fullFileName);

            // Each page type keeps its own static overlay, so the type test picks which one gets
            // the dialog; a fragment of any other subclass still gets the file and the media store
            // entry, but no dialog.
            if (fragment instanceof DinnerPartyPreview) {
                DinnerPartyPreview.overlay.removeAllViews();
                DinnerPartyPreview.overlay.addView(DialogFactory.createDownloadDialog(fragment.context, fragment.screenWidth, fragment.screenHeight, fragment.themeColor, DinnerPartyPreview.overlay));
                DinnerPartyPreview.overlay.setVisibility(View.VISIBLE);
            } else if (fragment instanceof NewYearPartyPage) {
                NewYearPartyPage.overlay.removeAllViews();
                NewYearPartyPage.overlay.addView(DialogFactory.createDownloadDialog(fragment.context, fragment.screenWidth, fragment.screenHeight, fragment.themeColor, NewYearPartyPage.overlay));
                NewYearPartyPage.overlay.setVisibility(View.VISIBLE);
            } else if (fragment instanceof PartyPage) {
                PartyPage.overlay.removeAllViews();
                PartyPage.overlay.addView(DialogFactory.createDownloadDialog(fragment.context, fragment.screenWidth, fragment.screenHeight, fragment.themeColor, PartyPage.overlay));
                PartyPage.overlay.setVisibility(View.VISIBLE);
            } else if (fragment instanceof WeddingPage) {
                WeddingPage.overlay.removeAllViews();
                WeddingPage.overlay.addView(DialogFactory.createDownloadDialog(fragment.context, fragment.screenWidth, fragment.screenHeight, fragment.themeColor, WeddingPage.overlay));
                WeddingPage.overlay.setVisibility(View.VISIBLE);
            }
            // Inserted last, after the dialog is visible, so a failure here is only printed.
            MediaStore.Images.Media.insertImage(fragment.context.getContentResolver(),
                    outputFile.getAbsolutePath(),
                    outputFile.getName(), "JPG file"
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
