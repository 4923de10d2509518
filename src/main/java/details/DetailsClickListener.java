/*
 * Handles taps for the event details screens with one View.OnClickListener class whose integer
 * kind picks the action in a switch. Kinds reset a form's photo slot, call the activity's
 * navigateBack, hide the keyboard, test a page's overlay, or build one of six details forms. Each
 * builder sets BitmapCache.currentScreen, creates and initializes a holder, makes it the back
 * handler, sets its templateId and clears its static bitmap. It then builds the view tree, fills
 * the fields from the record its dataSource returns for that templateId, and shows the root
 * layout. Form views and bitmaps sit in static holder fields, which the photo-reset kinds later
 * change.
 */
package details;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.geometry.BabyShowerTemplate;
import app.geometry.CardPreviewScreen;
import app.geometry.DinnerPartyPreview;
import app.geometry.DrawingHelper;
import app.geometry.EngagementPreview;
import app.geometry.HouseWarmingPage;
import app.geometry.NewYearPartyPage;
import app.geometry.WeddingPage;
import app.invitation.actions.ActionClickListener;
import app.invitation2.DetailsClickHandler;
import com.google.android.material.textfield.TextInputLayout;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import app.text.AppUtils;
import cache.BitmapCache;
import ui.listeners.ClickDispatcher;
import app.invitation3.InvitationUtils;

/**
 * An instance carries only its final kind, so one object can be attached to any number of views
 * and acts the same on each. The public constants below are the instances this file hands out.
 * What a constant does is fixed by the number passed to its constructor, not by its name, so read
 * the matching case in onClick before attaching one to a view.
 */
public final class DetailsClickListener implements View.OnClickListener {

    /**
     * Read only by the switch in onClick. Values 0 to 27 each have their own case. 28, and any
     * other value including negative ones, falls into default and navigates back.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check. A kind with no case behaves like default, so a
     * new action needs both a constant and a case with the same number.
     */
    public DetailsClickListener(int kind) { this.kind = kind; }
    /**
     * Twenty-nine shared instances with kinds 0 to 28, each number used once. In this file kind 2
     * serves the birthday form's back arrow, kind 3 the birthday gender dropdown, kind 7 the new
     * year back arrow, kind 8 the new year remove-photo button and kind 9 the wedding back arrow.
     * Kinds 11, 14, 15, 21, 23 and 26 build a details form. Changing a constant's number changes
     * what every view holding it does.
     */
    public static final DetailsClickListener
            clearDinnerPhoto=new DetailsClickListener(0),
            navigateBackA = new DetailsClickListener(1),
            navigateBackB = new DetailsClickListener(2),
            reloadDetailsA = new DetailsClickListener(3),
            reloadDetailsB = new DetailsClickListener(4),
            clearAnniversaryPhoto=new DetailsClickListener(5),
            clearSecondaryPhoto=new DetailsClickListener(6),
            navigateBackC = new DetailsClickListener(7),
            clearNewYearPhoto=new DetailsClickListener(8),
            navigateBackD = new DetailsClickListener(9),
            showOverlayC = new DetailsClickListener(10),
            openAnniversaryDetails = new DetailsClickListener(11),
            navigateBackE = new DetailsClickListener(12),
            showOverlayD = new DetailsClickListener(13),
            openBirthdayDetails = new DetailsClickListener(14),
            openDinnerDetails = new DetailsClickListener(15),
            navigateBackF = new DetailsClickListener(16),
            clearBirthdayPhoto=new DetailsClickListener(17),
            navigateBackG = new DetailsClickListener(18),
            showOverlayE = new DetailsClickListener(19),
            showOverlayF = new DetailsClickListener(20),
            clearWeddingPhoto=new DetailsClickListener(21),
            navigateBackH = new DetailsClickListener(22),
            showOverlayG = new DetailsClickListener(23),
            navigateBackI = new DetailsClickListener(24),
            navigateBackJ = new DetailsClickListener(25),
            showOverlayH = new DetailsClickListener(26),
            openWeddingDetails = new DetailsClickListener(27),
            navigateBackK = new DetailsClickListener(28);

    /**
     * The View argument is never read, so the same instance gives the same result whichever view
     * was tapped. Every case ends in break, so one action runs per tap, and default covers every
     * kind without its own case.
     */
    @Override
    public void onClick(View v) {
        // kind selects which action this shared listener performs
        switch (kind) {
            // Resets the baby shower form's photo slot. The default picture goes back in the view,
            // the remove button is hidden and the held bitmap is dropped. All three change
            // together so the view, the button and the bitmap stay in step. INVISIBLE rather than
            // GONE keeps the button's space, so the picture does not shift.
            case 0:
                BabyShowerDetailsScreen.photoView.setImageResource(R.drawable.default_profile_pic);
                BabyShowerDetailsScreen.removePhotoButton.setVisibility(View.INVISIBLE);
                BabyShowerDetailsScreen.photoBitmap = null;
                break;
            // Kinds 1 and 2 only call navigateBack on the activity held in MainActivity.instance.
            // The birthday form's back arrow uses kind 2. If MainActivity.instance is null, this
            // call throws NullPointerException, as in every navigate case below.
            case 1:
                MainActivity.instance.navigateBack();
                break;
            case 2:
                MainActivity.instance.navigateBack();
                break;
            // Kinds 3 and 4 only call AppUtils.hideKeyboard and touch no form state. Kind 3 is the
            // click listener of the birthday form's gender dropdown, so tapping that dropdown
            // hides the keyboard.
            case 3:
                AppUtils.hideKeyboard();

                break;
            case 4:
                AppUtils.hideKeyboard();

                break;
            // Same three-step reset as kind 0, applied to the engagement form's statics.
            case 5:
                EngagementDetailsScreen.photoView.setImageResource(R.drawable.default_profile_pic);
                EngagementDetailsScreen.removePhotoButton.setVisibility(View.INVISIBLE);
                EngagementDetailsScreen.photoBitmap = null;
                break;
            // Same three-step reset, applied to the farewell form's statics.
            case 6:
                FarewellDetailsScreen.photoView.setImageResource(R.drawable.default_profile_pic);
                FarewellDetailsScreen.removePhotoButton.setVisibility(View.INVISIBLE);
                FarewellDetailsScreen.photoBitmap = null;
                break;
            // Kind 7 is the back arrow of the form built by showNewYearDetails and only navigates
            // back.
            case 7:
                MainActivity.instance.navigateBack();
                break;
            // Resets the ContactCardEditor photo slot used by the new year form: default picture,
            // hidden remove button, no held bitmap. This instance is that form's remove-button
            // listener, so the button clears the slot it sits in. Because the fields are static,
            // it acts on whatever views the latest showNewYearDetails call stored there.
            case 8:
                ContactCardEditor.photoView.setImageResource(R.drawable.default_profile_pic);
                ContactCardEditor.removePhotoButton.setVisibility(View.INVISIBLE);
                ContactCardEditor.photoBitmap = null;
                break;
            // Kind 9 is the wedding form's back arrow and only navigates back.
            case 9:
                MainActivity.instance.navigateBack();
                break;
            case 10:
                // The null test runs first and && stops there, so getVisibility is never called on
                // a null overlay. The same guarded pattern repeats for kinds 13, 16, 17, 20, 22
                // and 25, each with its own page's static overlay.
                if(CardPreviewScreen.overlay!=null && CardPreviewScreen.overlay.getVisibility() == View.VISIBLE)
                    CardPreviewScreen.overlay.setVisibility(View.VISIBLE);
                break;
            case 11:
                // Kind 11 builds the anniversary form on a BirthdayFormHolder. A switch body is
                // one block, so the locals declared in this case stay in scope for later cases.
                // Case 14 assigns new values to mainLayout, header, ic, t and the rest instead of
                // declaring them again, so these declarations have to stay in this case or case 14
                // no longer compiles.
                BitmapCache.currentScreen = "ANNIVERSARY_DETAILS_VIEW";
                BirthdayFormHolder anniversaryScreen = new BirthdayFormHolder();
                // initialize() runs before any of the holder's context, screenWidth, screenHeight,
                // colour, spacing or dataSource fields are read below. Moving a read above it
                // would use those fields before initialize() has run.
                anniversaryScreen.initialize();
                // The holder becomes the activity's back handler before its layout is shown,
                // replacing whatever handler the previous screen had set.
                MainActivity.instance.backHandler=anniversaryScreen;
                // This value is passed to findAnniversary below and selects which stored
                // record fills the form.
                anniversaryScreen.templateId = "456203";

                // The static bitmap is cleared before the record is read. If the record has no
                // photo path, nothing below sets it, so without this line a bitmap from an earlier
                // visit would stay behind while the view shows the default picture.
                BirthdayFormHolder.photoBitmap = null;

                // Root of the screen. It fills its parent and is the view handed to
                // AppUtils.showView at the end. Everything else is nested inside opLayout.
                RelativeLayout mainLayout = new RelativeLayout(anniversaryScreen.context);
                mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                // A vertical column holding the header and then the scroll area. Color.parseColor
                // throws IllegalArgumentException unless backgroundColor is six or eight hex
                // digits, so a bad colour value stops the build at this step. The weight sum of 1
                // lets the scroll view's weight of 1 take all the height left below the
                // fixed-height header.
                LinearLayout opLayout = new LinearLayout(anniversaryScreen.context);
                opLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                opLayout.setBackgroundColor(Color.parseColor("#" + anniversaryScreen.backgroundColor));
                opLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                opLayout.setOrientation(LinearLayout.VERTICAL);
                opLayout.setWeightSum(1f);
                mainLayout.addView(opLayout);

                // Horizontal padding of the header is 2% of screenWidth, multiplied before the
                // integer division so only one truncation happens. A screenWidth of 1080 gives
                // 1080 * 2 / 100 = 21.
                int p = anniversaryScreen.screenWidth * 2 / 100;

                LinearLayout header = new LinearLayout(anniversaryScreen.context);
                // The header has a fixed height of 6% of screenHeight. A screenHeight of 2340
                // gives 140, and the same value is used for the icon size below so the icons fill
                // the header's height.
                header.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, anniversaryScreen.screenHeight * 6 / 100));
                header.setWeightSum(1f);
                header.setPadding(p, 0, p, 0);
                header.setGravity(Gravity.CENTER_VERTICAL);
                DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), anniversaryScreen.themeColor, header);

                int imageSize = anniversaryScreen.screenHeight * 6 / 100;
                // The back and done icons are squares of imageSize with 15% of it as inner
                // padding. With screenHeight 2340, imageSize is 140 and padding is 140 * 15 / 100
                // = 21, which leaves a 98 pixel drawing area inside each icon.
                int padding = (imageSize * 15) / 100;

                ImageView ic = new ImageView(anniversaryScreen.context);
                // The arrow drawable is drawn turned by 180 degrees at imageSize by imageSize and
                // then given the same inner padding as the done button.
                DrawingHelper.setIconWithRotation(imageSize, imageSize, ic, R.drawable.arrow, 180);
                ic.setPadding(padding, padding, padding, padding);
                header.addView(ic);

                // This form's back arrow goes to DetailsClickHandler.ACTION_3, not to one of this
                // class's constants.
                ic.setOnClickListener(DetailsClickHandler.ACTION_3);
                TextView t = new TextView(anniversaryScreen.context);
                // Width 0 with weight 1 under the header's weight sum of 1 gives the title all the
                // width left between the arrow and the done button, and the centre gravity keeps
                // the text in the middle of that space.
                t.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT, 1f));
                t.setText(anniversaryScreen.context.getResources().getString(R.string.anniversary_details));
                AppUtils.styleLabel(t, 20, 0, "ffffff", null, 1);
                t.setGravity(Gravity.CENTER);
                t.setPadding(padding, 0, padding, 0);
                header.addView(t);

                // The done button is kept on the holder. Its click listener is attached only at
                // the end of this case, after every field exists and the stored record has been
                // loaded into them.
                anniversaryScreen.doneButton = new ImageView(anniversaryScreen.context);
                LinearLayout.LayoutParams doneParams =new LinearLayout.LayoutParams(imageSize, imageSize);

                anniversaryScreen.doneButton.setLayoutParams(doneParams);
                anniversaryScreen.doneButton.setImageResource(R.drawable.right);
                anniversaryScreen.doneButton.setPadding(padding, padding, padding, padding);
                header.addView(anniversaryScreen.doneButton);

                opLayout.addView(header);

                ScrollView mainScrollView=new ScrollView(anniversaryScreen.context);
                // Height WRAP_CONTENT with weight 1 gives the scroll view all the height below the
                // header. A long form then scrolls while the header stays in place.
                mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
                mainScrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
                opLayout.addView(mainScrollView);

                LinearLayout scrollViewLayout=new LinearLayout(anniversaryScreen.context);
                scrollViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                scrollViewLayout.setOrientation(LinearLayout.VERTICAL);
                scrollViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                mainScrollView.addView(scrollViewLayout);

                LinearLayout fieldLayout=new LinearLayout(anniversaryScreen.context);
                // The field column is 96% of screenWidth. For 1080 that is 1036.8, truncated to
                // 1036, which leaves 2% on each side.
                LinearLayout.LayoutParams fieldParams =new LinearLayout.LayoutParams(anniversaryScreen.screenWidth*96/100,LinearLayout.LayoutParams.WRAP_CONTENT);

                fieldLayout.setLayoutParams(fieldParams);

                int fieldMargin = anniversaryScreen.screenWidth * 2 / 100;
                // The margins are set after setLayoutParams and still take effect, because the
                // view keeps this same LayoutParams object and reads it at layout time. With
                // screenWidth 1080 the top and bottom margins are 21.
                fieldParams.setMargins(0, fieldMargin, 0, fieldMargin);

                fieldLayout.setOrientation(LinearLayout.VERTICAL);
                fieldLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                scrollViewLayout.addView(fieldLayout);

                // Layout params for the upload block: fieldWidth wide, with half of fieldSpacing
                // above and below. A fieldSpacing of 21 gives 10 on each side, because integer
                // division drops the remainder. This object must exist before
                // uploadContainer.setLayoutParams reads it further down.
                anniversaryScreen.itemParams=new LinearLayout.LayoutParams(anniversaryScreen.fieldWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                int s = anniversaryScreen.fieldSpacing / 2;
                anniversaryScreen.itemParams.setMargins(0, s, 0, s);

                LayoutInflater layoutInflater = (LayoutInflater) anniversaryScreen.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Each text field is a fresh copy of customize_textinputlayout inflated with no
                // parent, so layout_ attributes on the XML root are not applied and the column's
                // defaults are used. The (LinearLayout) casts below need that root to be a
                // LinearLayout, or a ClassCastException is thrown before addView runs.
                View groomNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout inputLayout =groomNameView.findViewById(R.id.customized_TIL);
                inputLayout.setHint("Groom Name");

                // Every copy uses the same ids, customized_TIL and customized_TIET. findViewById
                // searches only the copy it is called on, so each lookup returns that field's own
                // views and not an earlier field's.
                anniversaryScreen.groomNameInput =groomNameView.findViewById(R.id.customized_TIET);
                // The multi-line flag lets the field hold text over more than one line. The same
                // flag is combined with the input class on every field of the six forms.
                anniversaryScreen.groomNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) groomNameView);

                View brideNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                inputLayout =brideNameView.findViewById(R.id.customized_TIL);
                inputLayout.setHint("Bride Name");

                anniversaryScreen.brideNameInput =brideNameView.findViewById(R.id.customized_TIET);
                anniversaryScreen.brideNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) brideNameView);

                View marriageYearView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                inputLayout =marriageYearView.findViewById(R.id.customized_TIL);
                // The year typed here is loaded from details.years further down.
                inputLayout.setHint("Anniversary Year");

                anniversaryScreen.anniversaryYearInput =marriageYearView.findViewById(R.id.customized_TIET);
                // The number input class brings up a numeric keyboard for the years field.
                anniversaryScreen.anniversaryYearInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                InputFilter[] FilterArray = new InputFilter[1];
                // At most two characters. InputFilter.LengthFilter also runs on setText, so a
                // longer stored years value is cut to its first two characters when loaded.
                // setFilters replaces any filters the inflated layout declared.
                FilterArray[0] = new InputFilter.LengthFilter(2);
                anniversaryScreen.anniversaryYearInput.setFilters(FilterArray);
                fieldLayout.addView((LinearLayout) marriageYearView);

                View contactNumberView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                inputLayout =contactNumberView.findViewById(R.id.customized_TIL);
                inputLayout.setHint("Contact Number");

                anniversaryScreen.contactNumberInput =contactNumberView.findViewById(R.id.customized_TIET);
                anniversaryScreen.contactNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) contactNumberView);

                View dateView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout til = dateView.findViewById(R.id.customized_TIL);
                // The date field gets both a hint and helper text showing the expected
                // day/month/year layout. The time field below is set up the same way with its own
                // example.
                DrawingHelper.setHintAndHelper(til, "Date", true, "Ex. 12/11/2023");

                anniversaryScreen.dateInput = dateView.findViewById(R.id.customized_TIET);
                anniversaryScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                // One DatePickerHelper, numbered 0 for this form, is shared by the click listener
                // and the focus listener set below, so both work on the same helper and the same
                // holder.
                DatePickerHelper date = new DatePickerHelper(anniversaryScreen,0);
                // This replaces the text input type set just above. With TYPE_NULL the field opens
                // no soft keyboard, so the click and focus listeners attached next are how the
                // field responds to the user.
                anniversaryScreen.dateInput.setInputType(InputType.TYPE_NULL);

                anniversaryScreen.dateInput.setOnClickListener(
                        new DateClickListener(anniversaryScreen, date,0));
                anniversaryScreen.dateInput.setOnFocusChangeListener(
                        new DateFocusListener(anniversaryScreen, date,0));
                // The date field goes in after contact number and before time, so it sits fifth in
                // the column.
                fieldLayout.addView((LinearLayout) dateView);

                View timeView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                til = timeView.findViewById(R.id.customized_TIL);
                DrawingHelper.setHintAndHelper(til, "Time", true, "Ex. 07:00 PM");

                anniversaryScreen.timeInput = timeView.findViewById(R.id.customized_TIET);
                anniversaryScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) timeView);

                View messageView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                inputLayout =messageView.findViewById(R.id.customized_TIL);
                inputLayout.setHint("Venue");

                anniversaryScreen.venueInput =messageView.findViewById(R.id.customized_TIET);
                // The venue field is held in the local messageView. Only the hint and the holder's
                // venueInput say what it is.
                anniversaryScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) messageView);

                // The upload block is a vertical column: the square photo area on top and the
                // upload label under it, spaced by itemParams.
                LinearLayout uploadContainer = new LinearLayout(anniversaryScreen.context);
                uploadContainer.setLayoutParams(anniversaryScreen.itemParams);
                uploadContainer.setOrientation(LinearLayout.VERTICAL);
                RelativeLayout uploadLayout = new RelativeLayout(anniversaryScreen.context);
                // The photo area is a square of 13% of screenHeight, 304 for 2340. Its transparent
                // background lets the form colour show around the photo.
                uploadLayout.setLayoutParams(new RelativeLayout.LayoutParams(anniversaryScreen.screenHeight * 13 / 100, anniversaryScreen.screenHeight * 13 / 100));
                uploadLayout.setBackgroundColor(Color.TRANSPARENT);
                uploadContainer.addView(uploadLayout);

                BirthdayFormHolder.photoView = new ImageView(anniversaryScreen.context);
                // The photo is 10% of screenHeight, 234 for 2340, centred in the area. addRule is
                // called after setLayoutParams and still applies, because the view holds this same
                // params object.
                RelativeLayout.LayoutParams it = new RelativeLayout.LayoutParams(anniversaryScreen.screenHeight * 10 / 100, anniversaryScreen.screenHeight * 10 / 100);
                BirthdayFormHolder.photoView.setLayoutParams(it);
                it.addRule(RelativeLayout.CENTER_IN_PARENT);
                BirthdayFormHolder.photoView.setImageResource(R.drawable.default_profile_pic);
                uploadLayout.addView(BirthdayFormHolder.photoView);

                BirthdayFormHolder.removePhotoButton = new ImageView(anniversaryScreen.context);
                it = new RelativeLayout.LayoutParams(anniversaryScreen.screenHeight * 3 / 100, anniversaryScreen.screenHeight * 3 / 100);
                BirthdayFormHolder.removePhotoButton.setLayoutParams(it);
                // The remove button is 3% of screenHeight, 70 for 2340, pinned to the top right
                // with raw pixel margins of 10. In the 304 area the centred 234 photo spans 35 to
                // 269 across and down. The button spans 224 to 294 across and 10 to 80 down, so it
                // sits over the photo's top right corner.
                it.setMargins(0, 10, 10, 0);
                it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                BirthdayFormHolder.removePhotoButton.setImageResource(R.drawable.ic_close_red);
                // The button starts hidden and is shown only when a stored photo is loaded at the
                // end of this case, so a form with no saved photo does not offer to remove the
                // default picture.
                BirthdayFormHolder.removePhotoButton.setVisibility(View.INVISIBLE);

                uploadLayout.addView(BirthdayFormHolder.removePhotoButton);
                AppUtils.setOvalBackground(BirthdayFormHolder.removePhotoButton,"4D000000", "000000",0);

                TextView uploadLabel = new TextView(anniversaryScreen.context);
                uploadLabel.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, anniversaryScreen.screenHeight * 4 / 100));
                int sp = anniversaryScreen.labelPadding;
                // The label padding is four times labelPadding at the sides and once at top and
                // bottom. A labelPadding of 5 gives 20, 5, 20, 5.
                uploadLabel.setPadding(sp * 4, sp, sp * 4, sp);
                AppUtils.styleLabel(uploadLabel, 12, 0, anniversaryScreen.textColor, null, 0);
                uploadContainer.addView(uploadLabel);

                uploadLabel.setText("Upload Image (only .jpg Format)");
                uploadLabel.setGravity(Gravity.CENTER_VERTICAL);
                AppUtils.setPillBackground(uploadLabel, anniversaryScreen.borderColor, anniversaryScreen.fillColor);
                // Taps anywhere on the upload block go to ClickDispatcher number 5 with this
                // holder. The remove button goes to DetailsClickHandler.ACTION_4.
                uploadContainer.setOnClickListener(new ClickDispatcher(anniversaryScreen, 5));
                BirthdayFormHolder.removePhotoButton.setOnClickListener(DetailsClickHandler.ACTION_4);
                fieldLayout.addView(uploadContainer);

                // The saved anniversary record is looked up by the templateId set at the start. A
                // null result skips both filling blocks and leaves empty fields, the default
                // picture and a hidden remove button.
                anniversaryScreen.details = anniversaryScreen.dataSource.findAnniversary(anniversaryScreen.templateId);
                if (anniversaryScreen.details != null) {
                    anniversaryScreen.groomNameInput.setText(anniversaryScreen.details.getGroomName());
                    anniversaryScreen.brideNameInput.setText(anniversaryScreen.details.getBrideName());
                    // details.years carries the years married. The two-character filter above
                    // applies to it.
                    anniversaryScreen.anniversaryYearInput.setText(anniversaryScreen.details.years);
                    anniversaryScreen.contactNumberInput.setText(anniversaryScreen.details.getContactNumber());
                    // The builder holds day, slash, month, slash from the record, for example
                    // "12/11/" for day 12 and month 11. It is then passed with the record to
                    // k_2.D, and the returned text goes into the date field.
                    StringBuilder dateBuilder = new StringBuilder().append(anniversaryScreen.details.getDay()).append("/").append(anniversaryScreen.details.getMonth()).append("/");
                    String dateText = androidx.activity.k_2.D(anniversaryScreen.details, dateBuilder);
                    anniversaryScreen.dateInput.setText(dateText);
                    anniversaryScreen.timeInput.setText(anniversaryScreen.details.getTime());
                    anniversaryScreen.venueInput.setText(anniversaryScreen.details.getVenue());

                }
                if (anniversaryScreen.details != null) {
                    String imagePath = anniversaryScreen.details.photoPath;
                    // Only a non-null, non-empty path is loaded. loadImage receives photoView and
                    // the path, and its return value becomes the static bitmap. The remove button
                    // is shown in the same step, so view, button and bitmap stay in step.
                    if (imagePath != null && !imagePath.equals("")) {
                        BirthdayFormHolder.photoBitmap = AppUtils.loadImage(BirthdayFormHolder.photoView, anniversaryScreen.details.photoPath);
                        BirthdayFormHolder.removePhotoButton.setVisibility(View.VISIBLE);
                    }
                }
                // Done goes to ActionClickListener number 3, from the imported
                // app.invitation.actions package, and is attached only after every field holds its
                // stored value.
                anniversaryScreen.doneButton.setOnClickListener(new ActionClickListener(anniversaryScreen, 3));
                // This string must match BitmapCache.currentScreen as set at the start of this case.
                AppUtils.showView(mainLayout, "ANNIVERSARY_DETAILS_VIEW");

                break;
            case 12:
                MainActivity.instance.navigateBack();
                break;
            case 13:
                if(BabyShowerTemplate.overlay!=null && BabyShowerTemplate.overlay.getVisibility() == View.VISIBLE)
                    BabyShowerTemplate.overlay.setVisibility(View.VISIBLE);
                break;
            case 14:
                // Kind 14 builds the birthday form on a BirthdayDetailsForm holder. It follows
                // kind 11's steps in the same order, reusing the locals that case declared.
                BitmapCache.currentScreen = "BIRTHDAY_DETAILS_VIEW";
                BirthdayDetailsForm birthdayScreen = new BirthdayDetailsForm();
                birthdayScreen.initialize();
                MainActivity.instance.backHandler = birthdayScreen;
                // This key is passed to findBirthday below and differs from the anniversary key,
                // so each form reads its own record.
                birthdayScreen.templateId = "456201";

                // Cleared for the same reason as in kind 11: a record without a photo path would
                // otherwise keep an old bitmap.
                BirthdayDetailsForm.photoBitmap = null;

                // From here the layout steps repeat kind 11 with this holder's sizes and colours,
                // so the same worked numbers apply for equal screen sizes.
                mainLayout = new RelativeLayout(birthdayScreen.context);
                mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                opLayout = new LinearLayout(birthdayScreen.context);
                opLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                opLayout.setBackgroundColor(Color.parseColor("#" + birthdayScreen.backgroundColor));
                opLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                opLayout.setOrientation(LinearLayout.VERTICAL);
                opLayout.setWeightSum(1f);
                mainLayout.addView(opLayout);

                p = birthdayScreen.screenWidth * 2 / 100;

                header = new LinearLayout(birthdayScreen.context);
                header.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, birthdayScreen.screenHeight * 6 / 100));
                header.setWeightSum(1f);
                header.setPadding(p, 0, p, 0);
                header.setGravity(Gravity.CENTER_VERTICAL);
                DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), birthdayScreen.themeColor, header);

                imageSize = birthdayScreen.screenHeight * 6 / 100;
                padding = (imageSize * 15) / 100;

                ic = new ImageView(birthdayScreen.context);
                DrawingHelper.setIconWithRotation(imageSize, imageSize, ic, R.drawable.arrow, 180);
                ic.setPadding(padding, padding, padding, padding);
                header.addView(ic);

                // This form's back arrow uses navigateBackB, kind 2, which calls navigateBack.
                ic.setOnClickListener(navigateBackB);
                t = new TextView(birthdayScreen.context);
                t.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT, 1f));
                t.setText(birthdayScreen.context.getResources().getString(R.string.birthday_details));
                AppUtils.styleLabel(t, 20, 0, "ffffff", null, 1);
                t.setGravity(Gravity.CENTER);
                t.setPadding(padding, 0, padding, 0);
                header.addView(t);

                birthdayScreen.doneButton = new ImageView(birthdayScreen.context);
                doneParams =new LinearLayout.LayoutParams(imageSize, imageSize);

                birthdayScreen.doneButton.setLayoutParams(doneParams);
                birthdayScreen.doneButton.setImageResource(R.drawable.right);
                birthdayScreen.doneButton.setPadding(padding, padding, padding, padding);
                header.addView(birthdayScreen.doneButton);

                opLayout.addView(header);

                mainScrollView=new ScrollView(birthdayScreen.context);
                mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
                mainScrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
                opLayout.addView(mainScrollView);

                scrollViewLayout=new LinearLayout(birthdayScreen.context);
                scrollViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                scrollViewLayout.setOrientation(LinearLayout.VERTICAL);
                scrollViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                mainScrollView.addView(scrollViewLayout);

                fieldLayout=new LinearLayout(birthdayScreen.context);
                fieldParams =new LinearLayout.LayoutParams(birthdayScreen.screenWidth*96/100,LinearLayout.LayoutParams.WRAP_CONTENT);

                fieldLayout.setLayoutParams(fieldParams);

                fieldMargin = birthdayScreen.screenWidth * 2 / 100;
                fieldParams.setMargins(0, fieldMargin, 0, fieldMargin);

                fieldLayout.setOrientation(LinearLayout.VERTICAL);
                fieldLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                scrollViewLayout.addView(fieldLayout);

                // Upload-block params rebuilt from this holder's fieldWidth and fieldSpacing. They
                // must be in place before uploadContainer reads them.
                birthdayScreen.itemParams=new LinearLayout.LayoutParams(birthdayScreen.fieldWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                s = birthdayScreen.fieldSpacing / 2;
                birthdayScreen.itemParams.setMargins(0, s, 0, s);

                layoutInflater = (LayoutInflater) birthdayScreen.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Birthday fields, top to bottom: full name, age, gender, contact number, date,
                // time, venue and the upload block. The column shows them in the order they are
                // added.
                View nameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                inputLayout =nameView.findViewById(R.id.customized_TIL);
                inputLayout.setHint("Full Name");

                birthdayScreen.fullNameInput =nameView.findViewById(R.id.customized_TIET);
                birthdayScreen.fullNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) nameView);

                View ageView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                inputLayout =ageView.findViewById(R.id.customized_TIL);
                inputLayout.setHint("Age");

                birthdayScreen.ageInput =ageView.findViewById(R.id.customized_TIET);
                birthdayScreen.ageInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                FilterArray = new InputFilter[1];
                // Age allows at most three characters, so up to 999. InputFilter.LengthFilter also
                // trims text set in code, so a stored age of "1000" would show as "100".
                FilterArray[0] = new InputFilter.LengthFilter(3);
                birthdayScreen.ageInput.setFilters(FilterArray);
                fieldLayout.addView((LinearLayout) ageView);

                // The gender field comes from customize_textinputlayout2, whose views are found by
                // customized_TIL_DropDown and AutoCompleteTextview instead of the ids used for
                // plain text fields.
                View dropdownView = layoutInflater.inflate(R.layout.customize_textinputlayout2, null);
                TextInputLayout dropdownLayout =dropdownView.findViewById(R.id.customized_TIL_DropDown);
                dropdownLayout.setHint("Gender");

                birthdayScreen.genderDropdown =dropdownView.findViewById(R.id.AutoCompleteTextview);
                // Tapping the dropdown runs reloadDetailsA, kind 3, which only hides the keyboard.
                birthdayScreen.genderDropdown.setOnClickListener(DetailsClickListener.reloadDetailsA);
                // The drop-down list gets the boarder drawable as its background, loaded through
                // ResourcesCompat.DrawableLoader with the context's theme.
                birthdayScreen.genderDropdown.setDropDownBackgroundDrawable(app.color.ResourcesCompat.DrawableLoader.getDrawable(birthdayScreen.context.getResources(),R.drawable.boarder,birthdayScreen.context.getTheme()));

                // Order matters. The load below maps details.gender to items 0, 1 and 2 of this array.
                String[] reason = new String[]{"Male", "Female", "Other"};
                // Each choice is shown in a spinner_item row. The adapter is kept on the holder so
                // the load below can take items 0, 1 and 2 from it.
                birthdayScreen.genderAdapter = new ArrayAdapter<String>(
                        birthdayScreen.context, R.layout.spinner_item,reason );
                birthdayScreen.genderDropdown.setAdapter(birthdayScreen.genderAdapter);
                fieldLayout.addView((LinearLayout) dropdownView);

                contactNumberView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                inputLayout =contactNumberView.findViewById(R.id.customized_TIL);
                inputLayout.setHint("Contact Number");

                birthdayScreen.contactNumberInput =contactNumberView.findViewById(R.id.customized_TIET);
                birthdayScreen.contactNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) contactNumberView);

                dateView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                til = dateView.findViewById(R.id.customized_TIL);
                DrawingHelper.setHintAndHelper(til, "Date", true, "Ex. 12/11/2023");

                // The birthday date field follows the same TYPE_NULL set-up as the anniversary
                // one, but with its own listener classes.
                birthdayScreen.dateInput = dateView.findViewById(R.id.customized_TIET);
                birthdayScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                // This form uses a DatePickerHelper, shared by the click listener and the focus
                // listener below.
                DatePickerHelper eventDate = new DatePickerHelper(birthdayScreen,6);
                birthdayScreen.dateInput.setInputType(InputType.TYPE_NULL);

                // This ActionClickListener is the one in app.ui.dialog. It is written out in full
                // because the simple name refers to the imported app.invitation.actions class used
                // for the done button.
                birthdayScreen.dateInput.setOnClickListener(
                        new app.ui.dialog.ActionClickListener(birthdayScreen, eventDate,2));
                birthdayScreen.dateInput.setOnFocusChangeListener(
                        new DateFocusListener(birthdayScreen, eventDate,1));
                fieldLayout.addView((LinearLayout) dateView);

                timeView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                til = timeView.findViewById(R.id.customized_TIL);
                DrawingHelper.setHintAndHelper(til, "Time", true, "Ex. 07:00 PM");

                birthdayScreen.timeInput = timeView.findViewById(R.id.customized_TIET);
                birthdayScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) timeView);

                View venueView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
                inputLayout =venueView.findViewById(R.id.customized_TIL);
                inputLayout.setHint("Venue");

                birthdayScreen.venueInput =venueView.findViewById(R.id.customized_TIET);
                birthdayScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                fieldLayout.addView((LinearLayout) venueView);

                uploadContainer = new LinearLayout(birthdayScreen.context);
                uploadContainer.setLayoutParams(birthdayScreen.itemParams);
                uploadContainer.setOrientation(LinearLayout.VERTICAL);
                uploadLayout = new RelativeLayout(birthdayScreen.context);
                uploadLayout.setLayoutParams(new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 13 / 100, birthdayScreen.screenHeight * 13 / 100));
                uploadLayout.setBackgroundColor(Color.TRANSPARENT);
                uploadContainer.addView(uploadLayout);

                // The photo view and remove button are stored in BirthdayDetailsForm's static
                // fields, replacing any from an earlier build of this form.
                BirthdayDetailsForm.photoView = new ImageView(birthdayScreen.context);
                it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 10 / 100, birthdayScreen.screenHeight * 10 / 100);
                BirthdayDetailsForm.photoView.setLayoutParams(it);
                it.addRule(RelativeLayout.CENTER_IN_PARENT);
                BirthdayDetailsForm.photoView.setImageResource(R.drawable.default_profile_pic);
                uploadLayout.addView(BirthdayDetailsForm.photoView);

                BirthdayDetailsForm.removePhotoButton = new ImageView(birthdayScreen.context);
                it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 3 / 100, birthdayScreen.screenHeight * 3 / 100);
                BirthdayDetailsForm.removePhotoButton.setLayoutParams(it);
                it.setMargins(0, 10, 10, 0);
                it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                BirthdayDetailsForm.removePhotoButton.setImageResource(R.drawable.ic_close_red);
                BirthdayDetailsForm.removePhotoButton.setVisibility(View.INVISIBLE);

                uploadLayout.addView(BirthdayDetailsForm.removePhotoButton);
                AppUtils.setOvalBackground(BirthdayDetailsForm.removePhotoButton,"4D000000", "000000",0);

                uploadLabel = new TextView(birthdayScreen.context);
                uploadLabel.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, birthdayScreen.screenHeight * 4 / 100));
                sp = birthdayScreen.labelPadding;
                uploadLabel.setPadding(sp * 4, sp, sp * 4, sp);
                AppUtils.styleLabel(uploadLabel, 12, 0, birthdayScreen.textColor, null, 0);
                uploadContainer.addView(uploadLabel);

                uploadLabel.setText("Upload Image (only .jpg Format)");
                uploadLabel.setGravity(Gravity.CENTER_VERTICAL);
                AppUtils.setPillBackground(uploadLabel, birthdayScreen.borderColor, birthdayScreen.fillColor);
                // Upload taps go to ClickDispatcher number 7 and the remove button to
                // DetailsClickHandler.ACTION_5.
                uploadContainer.setOnClickListener(new ClickDispatcher(birthdayScreen, 7));
                BirthdayDetailsForm.removePhotoButton.setOnClickListener(DetailsClickHandler.ACTION_5);
                fieldLayout.addView(uploadContainer);

                // The saved birthday record is read by its key. A null result leaves the form
                // blank with the default picture and an unset gender.
                birthdayScreen.details = birthdayScreen.dataSource.findBirthday(birthdayScreen.templateId);
                if (birthdayScreen.details != null) {
                    birthdayScreen.fullNameInput.setText(birthdayScreen.details.name);
                    birthdayScreen.ageInput.setText(birthdayScreen.details.age);
                    // The date text is built as in kind 11: day, slash, month, slash in a builder,
                    // then completed by k_2.D with the record.
                    StringBuilder dateBuilder = new StringBuilder().append(birthdayScreen.details.getDay()).append("/").append(birthdayScreen.details.getMonth()).append("/");
                    String dateText = androidx.activity.k_2.D(birthdayScreen.details, dateBuilder);
                    birthdayScreen.dateInput.setText(dateText);
                    birthdayScreen.timeInput.setText(birthdayScreen.details.getTime());
                    birthdayScreen.venueInput.setText(birthdayScreen.details.getVenue());
                    // Here the contact number is loaded after time and venue, unlike the
                    // anniversary form. Each setText targets its own field, so the order does not
                    // change what is shown.
                    birthdayScreen.contactNumberInput.setText(birthdayScreen.details.getContactNumber());

                    // details.gender holds the gender. Matching ignores case, so "male" or
                    // "MALE" selects Male. A null gender leaves the dropdown empty, and any
                    // value other than the three choices leaves its text unchanged.
                    if(birthdayScreen.details.gender!=null){
                        if(birthdayScreen.details.gender.equalsIgnoreCase("Male")){
                            // setText with filter false writes the choice without filtering the
                            // adapter, so the suggestion list does not open while the form loads.
                            birthdayScreen.genderDropdown.setText(birthdayScreen.genderAdapter.getItem(0),false);
                        } else if(birthdayScreen.details.gender.equalsIgnoreCase("Female")){
                            birthdayScreen.genderDropdown.setText(birthdayScreen.genderAdapter.getItem(1),false);
                        } else if(birthdayScreen.details.gender.equalsIgnoreCase("other")){
                            birthdayScreen.genderDropdown.setText(birthdayScreen.genderAdapter.getItem(2),false);
                        } else {
                            birthdayScreen.genderDropdown.setSelection(0);
                        }
                    }
                }
                // Photo handling matches kind 11, using BirthdayDetailsForm's static photo view,
                // bitmap and remove button.
                if (birthdayScreen.details != null) {
                    String imagePath = birthdayScreen.details.photoPath;
                    if (imagePath != null && !imagePath.equals("")) {
                        BirthdayDetailsForm.photoBitmap = AppUtils.loadImage(BirthdayDetailsForm.photoView, birthdayScreen.details.photoPath);
                        BirthdayDetailsForm.removePhotoButton.setVisibility(View.VISIBLE);
                    }
                }
                // Done goes to ActionClickListener number 5 with this holder.
                birthdayScreen.doneButton.setOnClickListener(new ActionClickListener(birthdayScreen, 5));
                // This string must match BitmapCache.currentScreen as set at the start of this case.
                AppUtils.showView(mainLayout, "BIRTHDAY_DETAILS_VIEW");
                break;
            case 15:
                // Kinds 15, 21, 23 and 26 hand off to the private builders below. Each follows the
                // same steps as kinds 11 and 14, with its own holder class.
                showDinnerDetails();
                break;
            case 16:
                if(DinnerPartyPreview.overlay!=null && DinnerPartyPreview.overlay.getVisibility() == View.VISIBLE)
                    DinnerPartyPreview.overlay.setVisibility(View.VISIBLE);
                break;
            case 17:
                if(EngagementPreview.overlay!=null && EngagementPreview.overlay.getVisibility() == View.VISIBLE)
                    EngagementPreview.overlay.setVisibility(View.VISIBLE);
                break;
            // Kinds 18 and 19 only navigate back.
            case 18:
                MainActivity.instance.navigateBack();
                break;
            case 19:
                MainActivity.instance.navigateBack();
                break;
            case 20:
                if(HouseWarmingPage.overlay!=null && HouseWarmingPage.overlay.getVisibility() == View.VISIBLE)
                    HouseWarmingPage.overlay.setVisibility(View.VISIBLE);
                break;
            case 21:
                showHouseWarmingDetails();
                break;
            case 22:
                if(NewYearPartyPage.overlay!=null && NewYearPartyPage.overlay.getVisibility() == View.VISIBLE)
                    NewYearPartyPage.overlay.setVisibility(View.VISIBLE);
                break;
            case 23:
                showNewYearDetails();
                break;
            // Kind 24 only navigates back.
            case 24:
                MainActivity.instance.navigateBack();
                break;
            case 25:
                if(WeddingPage.overlay!=null && WeddingPage.overlay.getVisibility() == View.VISIBLE)
                    WeddingPage.overlay.setVisibility(View.VISIBLE);
                break;
            case 26:
                showWeddingDetails();
                break;
            // Kind 27 navigates back, the same as default.
            case 27:
                MainActivity.instance.navigateBack();
                break;
            // Reached by kind 28 and by any number with no case.
            default:
                MainActivity.instance.navigateBack();
        }
    }

    /**
     * Builds the dinner form on a DinnerDetailsForm holder with templateId "456207". Its fields
     * are host name, contact number, date, time, venue and the upload block, laid out with the
     * same percentages as the anniversary form. The record comes from findDinner, the back arrow
     * goes to DetailsClickHandler.ACTION_6, and done goes to ActionClickListener number 6. The
     * method returns once the root has been passed to showView.
     */
    private final void showDinnerDetails() {
        BitmapCache.currentScreen = "DINNER_DETAILS_VIEW";
        DinnerDetailsForm birthdayScreen = new DinnerDetailsForm();
        birthdayScreen.initialize();
        MainActivity.instance.backHandler=birthdayScreen;
        birthdayScreen.templateId = "456207";

        // Cleared so a photo from an earlier visit does not stay when the dinner record has no
        // photo path.
        DinnerDetailsForm.photoBitmap = null;

        // The layout steps from here match the anniversary form: root, column, 6% header with
        // arrow, title and done, then a scroll area with a 96% field column.
        RelativeLayout mainLayout = new RelativeLayout(birthdayScreen.context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        LinearLayout opLayout = new LinearLayout(birthdayScreen.context);
        opLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        opLayout.setBackgroundColor(Color.parseColor("#" + birthdayScreen.backgroundColor));
        opLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        opLayout.setOrientation(LinearLayout.VERTICAL);
        opLayout.setWeightSum(1f);
        mainLayout.addView(opLayout);

        int p = birthdayScreen.screenWidth * 2 / 100;

        LinearLayout header = new LinearLayout(birthdayScreen.context);
        header.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, birthdayScreen.screenHeight * 6 / 100));
        header.setWeightSum(1f);
        header.setPadding(p, 0, p, 0);
        header.setGravity(Gravity.CENTER_VERTICAL);
        DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), birthdayScreen.themeColor, header);

        int imageSize = birthdayScreen.screenHeight * 6 / 100;
        int padding = (imageSize * 15) / 100;

        ImageView ic = new ImageView(birthdayScreen.context);
        DrawingHelper.setIconWithRotation(imageSize, imageSize, ic, R.drawable.arrow, 180);
        ic.setPadding(padding, padding, padding, padding);
        header.addView(ic);

        ic.setOnClickListener(DetailsClickHandler.ACTION_6);
        TextView t = new TextView(birthdayScreen.context);
        t.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT, 1f));
        t.setText(birthdayScreen.context.getResources().getString(R.string.dinner_details));
        AppUtils.styleLabel(t, 20, 0, "ffffff", null, 1);
        t.setGravity(Gravity.CENTER);
        t.setPadding(padding, 0, padding, 0);
        header.addView(t);

        birthdayScreen.doneButton = new ImageView(birthdayScreen.context);
        LinearLayout.LayoutParams doneParams =new LinearLayout.LayoutParams(imageSize, imageSize);

        birthdayScreen.doneButton.setLayoutParams(doneParams);
        birthdayScreen.doneButton.setImageResource(R.drawable.right);
        birthdayScreen.doneButton.setPadding(padding, padding, padding, padding);
        header.addView(birthdayScreen.doneButton);

        opLayout.addView(header);

        ScrollView mainScrollView=new ScrollView(birthdayScreen.context);
        mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
        mainScrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        opLayout.addView(mainScrollView);

        LinearLayout scrollViewLayout=new LinearLayout(birthdayScreen.context);
        scrollViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollViewLayout.setOrientation(LinearLayout.VERTICAL);
        scrollViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainScrollView.addView(scrollViewLayout);

        LinearLayout fieldLayout=new LinearLayout(birthdayScreen.context);
        LinearLayout.LayoutParams fieldParams =new LinearLayout.LayoutParams(birthdayScreen.screenWidth*96/100,LinearLayout.LayoutParams.WRAP_CONTENT);

        fieldLayout.setLayoutParams(fieldParams);

        int fieldMargin = birthdayScreen.screenWidth * 2 / 100;
        fieldParams.setMargins(0, fieldMargin, 0, fieldMargin);

        fieldLayout.setOrientation(LinearLayout.VERTICAL);
        fieldLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollViewLayout.addView(fieldLayout);

        birthdayScreen.itemParams=new LinearLayout.LayoutParams(birthdayScreen.fieldWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        int s = birthdayScreen.fieldSpacing / 2;
        birthdayScreen.itemParams.setMargins(0, s, 0, s);

        // Dinner fields, top to bottom: host name, contact number, date, time, venue and the
        // upload block.
        LayoutInflater layoutInflater = (LayoutInflater) birthdayScreen.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View hostNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout inputLayout =hostNameView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Host Name");

        birthdayScreen.hostNameInput =hostNameView.findViewById(R.id.customized_TIET);
        birthdayScreen.hostNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) hostNameView);

        View contactNumberView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =contactNumberView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Contact Number");

        birthdayScreen.contactNumberInput =contactNumberView.findViewById(R.id.customized_TIET);
        birthdayScreen.contactNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) contactNumberView);

        View dateView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout til = dateView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(til, "Date", true, "Ex. 12/11/2023");

        birthdayScreen.dateInput = dateView.findViewById(R.id.customized_TIET);
        birthdayScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // The date helper, the DateClickListener and the DateFocusListener all use number 1 on
        // this form.
        DatePickerHelper date = new DatePickerHelper(birthdayScreen,1);
        birthdayScreen.dateInput.setInputType(InputType.TYPE_NULL);

        birthdayScreen.dateInput.setOnClickListener(
                new DateClickListener(birthdayScreen, date,1));
        birthdayScreen.dateInput.setOnFocusChangeListener(
                new DateFocusListener(birthdayScreen, date,1));
        fieldLayout.addView((LinearLayout) dateView);

        View timeView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        til = timeView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(til, "Time", true, "Ex. 07:00 PM");

        birthdayScreen.timeInput = timeView.findViewById(R.id.customized_TIET);
        birthdayScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) timeView);

        View venueView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =venueView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Venue");

        birthdayScreen.venueInput =venueView.findViewById(R.id.customized_TIET);
        birthdayScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) venueView);


        // The upload block is built as on the other forms: a 13% square area with a centred 10%
        // photo and a 3% remove button at the top right.
        LinearLayout uploadContainer = new LinearLayout(birthdayScreen.context);
        uploadContainer.setLayoutParams(birthdayScreen.itemParams);
        uploadContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout uploadLayout = new RelativeLayout(birthdayScreen.context);
        uploadLayout.setLayoutParams(new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 13 / 100, birthdayScreen.screenHeight * 13 / 100));
        uploadLayout.setBackgroundColor(Color.TRANSPARENT);
        uploadContainer.addView(uploadLayout);

        DinnerDetailsForm.photoView = new ImageView(birthdayScreen.context);
        RelativeLayout.LayoutParams it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 10 / 100, birthdayScreen.screenHeight * 10 / 100);
        DinnerDetailsForm.photoView.setLayoutParams(it);
        it.addRule(RelativeLayout.CENTER_IN_PARENT);
        DinnerDetailsForm.photoView.setImageResource(R.drawable.default_profile_pic);
        uploadLayout.addView(DinnerDetailsForm.photoView);

        DinnerDetailsForm.removePhotoButton = new ImageView(birthdayScreen.context);
        it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 3 / 100, birthdayScreen.screenHeight * 3 / 100);
        DinnerDetailsForm.removePhotoButton.setLayoutParams(it);
        it.setMargins(0, 10, 10, 0);
        it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        DinnerDetailsForm.removePhotoButton.setImageResource(R.drawable.ic_close_red);
        DinnerDetailsForm.removePhotoButton.setVisibility(View.INVISIBLE);

        uploadLayout.addView(DinnerDetailsForm.removePhotoButton);
        AppUtils.setOvalBackground(DinnerDetailsForm.removePhotoButton,"4D000000", "000000",0);

        TextView uploadLabel = new TextView(birthdayScreen.context);
        uploadLabel.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, birthdayScreen.screenHeight * 4 / 100));
        int sp = birthdayScreen.labelPadding;
        uploadLabel.setPadding(sp * 4, sp, sp * 4, sp);
        AppUtils.styleLabel(uploadLabel, 12, 0, birthdayScreen.textColor, null, 0);
        uploadContainer.addView(uploadLabel);

        uploadLabel.setText("Upload Image (only .jpg Format)");
        uploadLabel.setGravity(Gravity.CENTER_VERTICAL);
        AppUtils.setPillBackground(uploadLabel, birthdayScreen.borderColor, birthdayScreen.fillColor);
        // Upload taps go to ClickDispatcher number 8 and the remove button to
        // DetailsClickHandler.ACTION_7.
        uploadContainer.setOnClickListener(new ClickDispatcher(birthdayScreen, 8));
        DinnerDetailsForm.removePhotoButton.setOnClickListener(DetailsClickHandler.ACTION_7);
        fieldLayout.addView(uploadContainer);

        // The saved dinner record is read by its key. A null result leaves the form blank with the
        // default picture.
        birthdayScreen.details = birthdayScreen.dataSource.findDinner(birthdayScreen.templateId);
        if (birthdayScreen.details != null) {
            // The cast throws ClassCastException if details.name holds something other than a
            // String. A null passes the cast, and TextView.setText shows null as empty text.
            birthdayScreen.hostNameInput.setText((String) birthdayScreen.details.name);
            birthdayScreen.contactNumberInput.setText(birthdayScreen.details.getContactNumber());
            // The builder holds "day/month/" and is passed with the details to
            // InvitationUtils.appendYear, whose result is shown.
            StringBuilder dateBuilder = new StringBuilder().append(birthdayScreen.details.getDay()).append("/").append(birthdayScreen.details.getMonth()).append("/");
            String dateText = InvitationUtils.appendYear(birthdayScreen.details, dateBuilder);
            birthdayScreen.dateInput.setText(dateText);
            birthdayScreen.timeInput.setText(birthdayScreen.details.getTime());
            birthdayScreen.venueInput.setText(birthdayScreen.details.getVenue());

        }
        // Only a non-empty photoPath is loaded. The (String) cast on photoPath follows the same
        // rule as the name cast above.
        if (birthdayScreen.details != null) {
            String imagePath = (String) birthdayScreen.details.photoPath;
            if (imagePath != null && !imagePath.equals("")) {
                DinnerDetailsForm.photoBitmap = AppUtils.loadImage(DinnerDetailsForm.photoView, (String) birthdayScreen.details.photoPath);
                DinnerDetailsForm.removePhotoButton.setVisibility(View.VISIBLE);
            }
        }
        birthdayScreen.doneButton.setOnClickListener(new ActionClickListener(birthdayScreen, 6));
        // This string must match BitmapCache.currentScreen as set at the top of this method.
        AppUtils.showView(mainLayout, "DINNER_DETAILS_VIEW");
        return;
    }

    /**
     * Builds the house warming form on an ImageCropEditor holder with templateId "456210", with
     * the same fields and layout as the dinner form. The record is read with findValentine. The
     * back arrow goes to DetailsClickHandler.ACTION_10, upload taps to ClickDispatcher number 11,
     * the remove button to ACTION_11, and done to ActionClickListener number 9.
     */
    private final void showHouseWarmingDetails() {
        BitmapCache.currentScreen = "HOUSE_WARMING_DETAILS_VIEW";
        ImageCropEditor birthdayScreen = new ImageCropEditor();
        birthdayScreen.initialize();
        MainActivity.instance.backHandler = birthdayScreen;
        birthdayScreen.templateId = "456210";

        // Cleared so an earlier visit's photo does not stay when this record has none.
        ImageCropEditor.photoBitmap = null;

        // The layout steps from here repeat the dinner form with this holder's sizes and colours.
        RelativeLayout mainLayout = new RelativeLayout(birthdayScreen.context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        LinearLayout opLayout = new LinearLayout(birthdayScreen.context);
        opLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        opLayout.setBackgroundColor(Color.parseColor("#" + birthdayScreen.backgroundColor));
        opLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        opLayout.setOrientation(LinearLayout.VERTICAL);
        opLayout.setWeightSum(1f);
        mainLayout.addView(opLayout);

        int p = birthdayScreen.screenWidth * 2 / 100;

        LinearLayout header = new LinearLayout(birthdayScreen.context);
        header.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, birthdayScreen.screenHeight * 6 / 100));
        header.setWeightSum(1f);
        header.setPadding(p, 0, p, 0);
        header.setGravity(Gravity.CENTER_VERTICAL);
        DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), birthdayScreen.themeColor, header);

        int imageSize = birthdayScreen.screenHeight * 6 / 100;
        int padding = (imageSize * 15) / 100;

        ImageView ic = new ImageView(birthdayScreen.context);
        DrawingHelper.setIconWithRotation(imageSize, imageSize, ic, R.drawable.arrow, 180);
        ic.setPadding(padding, padding, padding, padding);
        header.addView(ic);

        ic.setOnClickListener(DetailsClickHandler.ACTION_10);
        TextView t = new TextView(birthdayScreen.context);
        t.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT, 1f));
        t.setText(birthdayScreen.context.getResources().getString(R.string.house_warming_details));
        AppUtils.styleLabel(t, 20, 0, "ffffff", null, 1);
        t.setGravity(Gravity.CENTER);
        t.setPadding(padding, 0, padding, 0);
        header.addView(t);

        birthdayScreen.doneButton = new ImageView(birthdayScreen.context);
        LinearLayout.LayoutParams doneParams =new LinearLayout.LayoutParams(imageSize, imageSize);

        birthdayScreen.doneButton.setLayoutParams(doneParams);
        birthdayScreen.doneButton.setImageResource(R.drawable.right);
        birthdayScreen.doneButton.setPadding(padding, padding, padding, padding);
        header.addView(birthdayScreen.doneButton);

        opLayout.addView(header);

        ScrollView mainScrollView=new ScrollView(birthdayScreen.context);
        mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
        mainScrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        opLayout.addView(mainScrollView);

        LinearLayout scrollViewLayout=new LinearLayout(birthdayScreen.context);
        scrollViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollViewLayout.setOrientation(LinearLayout.VERTICAL);
        scrollViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainScrollView.addView(scrollViewLayout);

        LinearLayout fieldLayout=new LinearLayout(birthdayScreen.context);
        LinearLayout.LayoutParams fieldParams =new LinearLayout.LayoutParams(birthdayScreen.screenWidth*96/100,LinearLayout.LayoutParams.WRAP_CONTENT);

        fieldLayout.setLayoutParams(fieldParams);

        int fieldMargin = birthdayScreen.screenWidth * 2 / 100;
        fieldParams.setMargins(0, fieldMargin, 0, fieldMargin);

        fieldLayout.setOrientation(LinearLayout.VERTICAL);
        fieldLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollViewLayout.addView(fieldLayout);

        birthdayScreen.itemParams=new LinearLayout.LayoutParams(birthdayScreen.fieldWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        int s = birthdayScreen.fieldSpacing / 2;
        birthdayScreen.itemParams.setMargins(0, s, 0, s);

        LayoutInflater layoutInflater = (LayoutInflater) birthdayScreen.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View hostNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout inputLayout =hostNameView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Host Name");

        birthdayScreen.hostNameInput =hostNameView.findViewById(R.id.customized_TIET);
        birthdayScreen.hostNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) hostNameView);

        View contactNumberView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =contactNumberView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Contact Number");

        birthdayScreen.contactNumberInput =contactNumberView.findViewById(R.id.customized_TIET);
        birthdayScreen.contactNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) contactNumberView);

        View dateView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout til = dateView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(til, "Date", true, "Ex. 12/11/2023");

        birthdayScreen.dateInput = dateView.findViewById(R.id.customized_TIET);
        birthdayScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // The date helper, click listener and focus listener all use number 3 on this form.
        DatePickerHelper date = new DatePickerHelper(birthdayScreen,3);
        birthdayScreen.dateInput.setInputType(InputType.TYPE_NULL);

        birthdayScreen.dateInput.setOnClickListener(
                new DateClickListener(birthdayScreen, date,3));
        birthdayScreen.dateInput.setOnFocusChangeListener(
                new DateFocusListener(birthdayScreen, date,3));
        fieldLayout.addView((LinearLayout) dateView);

        View timeView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        til = timeView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(til, "Time", true, "Ex. 07:00 PM");

        birthdayScreen.timeInput = timeView.findViewById(R.id.customized_TIET);
        birthdayScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) timeView);

        View venueView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =venueView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Venue");

        birthdayScreen.venueInput =venueView.findViewById(R.id.customized_TIET);
        birthdayScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) venueView);


        LinearLayout uploadContainer = new LinearLayout(birthdayScreen.context);
        uploadContainer.setLayoutParams(birthdayScreen.itemParams);
        uploadContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout uploadLayout = new RelativeLayout(birthdayScreen.context);
        uploadLayout.setLayoutParams(new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 13 / 100, birthdayScreen.screenHeight * 13 / 100));
        uploadLayout.setBackgroundColor(Color.TRANSPARENT);
        uploadContainer.addView(uploadLayout);

        // The photo view and remove button go into ImageCropEditor's static fields, which later
        // code on this holder reads.
        ImageCropEditor.photoView = new ImageView(birthdayScreen.context);
        RelativeLayout.LayoutParams it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 10 / 100, birthdayScreen.screenHeight * 10 / 100);
        ImageCropEditor.photoView.setLayoutParams(it);
        it.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageCropEditor.photoView.setImageResource(R.drawable.default_profile_pic);
        uploadLayout.addView(ImageCropEditor.photoView);

        ImageCropEditor.removePhotoButton = new ImageView(birthdayScreen.context);
        it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 3 / 100, birthdayScreen.screenHeight * 3 / 100);
        ImageCropEditor.removePhotoButton.setLayoutParams(it);
        it.setMargins(0, 10, 10, 0);
        it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ImageCropEditor.removePhotoButton.setImageResource(R.drawable.ic_close_red);
        ImageCropEditor.removePhotoButton.setVisibility(View.INVISIBLE);

        uploadLayout.addView(ImageCropEditor.removePhotoButton);
        AppUtils.setOvalBackground(ImageCropEditor.removePhotoButton,"4D000000", "000000",0);

        TextView uploadLabel = new TextView(birthdayScreen.context);
        uploadLabel.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, birthdayScreen.screenHeight * 4 / 100));
        int sp = birthdayScreen.labelPadding;
        uploadLabel.setPadding(sp * 4, sp, sp * 4, sp);
        AppUtils.styleLabel(uploadLabel, 12, 0, birthdayScreen.textColor, null, 0);
        uploadContainer.addView(uploadLabel);

        uploadLabel.setText("Upload Image (only .jpg Format)");
        uploadLabel.setGravity(Gravity.CENTER_VERTICAL);
        AppUtils.setPillBackground(uploadLabel, birthdayScreen.borderColor, birthdayScreen.fillColor);
        uploadContainer.setOnClickListener(new ClickDispatcher(birthdayScreen, 11));
        ImageCropEditor.removePhotoButton.setOnClickListener(DetailsClickHandler.ACTION_11);
        fieldLayout.addView(uploadContainer);

        // The house warming record is read with findValentine, keyed by "456210". A null result
        // leaves the form blank.
        birthdayScreen.details = birthdayScreen.dataSource.findValentine(birthdayScreen.templateId);
        if (birthdayScreen.details != null) {
            birthdayScreen.hostNameInput.setText(birthdayScreen.details.hostName);
            birthdayScreen.contactNumberInput.setText(birthdayScreen.details.contactNumber);
            // The date text is built directly from the day, month and year fields joined by
            // slashes, with no padding added. "12", "11" and "2023" give "12/11/2023", matching
            // the helper text. Java string concatenation writes a null field as "null".
            String dateText = birthdayScreen.details.day + "/" + birthdayScreen.details.month + "/" + birthdayScreen.details.year;
            birthdayScreen.dateInput.setText(dateText);
            birthdayScreen.timeInput.setText(birthdayScreen.details.time);
            birthdayScreen.venueInput.setText(birthdayScreen.details.venue);

        }
        if (birthdayScreen.details != null) {
            String imagePath = birthdayScreen.details.photoPath;
            if (imagePath != null && !imagePath.equals("")) {
                // loadImage receives ImageCropEditor.photoView and the path. Its result becomes
                // the static bitmap, and the remove button is shown at the same time.
                ImageCropEditor.photoBitmap = AppUtils.loadImage(ImageCropEditor.photoView, birthdayScreen.details.photoPath);
                ImageCropEditor.removePhotoButton.setVisibility(View.VISIBLE);
            }
        }
        birthdayScreen.doneButton.setOnClickListener(new ActionClickListener(birthdayScreen, 9));
        // This string must match BitmapCache.currentScreen as set at the top of this method.
        AppUtils.showView(mainLayout, "HOUSE_WARMING_DETAILS_VIEW");
    }

    /**
     * Builds the new year form on a ContactCardEditor holder with templateId "456209". It puts a
     * year field above host name, contact number, date, time, venue and upload. Here the upload
     * block uses ActionClickListener number 10 and done uses ClickDispatcher number 12. The remove
     * button uses this class's kind 8 and the back arrow kind 7.
     */
    private final void showNewYearDetails() {
        BitmapCache.currentScreen = "NEW_YEAR_DETAILS_VIEW";
        ContactCardEditor birthdayScreen = new ContactCardEditor();
        birthdayScreen.initialize();
        MainActivity.instance.backHandler = birthdayScreen;
        birthdayScreen.templateId = "456209";

        // Cleared so an earlier visit's photo does not stay when this record has none.
        ContactCardEditor.photoBitmap = null;

        RelativeLayout mainLayout = new RelativeLayout(birthdayScreen.context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        LinearLayout opLayout = new LinearLayout(birthdayScreen.context);
        opLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        opLayout.setBackgroundColor(Color.parseColor("#" + birthdayScreen.backgroundColor));
        opLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        opLayout.setOrientation(LinearLayout.VERTICAL);
        opLayout.setWeightSum(1f);
        mainLayout.addView(opLayout);

        int p = birthdayScreen.screenWidth * 2 / 100;

        LinearLayout header = new LinearLayout(birthdayScreen.context);
        header.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, birthdayScreen.screenHeight * 6 / 100));
        header.setWeightSum(1f);
        header.setPadding(p, 0, p, 0);
        header.setGravity(Gravity.CENTER_VERTICAL);
        DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), birthdayScreen.themeColor, header);

        int imageSize = birthdayScreen.screenHeight * 6 / 100;
        int padding = (imageSize * 15) / 100;

        ImageView ic = new ImageView(birthdayScreen.context);
        DrawingHelper.setIconWithRotation(imageSize, imageSize, ic, R.drawable.arrow, 180);
        ic.setPadding(padding, padding, padding, padding);
        header.addView(ic);

        // The back arrow uses navigateBackC, kind 7, which only navigates back.
        ic.setOnClickListener(navigateBackC);
        TextView t = new TextView(birthdayScreen.context);
        t.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT, 1f));
        t.setText(birthdayScreen.context.getResources().getString(R.string.new_year_details));
        AppUtils.styleLabel(t, 20, 0, "ffffff", null, 1);
        t.setGravity(Gravity.CENTER);
        t.setPadding(padding, 0, padding, 0);
        header.addView(t);

        birthdayScreen.doneButton = new ImageView(birthdayScreen.context);
        LinearLayout.LayoutParams doneParams =new LinearLayout.LayoutParams(imageSize, imageSize);

        birthdayScreen.doneButton.setLayoutParams(doneParams);
        birthdayScreen.doneButton.setImageResource(R.drawable.right);
        birthdayScreen.doneButton.setPadding(padding, padding, padding, padding);
        header.addView(birthdayScreen.doneButton);

        opLayout.addView(header);

        ScrollView mainScrollView=new ScrollView(birthdayScreen.context);
        mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
        mainScrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        opLayout.addView(mainScrollView);

        LinearLayout scrollViewLayout=new LinearLayout(birthdayScreen.context);
        scrollViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollViewLayout.setOrientation(LinearLayout.VERTICAL);
        scrollViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainScrollView.addView(scrollViewLayout);

        LinearLayout fieldLayout=new LinearLayout(birthdayScreen.context);
        LinearLayout.LayoutParams fieldParams =new LinearLayout.LayoutParams(birthdayScreen.screenWidth*96/100,LinearLayout.LayoutParams.WRAP_CONTENT);

        fieldLayout.setLayoutParams(fieldParams);

        int fieldMargin = birthdayScreen.screenWidth * 2 / 100;
        fieldParams.setMargins(0, fieldMargin, 0, fieldMargin);

        fieldLayout.setOrientation(LinearLayout.VERTICAL);
        fieldLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollViewLayout.addView(fieldLayout);

        birthdayScreen.itemParams=new LinearLayout.LayoutParams(birthdayScreen.fieldWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        int s = birthdayScreen.fieldSpacing / 2;
        birthdayScreen.itemParams.setMargins(0, s, 0, s);

        LayoutInflater layoutInflater = (LayoutInflater) birthdayScreen.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The year field comes first on this form and is the only one with a four-digit limit.
        View yearView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout inputLayout =yearView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(inputLayout, "Year To Celebrate", true, "Ex. 2050");

        birthdayScreen.yearInput =yearView.findViewById(R.id.customized_TIET);
        birthdayScreen.yearInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        InputFilter[] FilterArray = new InputFilter[1];
        // At most four characters, so a year up to 9999. The filter also trims text set in code.
        FilterArray[0] = new InputFilter.LengthFilter(4);
        birthdayScreen.yearInput.setFilters(FilterArray);
        fieldLayout.addView((LinearLayout) yearView);

        View hostNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =hostNameView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Host Name");

        birthdayScreen.hostNameInput =hostNameView.findViewById(R.id.customized_TIET);
        birthdayScreen.hostNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) hostNameView);

        View contactNumberView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =contactNumberView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Contact Number");

        birthdayScreen.contactNumberInput =contactNumberView.findViewById(R.id.customized_TIET);
        birthdayScreen.contactNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) contactNumberView);

        View dateView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout til = dateView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(til, "Date", true, "Ex. 12/11/2023");

        birthdayScreen.dateInput = dateView.findViewById(R.id.customized_TIET);
        birthdayScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // A DatePickerHelper is shared by the click listener and the focus listener below.
        DatePickerHelper date = new DatePickerHelper(birthdayScreen,8);
        birthdayScreen.dateInput.setInputType(InputType.TYPE_NULL);

        // Date clicks go to the app.ui.dialog ActionClickListener number 4 and focus changes to
        // DateFocusListener number 3. Both share the helper numbered 8.
        birthdayScreen.dateInput.setOnClickListener(
                new app.ui.dialog.ActionClickListener(birthdayScreen, date,4));
        birthdayScreen.dateInput.setOnFocusChangeListener(
                new DateFocusListener(birthdayScreen, date,3));
        fieldLayout.addView((LinearLayout) dateView);

        View timeView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        til = timeView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(til, "Time", true, "Ex. 07:00 PM");

        birthdayScreen.timeInput = timeView.findViewById(R.id.customized_TIET);
        birthdayScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) timeView);

        View venueView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =venueView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Venue");

        birthdayScreen.venueInput =venueView.findViewById(R.id.customized_TIET);
        birthdayScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) venueView);

        LinearLayout uploadContainer = new LinearLayout(birthdayScreen.context);
        uploadContainer.setLayoutParams(birthdayScreen.itemParams);
        uploadContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout uploadLayout = new RelativeLayout(birthdayScreen.context);
        uploadLayout.setLayoutParams(new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 13 / 100, birthdayScreen.screenHeight * 13 / 100));
        uploadLayout.setBackgroundColor(Color.TRANSPARENT);
        uploadContainer.addView(uploadLayout);

        // The photo view and remove button go into ContactCardEditor's static fields, the same
        // fields kind 8 resets.
        ContactCardEditor.photoView = new ImageView(birthdayScreen.context);
        RelativeLayout.LayoutParams it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 10 / 100, birthdayScreen.screenHeight * 10 / 100);
        ContactCardEditor.photoView.setLayoutParams(it);
        it.addRule(RelativeLayout.CENTER_IN_PARENT);
        ContactCardEditor.photoView.setImageResource(R.drawable.default_profile_pic);
        uploadLayout.addView(ContactCardEditor.photoView);

        ContactCardEditor.removePhotoButton = new ImageView(birthdayScreen.context);
        it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 3 / 100, birthdayScreen.screenHeight * 3 / 100);
        ContactCardEditor.removePhotoButton.setLayoutParams(it);
        it.setMargins(0, 10, 10, 0);
        it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ContactCardEditor.removePhotoButton.setImageResource(R.drawable.ic_close_red);
        ContactCardEditor.removePhotoButton.setVisibility(View.INVISIBLE);

        uploadLayout.addView(ContactCardEditor.removePhotoButton);
        AppUtils.setOvalBackground(ContactCardEditor.removePhotoButton,"4D000000", "000000",0);

        TextView uploadLabel = new TextView(birthdayScreen.context);
        uploadLabel.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, birthdayScreen.screenHeight * 4 / 100));
        int sp = birthdayScreen.labelPadding;
        uploadLabel.setPadding(sp * 4, sp, sp * 4, sp);
        AppUtils.styleLabel(uploadLabel, 12, 0, birthdayScreen.textColor, null, 0);
        uploadContainer.addView(uploadLabel);

        uploadLabel.setText("Upload Image (only .jpg Format)");
        uploadLabel.setGravity(Gravity.CENTER_VERTICAL);
        AppUtils.setPillBackground(uploadLabel, birthdayScreen.borderColor, birthdayScreen.fillColor);
        // Upload taps go to the imported ActionClickListener number 10 on this form.
        uploadContainer.setOnClickListener(new ActionClickListener(birthdayScreen, 10));
        // The remove button gets clearNewYearPhoto, kind 8, whose case resets these same
        // ContactCardEditor statics.
        ContactCardEditor.removePhotoButton.setOnClickListener(DetailsClickListener.clearNewYearPhoto);
        fieldLayout.addView(uploadContainer);

        // The new year record is read with findNewYear. A null result leaves the form blank.
        birthdayScreen.details = birthdayScreen.dataSource.findNewYear(birthdayScreen.templateId);
        if (birthdayScreen.details != null) {
            // The year field is filled from details.title. The four-character filter applies to
            // this text as well.
            birthdayScreen.yearInput.setText(birthdayScreen.details.title);
            birthdayScreen.hostNameInput.setText(birthdayScreen.details.hostName);
            birthdayScreen.contactNumberInput.setText(birthdayScreen.details.contactNumber);
            // Same date format as the house warming form: the three fields joined by slashes with
            // no padding.
            String dateText = birthdayScreen.details.day + "/" + birthdayScreen.details.month + "/" + birthdayScreen.details.year;
            birthdayScreen.dateInput.setText(dateText);
            birthdayScreen.timeInput.setText(birthdayScreen.details.time);
            birthdayScreen.venueInput.setText(birthdayScreen.details.venue);

        }
        if (birthdayScreen.details != null) {
            String imagePath = birthdayScreen.details.photoPath;
            if (imagePath != null && !imagePath.equals("")) {
                ContactCardEditor.photoBitmap = AppUtils.loadImage(ContactCardEditor.photoView, birthdayScreen.details.photoPath);
                ContactCardEditor.removePhotoButton.setVisibility(View.VISIBLE);
            }
        }
        // Done goes to ClickDispatcher number 12 on this form.
        birthdayScreen.doneButton.setOnClickListener(new ClickDispatcher(birthdayScreen, 12));
        // This string must match BitmapCache.currentScreen as set at the top of this method.
        AppUtils.showView(mainLayout, "NEW_YEAR_DETAILS_VIEW");
    }

    /**
     * Builds the wedding form on a CardEditor holder with templateId "456202". The record is read
     * by findWedding into the holder's invitation field. The bitmap is CardEditor.croppedBitmap,
     * the picture is previewImage and the remove button is thumbnailImage. It has six text fields,
     * a date, a time and an Invitation From dropdown. Upload and done both go to
     * EditorClickListener, numbers 1 and 0.
     */
    private final void showWeddingDetails() {
        BitmapCache.currentScreen = "WEDDING_DETAILS_VIEW";
        CardEditor birthdayScreen = new CardEditor();
        birthdayScreen.initialize();
        MainActivity.instance.backHandler=birthdayScreen;
        birthdayScreen.templateId = "456202";

        // croppedBitmap is this form's held bitmap. It is cleared so an earlier picture does not
        // stay when the record has no photo path.
        CardEditor.croppedBitmap = null;

        RelativeLayout mainLayout = new RelativeLayout(birthdayScreen.context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        LinearLayout opLayout = new LinearLayout(birthdayScreen.context);
        opLayout.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        opLayout.setBackgroundColor(Color.parseColor("#" + birthdayScreen.backgroundColor));
        opLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        opLayout.setOrientation(LinearLayout.VERTICAL);
        opLayout.setWeightSum(1f);
        mainLayout.addView(opLayout);

        int p = birthdayScreen.screenWidth * 2 / 100;

        LinearLayout header = new LinearLayout(birthdayScreen.context);
        header.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, birthdayScreen.screenHeight * 6 / 100));
        header.setWeightSum(1f);
        header.setPadding(p, 0, p, 0);
        header.setGravity(Gravity.CENTER_VERTICAL);
        DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), birthdayScreen.themeColor, header);

        int imageSize = birthdayScreen.screenHeight * 6 / 100;
        int padding = (imageSize * 15) / 100;

        ImageView ic = new ImageView(birthdayScreen.context);
        DrawingHelper.setIconWithRotation(imageSize, imageSize, ic, R.drawable.arrow, 180);
        ic.setPadding(padding, padding, padding, padding);
        header.addView(ic);

        // The back arrow uses navigateBackD, kind 9, which only navigates back.
        ic.setOnClickListener(navigateBackD);
        TextView t = new TextView(birthdayScreen.context);
        t.setLayoutParams(new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.MATCH_PARENT, 1f));
        t.setText(birthdayScreen.context.getResources().getString(R.string.wedding_details));
        AppUtils.styleLabel(t, 20, 0, "ffffff", null, 1);
        t.setGravity(Gravity.CENTER);
        t.setPadding(padding, 0, padding, 0);
        header.addView(t);

        birthdayScreen.doneButton = new ImageView(birthdayScreen.context);
        LinearLayout.LayoutParams doneParams =new LinearLayout.LayoutParams(imageSize, imageSize);

        birthdayScreen.doneButton.setLayoutParams(doneParams);
        birthdayScreen.doneButton.setImageResource(R.drawable.right);
        birthdayScreen.doneButton.setPadding(padding, padding, padding, padding);
        header.addView(birthdayScreen.doneButton);

        opLayout.addView(header);

        ScrollView mainScrollView=new ScrollView(birthdayScreen.context);
        mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
        mainScrollView.setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        opLayout.addView(mainScrollView);

        LinearLayout scrollViewLayout=new LinearLayout(birthdayScreen.context);
        scrollViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollViewLayout.setOrientation(LinearLayout.VERTICAL);
        scrollViewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainScrollView.addView(scrollViewLayout);

        LinearLayout fieldLayout=new LinearLayout(birthdayScreen.context);
        LinearLayout.LayoutParams fieldParams =new LinearLayout.LayoutParams(birthdayScreen.screenWidth*96/100,LinearLayout.LayoutParams.WRAP_CONTENT);

        fieldLayout.setLayoutParams(fieldParams);

        int fieldMargin = birthdayScreen.screenWidth * 2 / 100;
        fieldParams.setMargins(0, fieldMargin, 0, fieldMargin);

        fieldLayout.setOrientation(LinearLayout.VERTICAL);
        fieldLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollViewLayout.addView(fieldLayout);

        // previewLayoutParams does the job itemParams does on the other forms and is read by the
        // upload block below.
        birthdayScreen.previewLayoutParams=new LinearLayout.LayoutParams(birthdayScreen.fieldWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        int s = birthdayScreen.fieldSpacing / 2;
        birthdayScreen.previewLayoutParams.setMargins(0, s, 0, s);

        LayoutInflater layoutInflater = (LayoutInflater) birthdayScreen.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View groomNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout inputLayout =groomNameView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Groom Name");

        // Field to hint pairing on this form: nameInput is Groom Name, parentsInput Groom's Parent
        // Name, addressInput Bride Name, phoneInput Bride's Parent Name, venueInput Contact Number
        // and messageInput Venue. The load at the end keeps the same pairing, so changing one side
        // means changing the other.
        birthdayScreen.nameInput =groomNameView.findViewById(R.id.customized_TIET);
        birthdayScreen.nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) groomNameView);

        View groomParentNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =groomParentNameView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Groom's Parent Name");

        birthdayScreen.parentsInput =groomParentNameView.findViewById(R.id.customized_TIET);
        birthdayScreen.parentsInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) groomParentNameView);

        View brideNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =brideNameView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Bride Name");

        birthdayScreen.addressInput =brideNameView.findViewById(R.id.customized_TIET);
        birthdayScreen.addressInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) brideNameView);

        View brideParentNameView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =brideParentNameView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Bride's Parent Name");

        birthdayScreen.phoneInput =brideParentNameView.findViewById(R.id.customized_TIET);
        birthdayScreen.phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) brideParentNameView);

        View contactNumberView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =contactNumberView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Contact Number");

        birthdayScreen.venueInput =contactNumberView.findViewById(R.id.customized_TIET);
        birthdayScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) contactNumberView);

        View dateView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout til = dateView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(til, "Date", true, "Ex. 12/11/2023");

        birthdayScreen.dateInput = dateView.findViewById(R.id.customized_TIET);
        birthdayScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // A DatePickerHelper is shared by the click listener and the focus listener below.
        DatePickerHelper date = new DatePickerHelper(birthdayScreen,9);
        birthdayScreen.dateInput.setInputType(InputType.TYPE_NULL);

        // Date clicks go to the app.ui.dialog ActionClickListener number 5 and focus changes to
        // DateFocusListener number 4. Both share the helper numbered 9.
        birthdayScreen.dateInput.setOnClickListener(
                new app.ui.dialog.ActionClickListener(birthdayScreen, date,5));
        birthdayScreen.dateInput.setOnFocusChangeListener(
                new DateFocusListener(birthdayScreen, date,4));
        fieldLayout.addView((LinearLayout) dateView);

        View timeView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        til = timeView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(til, "Time", true, "Ex. 07:00 PM");

        birthdayScreen.timeInput = timeView.findViewById(R.id.customized_TIET);
        birthdayScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) timeView);

        View venueView = layoutInflater.inflate(R.layout.customize_textinputlayout, null);
        inputLayout =venueView.findViewById(R.id.customized_TIL);
        inputLayout.setHint("Venue");

        birthdayScreen.messageInput =venueView.findViewById(R.id.customized_TIET);
        birthdayScreen.messageInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        fieldLayout.addView((LinearLayout) venueView);

        // Invitation From uses the dropdown layout, with its views found by the
        // customized_TIL_DropDown and AutoCompleteTextview ids.
        View invitationView = layoutInflater.inflate(R.layout.customize_textinputlayout2, null);
        TextInputLayout dropdownLayout =invitationView.findViewById(R.id.customized_TIL_DropDown);
        dropdownLayout.setHint("Invitation From");

        birthdayScreen.roleDropdown =invitationView.findViewById(R.id.AutoCompleteTextview);
        // Tapping the role dropdown runs DetailsClickHandler.ACTION_15.
        birthdayScreen.roleDropdown.setOnClickListener(DetailsClickHandler.ACTION_15);
        birthdayScreen.roleDropdown.setDropDownBackgroundDrawable(app.color.ResourcesCompat.DrawableLoader.getDrawable(birthdayScreen.context.getResources(),R.drawable.boarder,birthdayScreen.context.getTheme()));

        // Order matters: the load maps invitationFrom "Groom" to item 0 and "Bride" to item 1.
        String[] reason = new String[]{"Groom", "Bride"};
        birthdayScreen.roleAdapter = new ArrayAdapter<String>(
                birthdayScreen.context, R.layout.spinner_item,reason );
        birthdayScreen.roleDropdown.setAdapter(birthdayScreen.roleAdapter);
        fieldLayout.addView((LinearLayout) invitationView);

        LinearLayout uploadContainer = new LinearLayout(birthdayScreen.context);
        uploadContainer.setLayoutParams(birthdayScreen.previewLayoutParams);
        uploadContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout uploadLayout = new RelativeLayout(birthdayScreen.context);
        uploadLayout.setLayoutParams(new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 13 / 100, birthdayScreen.screenHeight * 13 / 100));
        uploadLayout.setBackgroundColor(Color.TRANSPARENT);
        uploadContainer.addView(uploadLayout);

        CardEditor.previewImage = new ImageView(birthdayScreen.context);
        RelativeLayout.LayoutParams it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 10 / 100, birthdayScreen.screenHeight * 10 / 100);
        CardEditor.previewImage.setLayoutParams(it);
        it.addRule(RelativeLayout.CENTER_IN_PARENT);
        CardEditor.previewImage.setImageResource(R.drawable.default_profile_pic);
        uploadLayout.addView(CardEditor.previewImage);

        // thumbnailImage is this form's remove button: a red close icon at the top right, hidden
        // until a stored photo loads.
        CardEditor.thumbnailImage = new ImageView(birthdayScreen.context);
        it = new RelativeLayout.LayoutParams(birthdayScreen.screenHeight * 3 / 100, birthdayScreen.screenHeight * 3 / 100);
        CardEditor.thumbnailImage.setLayoutParams(it);
        it.setMargins(0, 10, 10, 0);
        it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        CardEditor.thumbnailImage.setImageResource(R.drawable.ic_close_red);
        CardEditor.thumbnailImage.setVisibility(View.INVISIBLE);

        uploadLayout.addView(CardEditor.thumbnailImage);
        AppUtils.setOvalBackground(CardEditor.thumbnailImage,"4D000000", "000000",0);

        TextView uploadLabel = new TextView(birthdayScreen.context);
        uploadLabel.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, birthdayScreen.screenHeight * 4 / 100));
        int sp = birthdayScreen.labelPadding;
        uploadLabel.setPadding(sp * 4, sp, sp * 4, sp);
        AppUtils.styleLabel(uploadLabel, 12, 0, birthdayScreen.textColor, null, 0);
        uploadContainer.addView(uploadLabel);

        uploadLabel.setText("Upload Image (only .jpg Format)");
        uploadLabel.setGravity(Gravity.CENTER_VERTICAL);
        AppUtils.setPillBackground(uploadLabel, birthdayScreen.borderColor, birthdayScreen.fillColor);
        // Upload taps go to EditorClickListener number 1 and the remove button to
        // DetailsClickHandler.ACTION_14.
        uploadContainer.setOnClickListener(new EditorClickListener(birthdayScreen, 1));
        CardEditor.thumbnailImage.setOnClickListener(DetailsClickHandler.ACTION_14);
        fieldLayout.addView(uploadContainer);

        // A null record leaves every field empty, the dropdown unset and the default picture in
        // place.
        birthdayScreen.invitation = birthdayScreen.dataSource.findWedding(birthdayScreen.templateId);
        if (birthdayScreen.invitation != null) {
            birthdayScreen.nameInput.setText(birthdayScreen.invitation.groomName);
            birthdayScreen.parentsInput.setText(birthdayScreen.invitation.groomParentName);
            birthdayScreen.addressInput.setText(birthdayScreen.invitation.brideName);
            birthdayScreen.phoneInput.setText(birthdayScreen.invitation.brideParentName);
            // venueInput receives the contact number and messageInput the venue, matching the
            // hints set above.
            birthdayScreen.venueInput.setText(birthdayScreen.invitation.contactNumber);
            String dateText = birthdayScreen.invitation.day + "/" + birthdayScreen.invitation.month + "/" + birthdayScreen.invitation.year;
            birthdayScreen.dateInput.setText(dateText);
            birthdayScreen.timeInput.setText(birthdayScreen.invitation.time);
            birthdayScreen.messageInput.setText(birthdayScreen.invitation.venue);

            // Matching ignores case, so "bride" picks Bride. Any other non-null value reaches
            // setSelection(0), which on this text view moves the cursor to the start and leaves
            // the text as it is. A null value skips the block.
            if(birthdayScreen.invitation.invitationFrom!=null){
                if(birthdayScreen.invitation.invitationFrom.equalsIgnoreCase("Groom")){
                    birthdayScreen.roleDropdown.setText(birthdayScreen.roleAdapter.getItem(0),false);
                } else if(birthdayScreen.invitation.invitationFrom.equalsIgnoreCase("Bride")){
                    birthdayScreen.roleDropdown.setText(birthdayScreen.roleAdapter.getItem(1),false);
                } else {
                    birthdayScreen.roleDropdown.setSelection(0);
                }
            }
        }
        if (birthdayScreen.invitation != null) {
            String imagePath = birthdayScreen.invitation.photoPath;
            if (imagePath != null && !imagePath.equals("")) {
                // loadImage receives previewImage and the path. Its result is kept in
                // croppedBitmap, and thumbnailImage is shown at the same time.
                CardEditor.croppedBitmap = AppUtils.loadImage(CardEditor.previewImage, birthdayScreen.invitation.photoPath);
                CardEditor.thumbnailImage.setVisibility(View.VISIBLE);
            }
        }
        // Done is attached last, to EditorClickListener number 0, after every field holds its
        // stored value.
        birthdayScreen.doneButton.setOnClickListener(new EditorClickListener(birthdayScreen, 0));
        // This string must match BitmapCache.currentScreen as set at the top of this method.
        AppUtils.showView(mainLayout, "WEDDING_DETAILS_VIEW");
    }
 }
