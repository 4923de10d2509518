/*
 * Routes clicks from many views through one small class: each shared instance carries a fixed
 * index, and onClick switches on that index to pick one action. Most indexes do a short job:
 * navigate back through MainActivity.instance, hide a static popup view, hide the keyboard, or
 * reset a static photo slot on one of the details screens to the placeholder picture. Four indexes
 * (17, 21, 23, 27) build a whole details form in code. Each form builder names the current screen,
 * creates and initializes a screen object, registers it as the activity's back handler, builds the
 * header, scroll body and input fields, fills them from the record the screen's dataSource finds
 * for a fixed template id, and passes the root view to AppUtils.showView. The forms and the
 * photo-reset cases share state only through static fields, such as BitmapCache and each screen
 * class's photoView, removePhotoButton and photoBitmap. A reset case therefore works only after
 * the matching form has assigned those static views.
 */
package app.invitation2;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.invitation.actions.ActionClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

import details.BabyShowerDetailsScreen;
import details.BirthdayFormHolder;
import details.CardEditor;
import details.DateClickListener;
import details.DateFocusListener;
import details.DatePickerHelper;
import details.DetailsClickListener;
import details.BirthdayDetailsForm;
import details.EngagementDetailsScreen;
import details.FarewellDetailsScreen;
import details.DinnerDetailsForm;
import details.ImageCropEditor;
import details.PartyDetailsScreen;



import app.geometry.BirthdayTemplate;
import app.geometry.DrawingHelper;
import app.geometry.InvitationTemplateView;
import app.geometry.PartyPage;

import app.invitation3.InvitationUtils;

import ui.listeners.ClickDispatcher;

import app.color.ResourcesCompat;

import cache.BitmapCache;

import template.InvitationData;
import template.PartyDetails;
import template.RenderRequest;

import app.text.AppUtils;

// Shared click listener; the index picks the action that runs on click.
public final class DetailsClickHandler implements View.OnClickListener {
    /**
     * ACTION_0 through ACTION_29 are thirty shared instances, one per index. Callers pass them to
     * setOnClickListener instead of constructing new handlers. Because an instance holds nothing
     * but its final index, one instance can serve any number of views at the same time. The forms
     * built below do this themselves: the engagement back arrow uses ACTION_8, the farewell back
     * arrow uses ACTION_9, the party back arrow uses ACTION_13, and the party remove-photo button
     * uses ACTION_12. Index 29 has no case of its own, so it falls to the default branch and
     * navigates back.
     */
    public static final DetailsClickHandler ACTION_0 = new DetailsClickHandler(0);
    public static final DetailsClickHandler ACTION_1 = new DetailsClickHandler(1);
    public static final DetailsClickHandler ACTION_2 = new DetailsClickHandler(2);
    public static final DetailsClickHandler ACTION_3 = new DetailsClickHandler(3);
    public static final DetailsClickHandler ACTION_4 = new DetailsClickHandler(4);
    public static final DetailsClickHandler ACTION_5 = new DetailsClickHandler(5);
    public static final DetailsClickHandler ACTION_6 = new DetailsClickHandler(6);
    public static final DetailsClickHandler ACTION_7 = new DetailsClickHandler(7);
    public static final DetailsClickHandler ACTION_8 = new DetailsClickHandler(8);
    public static final DetailsClickHandler ACTION_9 = new DetailsClickHandler(9);
    public static final DetailsClickHandler ACTION_10 = new DetailsClickHandler(10);
    public static final DetailsClickHandler ACTION_11 = new DetailsClickHandler(11);
    public static final DetailsClickHandler ACTION_12 = new DetailsClickHandler(12);
    public static final DetailsClickHandler ACTION_13 = new DetailsClickHandler(13);
    public static final DetailsClickHandler ACTION_14 = new DetailsClickHandler(14);
    public static final DetailsClickHandler ACTION_15 = new DetailsClickHandler(15);
    public static final DetailsClickHandler ACTION_16 = new DetailsClickHandler(16);
    public static final DetailsClickHandler ACTION_17 = new DetailsClickHandler(17);
    public static final DetailsClickHandler ACTION_18 = new DetailsClickHandler(18);
    public static final DetailsClickHandler ACTION_19 = new DetailsClickHandler(19);
    public static final DetailsClickHandler ACTION_20 = new DetailsClickHandler(20);
    public static final DetailsClickHandler ACTION_21 = new DetailsClickHandler(21);
    public static final DetailsClickHandler ACTION_22 = new DetailsClickHandler(22);
    public static final DetailsClickHandler ACTION_23 = new DetailsClickHandler(23);
    public static final DetailsClickHandler ACTION_24 = new DetailsClickHandler(24);
    public static final DetailsClickHandler ACTION_25 = new DetailsClickHandler(25);
    public static final DetailsClickHandler ACTION_26 = new DetailsClickHandler(26);
    public static final DetailsClickHandler ACTION_27 = new DetailsClickHandler(27);
    public static final DetailsClickHandler ACTION_28 = new DetailsClickHandler(28);
    public static final DetailsClickHandler ACTION_29 = new DetailsClickHandler(29);
    /**
     * Set once by the constructor and never changed, so a given instance always runs the same
     * branch. Values from 0 to 28 have their own case labels, and any other value takes the
     * default branch.
     */
    private final int index;

    /**
     * The clicked view v is never read. What happens depends only on index and on static fields of
     * other classes. Every branch ends in a return, so at most one action runs per click.
     */
    @Override
    public void onClick(View v) {
        switch (this.index) {
            case 0: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                // BitmapCache.dialogLayout is a static view shared across screens. The null check
                // makes this click do nothing when no dialog layout has been assigned yet. Only a
                // view that is currently VISIBLE is switched to GONE, which also removes its space
                // from the layout; INVISIBLE would only hide it. Already hidden or gone views are
                // left as they are.
                View popupView = BitmapCache.dialogLayout;
                if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
                    BitmapCache.dialogLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                // Case 1 repeats case 0 without reading the handler, so indexes 0, 1 and 2 all
                // dismiss the same shared dialog view and can be used interchangeably.
                View popupView = BitmapCache.dialogLayout;
                if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
                    BitmapCache.dialogLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                View popupView = BitmapCache.dialogLayout;
                if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
                    BitmapCache.dialogLayout.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                // navigateBack is called on the static MainActivity.instance. That field must be
                // set before any back index is clicked, or the call throws a NullPointerException.
                // Indexes 3, 6, 8, 9, 10, 13, 16, 19, 20, 24, 25, 28 and the default branch all
                // run this same body.
                MainActivity.instance.navigateBack();
                return;
            }
            case 4:
                // Resets the photo slot that BirthdayFormHolder keeps in static fields. The view
                // shows the placeholder again, the remove button hides, and the static bitmap is
                // dropped. INVISIBLE keeps the button's space, so the photo frame does not change
                // shape. The static photoView and removePhotoButton must already exist, or this
                // line throws a NullPointerException.
                BirthdayFormHolder.photoView.setImageResource(R.drawable.default_profile_pic);
                BirthdayFormHolder.removePhotoButton.setVisibility(View.INVISIBLE);
                BirthdayFormHolder.photoBitmap = null;
                return;
            case 5:
                // The same three-step reset as case 4, applied to the static photo fields of
                // BirthdayDetailsForm.
                BirthdayDetailsForm.photoView.setImageResource(R.drawable.default_profile_pic);
                BirthdayDetailsForm.removePhotoButton.setVisibility(View.INVISIBLE);
                BirthdayDetailsForm.photoBitmap = null;
                return;
            case 6: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 7:
                // The same three-step reset as case 4, applied to the static photo fields of
                // DinnerDetailsForm.
                DinnerDetailsForm.photoView.setImageResource(R.drawable.default_profile_pic);
                DinnerDetailsForm.removePhotoButton.setVisibility(View.INVISIBLE);
                DinnerDetailsForm.photoBitmap = null;
                return;
            case 8: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 9: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 10: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 11:
                // The same three-step reset as case 4, applied to the static photo fields of
                // ImageCropEditor.
                ImageCropEditor.photoView.setImageResource(R.drawable.default_profile_pic);
                ImageCropEditor.removePhotoButton.setVisibility(View.INVISIBLE);
                ImageCropEditor.photoBitmap = null;
                return;
            case 12:
                // The party form built in buildPartyDetailsView wires its remove button to
                // ACTION_12, so this reset undoes a photo loaded there or picked later. The views
                // it touches are the static ones that builder assigns, so the button cannot be
                // clicked before they exist.
                PartyDetailsScreen.photoView.setImageResource(R.drawable.default_profile_pic);
                PartyDetailsScreen.removePhotoButton.setVisibility(View.INVISIBLE);
                PartyDetailsScreen.photoBitmap = null;
                return;
            case 13: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 14:
                // CardEditor uses its own field names for the same kind of reset. previewImage
                // goes back to the placeholder, thumbnailImage is hidden but keeps its space, and
                // croppedBitmap is cleared.
                CardEditor.previewImage.setImageResource(R.drawable.default_profile_pic);
                CardEditor.thumbnailImage.setVisibility(View.INVISIBLE);
                CardEditor.croppedBitmap = null;
                return;
            case 15:
                // Hides the soft keyboard through AppUtils. No view is passed, so which window the
                // keyboard is hidden from is decided inside that helper.
                AppUtils.hideKeyboard();
                return;
            case 16: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 17: {
                // The screen name is stored before anything is built. The identical string is
                // passed to AppUtils.showView at the end of this case, so change both together if
                // the name is ever edited.
                cache.BitmapCache.currentScreen = "BABY_SHOWER_DETAILS_VIEW";

                final BabyShowerDetailsScreen babyShowerDetailsScreen = new BabyShowerDetailsScreen();
                // initialize() runs before any of the screen's fields are read below. Those fields
                // include context, screenWidth, screenHeight, the colour strings, fieldWidth,
                // fieldSpacing, labelPadding and dataSource.
                babyShowerDetailsScreen.initialize();
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                // From here on, MainActivity.instance.backHandler refers to this new screen object
                // and replaces whatever screen was registered before. This assignment also needs
                // MainActivity.instance to be non-null.
                MainActivity.instance.backHandler = babyShowerDetailsScreen;
                // A fixed template id. It is the key passed to dataSource.findBabyShower once all
                // input views exist.
                babyShowerDetailsScreen.templateId = "456206";
                // The static bitmap is cleared before the form is built, so a picture from an
                // earlier opening of this screen is not carried over. It is set again further down
                // only if the saved record has a non-empty photo path.
                BabyShowerDetailsScreen.photoBitmap = null;

                RelativeLayout relativeLayout = new RelativeLayout(babyShowerDetailsScreen.context);
                // -1 is MATCH_PARENT in both directions, so the root RelativeLayout fills whatever
                // container showView places it in.
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

                LinearLayout linearLayout = new LinearLayout(babyShowerDetailsScreen.context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                // parseColor needs the leading '#'. backgroundColor must therefore hold bare hex
                // digits, for example "ffffff" becomes "#ffffff". A malformed string makes
                // parseColor throw IllegalArgumentException and stops the build before anything is
                // shown.
                linearLayout.setBackgroundColor(Color.parseColor("#" + babyShowerDetailsScreen.backgroundColor));
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // A weight sum of 1.0 matches the weight of 1 given to the scroll view below. The
                // scroll body therefore takes all the height left after the fixed-height header.
                linearLayout.setWeightSum(1.0f);
                relativeLayout.addView(linearLayout);

                // Horizontal padding is 2% of the screen width, using integer division. A 1080 px
                // wide screen gives 1080*2/100 = 21 px, with the .6 truncated.
                int marginPadding = (babyShowerDetailsScreen.screenWidth * 2) / 100;

                LinearLayout headerLayout = new LinearLayout(babyShowerDetailsScreen.context);
                // The header height is 6% of the screen height, for example 1920*6/100 = 115 px.
                // It is fixed, so only the scroll body below grows with the screen.
                headerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, (babyShowerDetailsScreen.screenHeight * 6) / 100));
                headerLayout.setWeightSum(1.0f);
                headerLayout.setPadding(marginPadding, 0, marginPadding, 0);
                headerLayout.setGravity(Gravity.CENTER_VERTICAL);
                DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), babyShowerDetailsScreen.themeColor, headerLayout);

                // The icons are squares as tall as the header, so the back and done icons fill it
                // vertically. The inset is 15% of that size: a 115 px icon gets 115*15/100 = 17 px
                // on each side, leaving an 81 px drawing area.
                int iconSize = (babyShowerDetailsScreen.screenHeight * 6) / 100;
                int iconInset = (iconSize * 15) / 100;

                ImageView backNavigateArrow = new ImageView(babyShowerDetailsScreen.context);
                DrawingHelper.setIconWithRotation(iconSize, iconSize, backNavigateArrow, R.drawable.arrow, 180.0f);
                backNavigateArrow.setPadding(iconInset, iconInset, iconInset, iconInset);
                headerLayout.addView(backNavigateArrow);
                // Unlike the other three forms, whose back arrows use ACTION_8, ACTION_9 or
                // ACTION_13 of this class, this arrow uses a listener constant from
                // DetailsClickListener.
                backNavigateArrow.setOnClickListener(DetailsClickListener.navigateBackA);

                TextView headerTitleLabel = new TextView(babyShowerDetailsScreen.context);
                // A width of 0 with weight 1 inside a header whose weight sum is 1 gives the title
                // all the horizontal space between the two fixed-size icons. Gravity then centres
                // the text in that space.
                headerTitleLabel.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                headerTitleLabel.setText(babyShowerDetailsScreen.context.getResources().getString(R.string.baby_shower_details));
                AppUtils.styleLabel(headerTitleLabel, 20, 0, "ffffff", null, 1);
                headerTitleLabel.setGravity(Gravity.CENTER);
                headerTitleLabel.setPadding(iconInset, 0, iconInset, 0);
                headerLayout.addView(headerTitleLabel);

                // The done button is kept on the screen object, but its click listener is attached
                // only at the end of this case. That happens after the fields are filled from the
                // saved record.
                babyShowerDetailsScreen.doneButton = new ImageView(babyShowerDetailsScreen.context);
                LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                babyShowerDetailsScreen.doneButton.setLayoutParams(iconLayoutParams);
                babyShowerDetailsScreen.doneButton.setImageResource(R.drawable.right);
                babyShowerDetailsScreen.doneButton.setPadding(iconInset, iconInset, iconInset, iconInset);
                headerLayout.addView(babyShowerDetailsScreen.doneButton);

                linearLayout.addView(headerLayout);

                ScrollView bodyScrollView = new ScrollView(babyShowerDetailsScreen.context);
                // WRAP_CONTENT height (-2) together with weight 1 in a vertical LinearLayout lets
                // the scroll view take the leftover height under the header.
                bodyScrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
                // Gravity value 1 is Gravity.CENTER_HORIZONTAL.
                bodyScrollView.setForegroundGravity(1);
                linearLayout.addView(bodyScrollView);

                LinearLayout contentContainer = new LinearLayout(babyShowerDetailsScreen.context);
                ViewGroup.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                contentContainer.setLayoutParams(contentLayoutParams);
                contentContainer.setOrientation(LinearLayout.VERTICAL);
                contentContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                // A ScrollView accepts only one direct child, so every form view is added inside
                // contentContainer rather than to the scroll view itself.
                bodyScrollView.addView(contentContainer);

                LinearLayout customLayout = new LinearLayout(babyShowerDetailsScreen.context);
                // The card is 96% of the screen width with 2% margins above and below. On a 1080
                // px screen that is a width of 1036 px and margins of 21 px. The margins are set
                // after setLayoutParams but on the same params object, so they still apply at the
                // next layout pass.
                ViewGroup.MarginLayoutParams customCardLayoutParams = new LinearLayout.LayoutParams((babyShowerDetailsScreen.screenWidth * 96) / 100, -2);
                customLayout.setLayoutParams(customCardLayoutParams);
                int dynamicMargin = (babyShowerDetailsScreen.screenWidth * 2) / 100;
                customCardLayoutParams.setMargins(0, dynamicMargin, 0, dynamicMargin);
                customLayout.setOrientation(LinearLayout.VERTICAL);
                customLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                contentContainer.addView(customLayout);

                // A LayoutParams with the screen's fieldWidth and a vertical margin of half of
                // fieldSpacing on each side, so two stacked blocks end up fieldSpacing apart. For
                // example, a fieldSpacing of 20 gives 10 px above and 10 px below. In this case
                // only the upload block uses it.
                babyShowerDetailsScreen.fieldLayoutParams = new LinearLayout.LayoutParams(babyShowerDetailsScreen.fieldWidth, -2);
                int innerMargin = babyShowerDetailsScreen.fieldSpacing / 2;
                babyShowerDetailsScreen.fieldLayoutParams.setMargins(0, innerMargin, 0, innerMargin);

                // Each text field inflates customize_textinputlayout again, giving it its own view
                // tree. Because the parent is null, the root's layout_ attributes are not turned
                // into LayoutParams, and addView applies defaults. The cast to LinearLayout when
                // the view is added requires that layout's root to be a LinearLayout.
                View motherNameView = ((LayoutInflater) babyShowerDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout motherInputHolder = (TextInputLayout) motherNameView.findViewById(R.id.customized_TIL);
                motherInputHolder.setHint("Mother Name");
                babyShowerDetailsScreen.motherNameInput = (TextInputEditText) motherNameView.findViewById(R.id.customized_TIET);
                // Text class with the multi-line flag lets the field wrap long entries over
                // several lines. The same input type is given to every text field in this form.
                babyShowerDetailsScreen.motherNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                customLayout.addView((LinearLayout) motherNameView);

                View phoneView = ((LayoutInflater) babyShowerDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout phoneInputHolder = (TextInputLayout) phoneView.findViewById(R.id.customized_TIL);
                phoneInputHolder.setHint("Contact Number");
                babyShowerDetailsScreen.contactInput = (TextInputEditText) phoneView.findViewById(R.id.customized_TIET);
                babyShowerDetailsScreen.contactInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                customLayout.addView((LinearLayout) phoneView);

                View dateView = ((LayoutInflater) babyShowerDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout dateInputHolder = (TextInputLayout) dateView.findViewById(R.id.customized_TIL);
                // The date field gets the hint "Date", the flag true and an example string shown
                // as helper text under the field.
                DrawingHelper.setHintAndHelper(dateInputHolder, "Date", true, "Ex. 12/11/2023");
                babyShowerDetailsScreen.dateInput = (TextInputEditText) dateView.findViewById(R.id.customized_TIET);
                babyShowerDetailsScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // The date field opens a picker instead of the keyboard
                final DatePickerHelper datePickerHelper = new DatePickerHelper(babyShowerDetailsScreen, 5);
                // TYPE_NULL replaces the multi-line type set two lines earlier. With TYPE_NULL no
                // soft keyboard appears, so the date can change only through the picker listeners.
                babyShowerDetailsScreen.dateInput.setInputType(InputType.TYPE_NULL);
                // Both listeners are needed. On a touch-focusable EditText, the first tap only
                // moves focus and reaches the focus listener, and taps on the already-focused
                // field arrive as clicks. Dropping either one would leave some taps without a
                // picker.
                babyShowerDetailsScreen.dateInput.setOnClickListener(new app.ui.dialog.ActionClickListener(babyShowerDetailsScreen, datePickerHelper, 1));
                babyShowerDetailsScreen.dateInput.setOnFocusChangeListener(new DateFocusListener(babyShowerDetailsScreen, datePickerHelper, 0));
                customLayout.addView((LinearLayout) dateView);

                View timeView = ((LayoutInflater) babyShowerDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout timeInputHolder = (TextInputLayout) timeView.findViewById(R.id.customized_TIL);
                // The time field keeps normal keyboard input. The helper text only shows an
                // example format; nothing in this code checks what is typed.
                DrawingHelper.setHintAndHelper(timeInputHolder, "Time", true, "Ex. 07:00 PM");
                babyShowerDetailsScreen.timeInput = (TextInputEditText) timeView.findViewById(R.id.customized_TIET);
                babyShowerDetailsScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                customLayout.addView((LinearLayout) timeView);

                View venueView = ((LayoutInflater) babyShowerDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout venueInputHolder = (TextInputLayout) venueView.findViewById(R.id.customized_TIL);
                venueInputHolder.setHint("Venue");
                babyShowerDetailsScreen.venueInput = (TextInputEditText) venueView.findViewById(R.id.customized_TIET);
                babyShowerDetailsScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                customLayout.addView((LinearLayout) venueView);

                LinearLayout uploadLinearLayout = new LinearLayout(babyShowerDetailsScreen.context);
                uploadLinearLayout.setLayoutParams(babyShowerDetailsScreen.fieldLayoutParams);
                uploadLinearLayout.setOrientation(LinearLayout.VERTICAL);
                RelativeLayout profilePicLayout = new RelativeLayout(babyShowerDetailsScreen.context);
                // The photo block is a square frame 13% of the screen height. The photo inside is
                // 10% and the close button 3%; for a 1920 px screen that is 249, 192 and 57 px.
                profilePicLayout.setLayoutParams(new RelativeLayout.LayoutParams((babyShowerDetailsScreen.screenHeight * 13) / 100, (babyShowerDetailsScreen.screenHeight * 13) / 100));
                // A colour value of 0 is fully transparent, so only the photo and the close button
                // are visible in the frame.
                profilePicLayout.setBackgroundColor(0);
                uploadLinearLayout.addView(profilePicLayout);
                BabyShowerDetailsScreen.photoView = new ImageView(babyShowerDetailsScreen.context);
                RelativeLayout.LayoutParams profileParams = new RelativeLayout.LayoutParams((babyShowerDetailsScreen.screenHeight * 10) / 100, (babyShowerDetailsScreen.screenHeight * 10) / 100);
                BabyShowerDetailsScreen.photoView.setLayoutParams(profileParams);
                // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centres the photo in the
                // larger frame and leaves a border where the close button can sit.
                profileParams.addRule(13);
                BabyShowerDetailsScreen.photoView.setImageResource(R.drawable.default_profile_pic);
                profilePicLayout.addView(BabyShowerDetailsScreen.photoView);
                BabyShowerDetailsScreen.removePhotoButton = new ImageView(babyShowerDetailsScreen.context);
                RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((babyShowerDetailsScreen.screenHeight * 3) / 100, (babyShowerDetailsScreen.screenHeight * 3) / 100);
                BabyShowerDetailsScreen.removePhotoButton.setLayoutParams(closeParams);
                // These margins are raw pixels (10 from the top and right), unlike the other sizes
                // in this form, which scale with the screen.
                closeParams.setMargins(0, 10, 10, 0);
                // Rule 11 is ALIGN_PARENT_RIGHT. With no vertical rule the button stays at the
                // top, so it sits in the frame's top-right corner over the photo.
                closeParams.addRule(11);
                BabyShowerDetailsScreen.removePhotoButton.setImageResource(R.drawable.ic_close_red);
                // Hidden at first. It becomes VISIBLE further down only when a saved photo path is
                // loaded.
                BabyShowerDetailsScreen.removePhotoButton.setVisibility(View.INVISIBLE);
                profilePicLayout.addView(BabyShowerDetailsScreen.removePhotoButton);
                AppUtils.setOvalBackground(BabyShowerDetailsScreen.removePhotoButton, "4D000000", "000000", 0);
                TextView photoLabel = new TextView(babyShowerDetailsScreen.context);
                // The label wraps its text horizontally and is 4% of the screen height tall, for
                // example 1920*4/100 = 76 px.
                photoLabel.setLayoutParams(new LinearLayout.LayoutParams(-2, (babyShowerDetailsScreen.screenHeight * 4) / 100));
                int thumbPadding = babyShowerDetailsScreen.labelPadding;
                // Horizontal padding is four times the vertical padding. A labelPadding of 5 gives
                // 20 px left and right and 5 px top and bottom.
                photoLabel.setPadding(thumbPadding * 4, thumbPadding, thumbPadding * 4, thumbPadding);
                AppUtils.styleLabel(photoLabel, 12, 0, babyShowerDetailsScreen.textColor, null, 0);
                uploadLinearLayout.addView(photoLabel);
                photoLabel.setText("Upload Image (only .jpg Format)");
                photoLabel.setGravity(Gravity.CENTER_VERTICAL);
                AppUtils.setPillBackground(photoLabel, babyShowerDetailsScreen.borderColor, babyShowerDetailsScreen.fillColor);
                // The whole upload block, frame and label together, is the click target, handled
                // by ActionClickListener with this screen and code 4. The remove button is a child
                // view with its own listener, so taps on it go to that listener instead of the
                // block's.
                uploadLinearLayout.setOnClickListener(new ActionClickListener(babyShowerDetailsScreen, 4));
                BabyShowerDetailsScreen.removePhotoButton.setOnClickListener(DetailsClickListener.clearDinnerPhoto);
                customLayout.addView(uploadLinearLayout);

                // The lookup runs only after every input view has been created, because the fill
                // below writes straight into them. If it returns null, every field stays empty and
                // the placeholder picture stays in place.
                babyShowerDetailsScreen.details = babyShowerDetailsScreen.dataSource.findBabyShower(babyShowerDetailsScreen.templateId);
                RenderRequest renderRequest = babyShowerDetailsScreen.details;
                if (renderRequest != null) {
                    // The record's generic name field is cast to String and shown as the mother's
                    // name.
                    babyShowerDetailsScreen.motherNameInput.setText((String) renderRequest.name);
                    babyShowerDetailsScreen.contactInput.setText(babyShowerDetailsScreen.details.getContactNumber());
                    babyShowerDetailsScreen.dateInput.setText(babyShowerDetailsScreen.details.getDay());
                    // InvitationUtils.appendYear receives a builder that already holds
                    // "day/month/" and returns the finished text. It overwrites the day-only text
                    // set on the line above.
                    String formattedDate = InvitationUtils.appendYear(babyShowerDetailsScreen.details, new StringBuilder().append(babyShowerDetailsScreen.details.getDay()).append("/").append(babyShowerDetailsScreen.details.getMonth()).append("/"));
                    babyShowerDetailsScreen.dateInput.setText(formattedDate);
                    babyShowerDetailsScreen.timeInput.setText(babyShowerDetailsScreen.details.getTime());
                    babyShowerDetailsScreen.venueInput.setText(babyShowerDetailsScreen.details.getVenue());
                }

                RenderRequest renderRequest2 = babyShowerDetailsScreen.details;
                // A photo is loaded only when there is a record and its photoPath is neither null
                // nor empty. Otherwise photoBitmap keeps the null set at the start and the remove
                // button stays hidden.
                if (renderRequest2 != null && renderRequest2.photoPath != null && !((String) renderRequest2.photoPath).equals("")) {
                    // loadImage is given the static photo view and the path; the value it returns
                    // becomes the screen's static photoBitmap.
                    BabyShowerDetailsScreen.photoBitmap = AppUtils.loadImage(BabyShowerDetailsScreen.photoView, (String) babyShowerDetailsScreen.details.photoPath);
                    BabyShowerDetailsScreen.removePhotoButton.setVisibility(View.VISIBLE);
                }

                // The done button is wired last, through ClickDispatcher with this screen and code
                // 6.
                babyShowerDetailsScreen.doneButton.setOnClickListener(new ClickDispatcher(babyShowerDetailsScreen, 6));
                // The completed root goes to showView together with the same tag that was stored
                // in BitmapCache.currentScreen at the start of this case.
                AppUtils.showView(relativeLayout, "BABY_SHOWER_DETAILS_VIEW");
                return;
            }
            case 18: {
                View popupView = BirthdayTemplate.overlay;
                if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
                    BirthdayTemplate.overlay.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 19: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 20: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 21: {
                // Builds the engagement form in the same order as case 17. It has groom and bride
                // names instead of a mother's name, and adds an "Invitation From" dropdown before
                // the photo block.
                cache.BitmapCache.currentScreen = "ENGAGEMENT_DETAILS_VIEW";

                final EngagementDetailsScreen engagementDetailsScreen = new EngagementDetailsScreen();
                engagementDetailsScreen.initialize();
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.backHandler = engagementDetailsScreen;
                // A fixed template id, used as the key for dataSource.findEngagement further down.
                engagementDetailsScreen.templateId = "456204";
                // Cleared so that an earlier engagement photo does not survive a fresh opening of
                // this screen.
                EngagementDetailsScreen.photoBitmap = null;

                RelativeLayout relativeLayout = new RelativeLayout(engagementDetailsScreen.context);
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

                LinearLayout linearLayout = new LinearLayout(engagementDetailsScreen.context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                linearLayout.setBackgroundColor(Color.parseColor("#" + engagementDetailsScreen.backgroundColor));
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setWeightSum(1.0f);
                relativeLayout.addView(linearLayout);

                // 2% of the screen width as header side padding, truncated by integer division. A
                // 1080 px screen gives 21 px.
                int dMargin = (engagementDetailsScreen.screenWidth * 2) / 100;

                LinearLayout rootHeaderLayout = new LinearLayout(engagementDetailsScreen.context);
                rootHeaderLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, (engagementDetailsScreen.screenHeight * 6) / 100));
                rootHeaderLayout.setWeightSum(1.0f);
                rootHeaderLayout.setPadding(dMargin, 0, dMargin, 0);
                rootHeaderLayout.setGravity(Gravity.CENTER_VERTICAL);
                DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), engagementDetailsScreen.themeColor, rootHeaderLayout);

                // h is both the header height and the icon side (6% of the screen height), and l
                // is 15% of h used as icon padding. A 1920 px screen gives 115 and 17 px.
                int h = (engagementDetailsScreen.screenHeight * 6) / 100;
                int l = (h * 15) / 100;

                ImageView titleIcon = new ImageView(engagementDetailsScreen.context);
                DrawingHelper.setIconWithRotation(h, h, titleIcon, R.drawable.arrow, 180.0f);
                titleIcon.setPadding(l, l, l, l);
                rootHeaderLayout.addView(titleIcon);
                // ACTION_8 of this class is index 8, whose case calls
                // MainActivity.instance.navigateBack().
                titleIcon.setOnClickListener(ACTION_8);

                TextView mainTitle = new TextView(engagementDetailsScreen.context);
                mainTitle.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
                mainTitle.setText(engagementDetailsScreen.context.getResources().getString(R.string.engagement_details));
                AppUtils.styleLabel(mainTitle, 20, 0, "ffffff", null, 1);
                mainTitle.setGravity(Gravity.CENTER);
                mainTitle.setPadding(l, 0, l, 0);
                rootHeaderLayout.addView(mainTitle);

                engagementDetailsScreen.doneButton = new ImageView(engagementDetailsScreen.context);
                LinearLayout.LayoutParams fabParams = new LinearLayout.LayoutParams(h, h);
                engagementDetailsScreen.doneButton.setLayoutParams(fabParams);
                engagementDetailsScreen.doneButton.setImageResource(R.drawable.right);
                engagementDetailsScreen.doneButton.setPadding(l, l, l, l);
                rootHeaderLayout.addView(engagementDetailsScreen.doneButton);

                linearLayout.addView(rootHeaderLayout);

                ScrollView scrollView = new ScrollView(engagementDetailsScreen.context);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
                scrollView.setForegroundGravity(1);
                linearLayout.addView(scrollView);

                LinearLayout contentContainer = new LinearLayout(engagementDetailsScreen.context);
                contentContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                contentContainer.setOrientation(LinearLayout.VERTICAL);
                contentContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                scrollView.addView(contentContainer);

                LinearLayout formLayout = new LinearLayout(engagementDetailsScreen.context);
                // The form card is 96% of the screen width, with 2% top and bottom margins set
                // afterwards on the same params object.
                ViewGroup.MarginLayoutParams marginParams = new LinearLayout.LayoutParams((engagementDetailsScreen.screenWidth * 96) / 100, -2);
                formLayout.setLayoutParams(marginParams);
                int paddingMarginVal = (engagementDetailsScreen.screenWidth * 2) / 100;
                marginParams.setMargins(0, paddingMarginVal, 0, paddingMarginVal);
                formLayout.setOrientation(LinearLayout.VERTICAL);
                formLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                contentContainer.addView(formLayout);

                // The shared field params use fieldWidth and half of fieldSpacing as top and
                // bottom margin. In this case only the upload block uses them.
                engagementDetailsScreen.fieldLayoutParams = new LinearLayout.LayoutParams(engagementDetailsScreen.fieldWidth, -2);
                int labelMargin = engagementDetailsScreen.fieldSpacing / 2;
                engagementDetailsScreen.fieldLayoutParams.setMargins(0, labelMargin, 0, labelMargin);

                View groomView = ((LayoutInflater) engagementDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout groomHolder = (TextInputLayout) groomView.findViewById(R.id.customized_TIL);
                groomHolder.setHint("Groom Name");
                engagementDetailsScreen.groomNameInput = (TextInputEditText) groomView.findViewById(R.id.customized_TIET);
                engagementDetailsScreen.groomNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                formLayout.addView((LinearLayout) groomView);

                View brideView = ((LayoutInflater) engagementDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout brideHolder = (TextInputLayout) brideView.findViewById(R.id.customized_TIL);
                brideHolder.setHint("Bride Name");
                engagementDetailsScreen.brideNameInput = (TextInputEditText) brideView.findViewById(R.id.customized_TIET);
                engagementDetailsScreen.brideNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                formLayout.addView((LinearLayout) brideView);

                View contactView = ((LayoutInflater) engagementDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout contactHolder = (TextInputLayout) contactView.findViewById(R.id.customized_TIL);
                contactHolder.setHint("Contact Number");
                engagementDetailsScreen.contactInput = (TextInputEditText) contactView.findViewById(R.id.customized_TIET);
                engagementDetailsScreen.contactInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                formLayout.addView((LinearLayout) contactView);

                View dateView = ((LayoutInflater) engagementDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout dateHolder = (TextInputLayout) dateView.findViewById(R.id.customized_TIL);
                DrawingHelper.setHintAndHelper(dateHolder, "Date", true, "Ex. 12/11/2023");
                engagementDetailsScreen.dateInput = (TextInputEditText) dateView.findViewById(R.id.customized_TIET);
                engagementDetailsScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // The date field opens a picker instead of the keyboard
                final DatePickerHelper datePickerHelper = new DatePickerHelper(engagementDetailsScreen, 7);
                // Replaces the multi-line type set just above, so the soft keyboard stays hidden
                // and only the picker can change the date.
                engagementDetailsScreen.dateInput.setInputType(InputType.TYPE_NULL);
                engagementDetailsScreen.dateInput.setOnClickListener(new app.ui.dialog.ActionClickListener(engagementDetailsScreen, datePickerHelper, 3));
                engagementDetailsScreen.dateInput.setOnFocusChangeListener(new DateFocusListener(engagementDetailsScreen, datePickerHelper, 2));
                formLayout.addView((LinearLayout) dateView);

                View timeView = ((LayoutInflater) engagementDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout timeHolder = (TextInputLayout) timeView.findViewById(R.id.customized_TIL);
                DrawingHelper.setHintAndHelper(timeHolder, "Time", true, "Ex. 07:00 PM");
                engagementDetailsScreen.timeInput = (TextInputEditText) timeView.findViewById(R.id.customized_TIET);
                engagementDetailsScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                formLayout.addView((LinearLayout) timeView);

                View venueView = ((LayoutInflater) engagementDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout, null);
                TextInputLayout venueHolder = (TextInputLayout) venueView.findViewById(R.id.customized_TIL);
                venueHolder.setHint("Venue");
                engagementDetailsScreen.venueInput = (TextInputEditText) venueView.findViewById(R.id.customized_TIET);
                engagementDetailsScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                formLayout.addView((LinearLayout) venueView);

                View invitationFromView = ((LayoutInflater) engagementDetailsScreen.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.customize_textinputlayout2, null);
                TextInputLayout invitationFromHolder = (TextInputLayout) invitationFromView.findViewById(R.id.customized_TIL_DropDown);
                invitationFromHolder.setHint("Invitation From");
                engagementDetailsScreen.invitationFromInput = (AutoCompleteTextView) invitationFromView.findViewById(R.id.AutoCompleteTextview);
                engagementDetailsScreen.invitationFromInput.setOnClickListener(DetailsClickListener.reloadDetailsB);
                AutoCompleteTextView dropdown = engagementDetailsScreen.invitationFromInput;
                Resources resources = engagementDetailsScreen.context.getResources();
                Resources.Theme theme = engagementDetailsScreen.context.getTheme();
                ThreadLocal<TypedValue> typedValueCache = ResourcesCompat.typedValueCache;
                // The dropdown's popup background is the boarder drawable, loaded with the
                // context's theme so that theme attributes inside it resolve.
                dropdown.setDropDownBackgroundDrawable(ResourcesCompat.DrawableLoader.getDrawable(resources, R.drawable.boarder, theme));
                // The item order matters: position 0 is "Groom" and position 1 is "Bride". The
                // restore code below picks items by these positions.
                String[] arrayStr = {"Groom", "Bride"};
                engagementDetailsScreen.invitationFromAdapter = new ArrayAdapter<>(engagementDetailsScreen.context, R.layout.spinner_item, arrayStr);
                engagementDetailsScreen.invitationFromInput.setAdapter(engagementDetailsScreen.invitationFromAdapter);
                formLayout.addView((LinearLayout) invitationFromView);

                LinearLayout uploadLayout = new LinearLayout(engagementDetailsScreen.context);
                uploadLayout.setLayoutParams(engagementDetailsScreen.fieldLayoutParams);
                uploadLayout.setOrientation(LinearLayout.VERTICAL);
                RelativeLayout topUploadLayout = new RelativeLayout(engagementDetailsScreen.context);
                topUploadLayout.setLayoutParams(new RelativeLayout.LayoutParams((engagementDetailsScreen.screenHeight * 13) / 100, (engagementDetailsScreen.screenHeight * 13) / 100));
                topUploadLayout.setBackgroundColor(0);
                uploadLayout.addView(topUploadLayout);
                EngagementDetailsScreen.photoView = new ImageView(engagementDetailsScreen.context);
                RelativeLayout.LayoutParams rlFabParams = new RelativeLayout.LayoutParams((engagementDetailsScreen.screenHeight * 10) / 100, (engagementDetailsScreen.screenHeight * 10) / 100);
                EngagementDetailsScreen.photoView.setLayoutParams(rlFabParams);
                rlFabParams.addRule(13);
                EngagementDetailsScreen.photoView.setImageResource(R.drawable.default_profile_pic);
                topUploadLayout.addView(EngagementDetailsScreen.photoView);
                EngagementDetailsScreen.removePhotoButton = new ImageView(engagementDetailsScreen.context);
                RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((engagementDetailsScreen.screenHeight * 3) / 100, (engagementDetailsScreen.screenHeight * 3) / 100);
                EngagementDetailsScreen.removePhotoButton.setLayoutParams(closeParams);
                closeParams.setMargins(0, 10, 10, 0);
                closeParams.addRule(11);
                EngagementDetailsScreen.removePhotoButton.setImageResource(R.drawable.ic_close_red);
                EngagementDetailsScreen.removePhotoButton.setVisibility(View.INVISIBLE);
                topUploadLayout.addView(EngagementDetailsScreen.removePhotoButton);
                AppUtils.setOvalBackground(EngagementDetailsScreen.removePhotoButton, "4D000000", "000000", 0);
                TextView uploadLabel2 = new TextView(engagementDetailsScreen.context);
                uploadLabel2.setLayoutParams(new LinearLayout.LayoutParams(-2, (engagementDetailsScreen.screenHeight * 4) / 100));
                int padInset2 = engagementDetailsScreen.labelPadding;
                uploadLabel2.setPadding(padInset2 * 4, padInset2, padInset2 * 4, padInset2);
                AppUtils.styleLabel(uploadLabel2, 12, 0, engagementDetailsScreen.textColor, null, 0);
                uploadLayout.addView(uploadLabel2);
                uploadLabel2.setText("Upload Image (only .jpg Format)");
                uploadLabel2.setGravity(Gravity.CENTER_VERTICAL);
                AppUtils.setPillBackground(uploadLabel2, engagementDetailsScreen.borderColor, engagementDetailsScreen.fillColor);
                // The upload block uses ActionClickListener with code 7. The remove button gets
                // its own listener on the next line.
                uploadLayout.setOnClickListener(new ActionClickListener(engagementDetailsScreen, 7));
                EngagementDetailsScreen.removePhotoButton.setOnClickListener(DetailsClickListener.clearAnniversaryPhoto);
                formLayout.addView(uploadLayout);

                // findEngagement returns an InvitationData, not the RenderRequest type used by the
                // baby shower and farewell forms. Its fields are read through getters plus the
                // public invitationFrom and photoPath.
                engagementDetailsScreen.details = engagementDetailsScreen.dataSource.findEngagement(engagementDetailsScreen.templateId);
                InvitationData invitationData = engagementDetailsScreen.details;
                if (invitationData != null) {
                    engagementDetailsScreen.groomNameInput.setText(invitationData.getGroomName());
                    engagementDetailsScreen.brideNameInput.setText(engagementDetailsScreen.details.getBrideName());
                    engagementDetailsScreen.contactInput.setText(engagementDetailsScreen.details.getContactNumber());
                    // Unlike the baby shower case, the date field is set only once here. Its text
                    // is whatever androidx.activity.k_2.D returns when given the record and a
                    // builder already holding "day/month/".
                    String formattedDate = androidx.activity.k_2.D(engagementDetailsScreen.details, new StringBuilder().append(engagementDetailsScreen.details.getDay()).append("/").append(engagementDetailsScreen.details.getMonth()).append("/"));
                    engagementDetailsScreen.dateInput.setText(formattedDate);
                    engagementDetailsScreen.timeInput.setText(engagementDetailsScreen.details.getTime());
                    engagementDetailsScreen.venueInput.setText(engagementDetailsScreen.details.getVenue());
                    String invitationFrom = engagementDetailsScreen.details.invitationFrom;
                    // A null invitationFrom leaves the dropdown empty. Matching ignores case, so
                    // "BRIDE" picks adapter item 1 ("Bride"). Passing false to setText keeps the
                    // AutoCompleteTextView from filtering and opening its list while the value is
                    // restored.
                    if (invitationFrom != null) {
                        if (invitationFrom.equalsIgnoreCase("Groom")) {
                            engagementDetailsScreen.invitationFromInput.setText(engagementDetailsScreen.invitationFromAdapter.getItem(0), false);
                        } else if (invitationFrom.equalsIgnoreCase("Bride")) {
                            engagementDetailsScreen.invitationFromInput.setText(engagementDetailsScreen.invitationFromAdapter.getItem(1), false);
                        } else {
                            // Any other value leaves the text unchanged and only places the cursor
                            // at position 0.
                            engagementDetailsScreen.invitationFromInput.setSelection(0);
                        }
                    }
                }

                InvitationData invitationData2 = engagementDetailsScreen.details;
                // The same photo rule as the other forms: a loaded bitmap and a visible remove
                // button only for a non-null, non-empty path.
                if (invitationData2 != null && invitationData2.photoPath != null && !invitationData2.photoPath.equals("")) {
                    EngagementDetailsScreen.photoBitmap = AppUtils.loadImage(EngagementDetailsScreen.photoView, engagementDetailsScreen.details.photoPath);
                    EngagementDetailsScreen.removePhotoButton.setVisibility(View.VISIBLE);
                }

                // ClickDispatcher with code 9 handles the done button for this form.
                engagementDetailsScreen.doneButton.setOnClickListener(new ClickDispatcher(engagementDetailsScreen, 9));
                // The tag matches the value stored in BitmapCache.currentScreen at the start of
                // this case.
                AppUtils.showView(relativeLayout, "ENGAGEMENT_DETAILS_VIEW");
                return;
            }
            case 22: {
                View popupView = InvitationTemplateView.previewLayer;
                if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
                    InvitationTemplateView.previewLayer.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 23: {
                buildFarewellDetailsView();
                return;
            }
            case 24: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 25: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            case 26: {
                View popupView = PartyPage.overlay;
                if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
                    PartyPage.overlay.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 27: {
                buildPartyDetailsView();
                return;
            }
            case 28: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
            default: {
                MainActivity.ActionHandler handler = MainActivity.handlerInstance;
                MainActivity.instance.navigateBack();
                return;
            }
        }
    }

    /**
     * Builds the farewell form and is called only from case 23. It follows the same order as the
     * baby shower case. It sets the screen name and back handler, builds the header, scroll body
     * and fields (farewell-to, contact, date, time, venue, photo), fills them from findFarewell,
     * wires the done button and hands the root to showView. Screen fields such as context and the
     * sizes are read only after initialize().
     */
    private void buildFarewellDetailsView() {
        cache.BitmapCache.currentScreen = "FAREWELL_DETAILS_VIEW";

        final FarewellDetailsScreen farewellDetailsScreen = new FarewellDetailsScreen();
        farewellDetailsScreen.initialize();
        MainActivity.ActionHandler handler = MainActivity.handlerInstance;
        MainActivity.instance.backHandler = farewellDetailsScreen;
        // A fixed template id, the key used for findFarewell near the end of this method.
        farewellDetailsScreen.templateId = "456208";
        // Reset before building so that a farewell photo from a previous opening is not reused
        // when the record has none.
        FarewellDetailsScreen.photoBitmap = null;

        RelativeLayout relativeLayout = new RelativeLayout(farewellDetailsScreen.context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

        LinearLayout linearLayout = new LinearLayout(farewellDetailsScreen.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setBackgroundColor(Color.parseColor("#" + farewellDetailsScreen.backgroundColor));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setWeightSum(1.0f);
        relativeLayout.addView(linearLayout);

        // Side padding of 2% of the screen width, for example 21 px on a 1080 px screen.
        int dParam2 = (farewellDetailsScreen.screenWidth * 2) / 100;

        LinearLayout headerRow2 = new LinearLayout(farewellDetailsScreen.context);
        headerRow2.setLayoutParams(new LinearLayout.LayoutParams(-1, (farewellDetailsScreen.screenHeight * 6) / 100));
        headerRow2.setWeightSum(1.0f);
        headerRow2.setPadding(dParam2, 0, dParam2, 0);
        headerRow2.setGravity(Gravity.CENTER_VERTICAL);
        DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), farewellDetailsScreen.themeColor, headerRow2);
        // Despite its name, w2 is the square icon side and header-based size (6% of the screen
        // height), and h2 is 15% of that used as padding. A 1920 px screen gives 115 and 17 px.
        int w2 = (farewellDetailsScreen.screenHeight * 6) / 100;
        int h2 = (w2 * 15) / 100;
        ImageView backView2 = new ImageView(farewellDetailsScreen.context);
        DrawingHelper.setIconWithRotation(w2, w2, backView2, R.drawable.arrow, 180.0f);
        backView2.setPadding(h2, h2, h2, h2);
        headerRow2.addView(backView2);
        // Index 9 runs MainActivity.instance.navigateBack().
        backView2.setOnClickListener(ACTION_9);
        TextView headerTV2 = new TextView(farewellDetailsScreen.context);
        headerTV2.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        headerTV2.setText(farewellDetailsScreen.context.getResources().getString(R.string.farewell_details));
        AppUtils.styleLabel(headerTV2, 20, 0, "ffffff", null, 1);
        headerTV2.setGravity(Gravity.CENTER);
        headerTV2.setPadding(h2, 0, h2, 0);
        headerRow2.addView(headerTV2);
        farewellDetailsScreen.doneButton = new ImageView(farewellDetailsScreen.context);
        LinearLayout.LayoutParams fabParams2 = new LinearLayout.LayoutParams(w2, w2);
        farewellDetailsScreen.doneButton.setLayoutParams(fabParams2);
        farewellDetailsScreen.doneButton.setImageResource(R.drawable.right);
        farewellDetailsScreen.doneButton.setPadding(h2, h2, h2, h2);
        headerRow2.addView(farewellDetailsScreen.doneButton);
        linearLayout.addView(headerRow2);

        ScrollView scrollView2 = new ScrollView(farewellDetailsScreen.context);
        // Height WRAP_CONTENT plus weight 1 fills the space below the header, because the root's
        // weight sum is 1.
        scrollView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
        scrollView2.setForegroundGravity(1);
        linearLayout.addView(scrollView2);

        LinearLayout contentContainer = new LinearLayout(farewellDetailsScreen.context);
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView2.addView(contentContainer);

        LinearLayout formLayout = new LinearLayout(farewellDetailsScreen.context);
        // The card is 96% of the screen width, with 2% vertical margins applied to the same params
        // object after it has been attached.
        ViewGroup.MarginLayoutParams marginParams2 = new LinearLayout.LayoutParams((farewellDetailsScreen.screenWidth * 96) / 100, -2);
        formLayout.setLayoutParams(marginParams2);
        int paddingMarginVal2 = (farewellDetailsScreen.screenWidth * 2) / 100;
        marginParams2.setMargins(0, paddingMarginVal2, 0, paddingMarginVal2);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentContainer.addView(formLayout);

        // The field params are built from fieldWidth with a margin of half of fieldSpacing on each
        // side, and are reused only by the upload block in this method.
        farewellDetailsScreen.fieldLayoutParams = new LinearLayout.LayoutParams(farewellDetailsScreen.fieldWidth, -2);
        int labelMargin3 = farewellDetailsScreen.fieldSpacing / 2;
        farewellDetailsScreen.fieldLayoutParams.setMargins(0, labelMargin3, 0, labelMargin3);

        View farewellToView = ((LayoutInflater) farewellDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout farewellToHolder = (TextInputLayout) farewellToView.findViewById(R.id.customized_TIL);
        farewellToHolder.setHint("Farewell To");
        farewellDetailsScreen.farewellToInput = (TextInputEditText) farewellToView.findViewById(R.id.customized_TIET);
        farewellDetailsScreen.farewellToInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) farewellToView);

        View contactView = ((LayoutInflater) farewellDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout contactHolder = (TextInputLayout) contactView.findViewById(R.id.customized_TIL);
        contactHolder.setHint("Contact Number");
        farewellDetailsScreen.contactInput = (TextInputEditText) contactView.findViewById(R.id.customized_TIET);
        farewellDetailsScreen.contactInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) contactView);

        View dateView = ((LayoutInflater) farewellDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout dateHolder = (TextInputLayout) dateView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(dateHolder, "Date", true, "Ex. 12/11/2023");
        farewellDetailsScreen.dateInput = (TextInputEditText) dateView.findViewById(R.id.customized_TIET);
        farewellDetailsScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The date field opens a picker instead of the keyboard
        final DatePickerHelper datePickerHelper2 = new DatePickerHelper(farewellDetailsScreen, 2);
        // TYPE_NULL overrides the text type set above, so no keyboard opens and only the picker
        // can change the date.
        farewellDetailsScreen.dateInput.setInputType(InputType.TYPE_NULL);
        farewellDetailsScreen.dateInput.setOnClickListener(new DateClickListener(farewellDetailsScreen, datePickerHelper2, 2));
        farewellDetailsScreen.dateInput.setOnFocusChangeListener(new DateFocusListener(farewellDetailsScreen, datePickerHelper2, 2));
        formLayout.addView((LinearLayout) dateView);

        View timeView = ((LayoutInflater) farewellDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout timeHolder = (TextInputLayout) timeView.findViewById(R.id.customized_TIL);
        // The time field takes free text. Its helper only shows an example format.
        DrawingHelper.setHintAndHelper(timeHolder, "Time", true, "Ex. 07:00 PM");
        farewellDetailsScreen.timeInput = (TextInputEditText) timeView.findViewById(R.id.customized_TIET);
        farewellDetailsScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) timeView);

        View venueView = ((LayoutInflater) farewellDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout venueHolder = (TextInputLayout) venueView.findViewById(R.id.customized_TIL);
        venueHolder.setHint("Venue");
        farewellDetailsScreen.venueInput = (TextInputEditText) venueView.findViewById(R.id.customized_TIET);
        farewellDetailsScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) venueView);

        LinearLayout uploadLayout = new LinearLayout(farewellDetailsScreen.context);
        uploadLayout.setLayoutParams(farewellDetailsScreen.fieldLayoutParams);
        uploadLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout topUploadLayout2 = new RelativeLayout(farewellDetailsScreen.context);
        // The square photo frame is 13% of the screen height, about 249 px on a 1920 px screen.
        // The photo inside is 10% and the close button 3%.
        topUploadLayout2.setLayoutParams(new RelativeLayout.LayoutParams((farewellDetailsScreen.screenHeight * 13) / 100, (farewellDetailsScreen.screenHeight * 13) / 100));
        topUploadLayout2.setBackgroundColor(0);
        uploadLayout.addView(topUploadLayout2);
        FarewellDetailsScreen.photoView = new ImageView(farewellDetailsScreen.context);
        RelativeLayout.LayoutParams rlFabParams2 = new RelativeLayout.LayoutParams((farewellDetailsScreen.screenHeight * 10) / 100, (farewellDetailsScreen.screenHeight * 10) / 100);
        FarewellDetailsScreen.photoView.setLayoutParams(rlFabParams2);
        // Rule 13 (CENTER_IN_PARENT) centres the photo in the frame.
        rlFabParams2.addRule(13);
        FarewellDetailsScreen.photoView.setImageResource(R.drawable.default_profile_pic);
        topUploadLayout2.addView(FarewellDetailsScreen.photoView);
        FarewellDetailsScreen.removePhotoButton = new ImageView(farewellDetailsScreen.context);
        RelativeLayout.LayoutParams closeParams2 = new RelativeLayout.LayoutParams((farewellDetailsScreen.screenHeight * 3) / 100, (farewellDetailsScreen.screenHeight * 3) / 100);
        FarewellDetailsScreen.removePhotoButton.setLayoutParams(closeParams2);
        closeParams2.setMargins(0, 10, 10, 0);
        // Rule 11 (ALIGN_PARENT_RIGHT) with a raw 10 px top and right margin places the close
        // button at the frame's top-right corner.
        closeParams2.addRule(11);
        FarewellDetailsScreen.removePhotoButton.setImageResource(R.drawable.ic_close_red);
        FarewellDetailsScreen.removePhotoButton.setVisibility(View.INVISIBLE);
        topUploadLayout2.addView(FarewellDetailsScreen.removePhotoButton);
        AppUtils.setOvalBackground(FarewellDetailsScreen.removePhotoButton, "4D000000", "000000", 0);
        TextView uploadLabel3 = new TextView(farewellDetailsScreen.context);
        uploadLabel3.setLayoutParams(new LinearLayout.LayoutParams(-2, (farewellDetailsScreen.screenHeight * 4) / 100));
        int padInset3 = farewellDetailsScreen.labelPadding;
        uploadLabel3.setPadding(padInset3 * 4, padInset3, padInset3 * 4, padInset3);
        AppUtils.styleLabel(uploadLabel3, 12, 0, farewellDetailsScreen.textColor, null, 0);
        uploadLayout.addView(uploadLabel3);
        uploadLabel3.setText("Upload Image (only .jpg Format)");
        uploadLabel3.setGravity(Gravity.CENTER_VERTICAL);
        AppUtils.setPillBackground(uploadLabel3, farewellDetailsScreen.borderColor, farewellDetailsScreen.fillColor);
        // The upload block's click goes to ActionClickListener with code 8. The remove button is a
        // child with its own listener, so its taps do not reach the block.
        uploadLayout.setOnClickListener(new ActionClickListener(farewellDetailsScreen, 8));
        FarewellDetailsScreen.removePhotoButton.setOnClickListener(DetailsClickListener.clearSecondaryPhoto);
        formLayout.addView(uploadLayout);

        // Queried only after all input views exist. A null result leaves the fields empty and the
        // placeholder in place.
        farewellDetailsScreen.details = farewellDetailsScreen.dataSource.findFarewell(farewellDetailsScreen.templateId);
        RenderRequest farewellDetails = farewellDetailsScreen.details;
        if (farewellDetails != null) {
            // The record's generic name field, cast to String, fills the "Farewell To" field.
            farewellDetailsScreen.farewellToInput.setText((String) farewellDetails.name);
            farewellDetailsScreen.contactInput.setText(farewellDetailsScreen.details.getContactNumber());
            // The date text comes from InvitationUtils.appendYear, given the record and a builder
            // already holding "day/month/", and is set once.
            String formattedDate = InvitationUtils.appendYear(farewellDetailsScreen.details, new StringBuilder().append(farewellDetailsScreen.details.getDay()).append("/").append(farewellDetailsScreen.details.getMonth()).append("/"));
            farewellDetailsScreen.dateInput.setText(formattedDate);
            farewellDetailsScreen.timeInput.setText(farewellDetailsScreen.details.getTime());
            farewellDetailsScreen.venueInput.setText(farewellDetailsScreen.details.getVenue());
        }

        RenderRequest farewellDetails2 = farewellDetailsScreen.details;
        // A photo is loaded only for a present, non-empty path. In every other case photoBitmap
        // stays null from the reset at the top of this method.
        if (farewellDetails2 != null && farewellDetails2.photoPath != null && !((String) farewellDetails2.photoPath).equals("")) {
            FarewellDetailsScreen.photoBitmap = AppUtils.loadImage(FarewellDetailsScreen.photoView, (String) farewellDetailsScreen.details.photoPath);
            FarewellDetailsScreen.removePhotoButton.setVisibility(View.VISIBLE);
        }

        // The done button is wired last, through ClickDispatcher with code 10.
        farewellDetailsScreen.doneButton.setOnClickListener(new ClickDispatcher(farewellDetailsScreen, 10));
        // The tag matches the one stored in BitmapCache.currentScreen at the start of this method.
        AppUtils.showView(relativeLayout, "FAREWELL_DETAILS_VIEW");
    }

    /**
     * Builds the party form and is called only from case 27. Its fields are party title, host
     * name, contact, date, time, venue and photo, and it fills them from a PartyDetails record
     * read through public fields rather than getters. The listener types differ from the other
     * forms: the upload block uses ClickDispatcher, the done button uses ActionClickListener, and
     * the remove button uses this class's ACTION_12.
     */
    private void buildPartyDetailsView() {
        cache.BitmapCache.currentScreen = "PARTY_DETAILS_VIEW";

        final PartyDetailsScreen partyDetailsScreen = new PartyDetailsScreen();
        partyDetailsScreen.initialize();
        MainActivity.ActionHandler handler = MainActivity.handlerInstance;
        MainActivity.instance.backHandler = partyDetailsScreen;
        // A fixed template id, used as the key for dataSource.findParty near the end of this
        // method.
        partyDetailsScreen.templateId = "456205";
        // Cleared first so that only a photo from the freshly looked-up record, if any, is held in
        // the static slot.
        PartyDetailsScreen.photoBitmap = null;

        RelativeLayout relativeLayout = new RelativeLayout(partyDetailsScreen.context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

        LinearLayout linearLayout = new LinearLayout(partyDetailsScreen.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setBackgroundColor(Color.parseColor("#" + partyDetailsScreen.backgroundColor));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setWeightSum(1.0f);
        relativeLayout.addView(linearLayout);

        // Side padding of 2% of the screen width, truncated: 1080 px gives 21 px.
        int dMargin3 = (partyDetailsScreen.screenWidth * 2) / 100;

        LinearLayout headerRow3 = new LinearLayout(partyDetailsScreen.context);
        headerRow3.setLayoutParams(new LinearLayout.LayoutParams(-1, (partyDetailsScreen.screenHeight * 6) / 100));
        headerRow3.setWeightSum(1.0f);
        headerRow3.setPadding(dMargin3, 0, dMargin3, 0);
        headerRow3.setGravity(Gravity.CENTER_VERTICAL);
        DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), partyDetailsScreen.themeColor, headerRow3);
        // w3 is the square icon side equal to the header height (6% of the screen height), and h3
        // is 15% of it used as padding. A 1920 px screen gives 115 and 17 px.
        int w3 = (partyDetailsScreen.screenHeight * 6) / 100;
        int h3 = (w3 * 15) / 100;
        ImageView backView3 = new ImageView(partyDetailsScreen.context);
        DrawingHelper.setIconWithRotation(w3, w3, backView3, R.drawable.arrow, 180.0f);
        backView3.setPadding(h3, h3, h3, h3);
        headerRow3.addView(backView3);
        // Index 13 runs MainActivity.instance.navigateBack().
        backView3.setOnClickListener(ACTION_13);
        TextView headerTV3 = new TextView(partyDetailsScreen.context);
        headerTV3.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        headerTV3.setText(partyDetailsScreen.context.getResources().getString(R.string.party_details));
        AppUtils.styleLabel(headerTV3, 20, 0, "ffffff", null, 1);
        headerTV3.setGravity(Gravity.CENTER);
        headerTV3.setPadding(h3, 0, h3, 0);
        headerRow3.addView(headerTV3);
        partyDetailsScreen.doneButton = new ImageView(partyDetailsScreen.context);
        LinearLayout.LayoutParams fabParams3 = new LinearLayout.LayoutParams(w3, w3);
        partyDetailsScreen.doneButton.setLayoutParams(fabParams3);
        partyDetailsScreen.doneButton.setImageResource(R.drawable.right);
        partyDetailsScreen.doneButton.setPadding(h3, h3, h3, h3);
        headerRow3.addView(partyDetailsScreen.doneButton);
        linearLayout.addView(headerRow3);

        ScrollView scrollView3 = new ScrollView(partyDetailsScreen.context);
        scrollView3.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0f));
        scrollView3.setForegroundGravity(1);
        linearLayout.addView(scrollView3);

        LinearLayout contentContainer = new LinearLayout(partyDetailsScreen.context);
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView3.addView(contentContainer);

        LinearLayout formLayout = new LinearLayout(partyDetailsScreen.context);
        // The card is 96% of the screen width, with 2% vertical margins set afterwards on the same
        // params object.
        ViewGroup.MarginLayoutParams marginParams3 = new LinearLayout.LayoutParams((partyDetailsScreen.screenWidth * 96) / 100, -2);
        formLayout.setLayoutParams(marginParams3);
        int paddingMarginVal3 = (partyDetailsScreen.screenWidth * 2) / 100;
        marginParams3.setMargins(0, paddingMarginVal3, 0, paddingMarginVal3);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentContainer.addView(formLayout);

        // Shared field params built from fieldWidth and half of fieldSpacing as top and bottom
        // margin, used by the upload block below.
        partyDetailsScreen.fieldLayoutParams = new LinearLayout.LayoutParams(partyDetailsScreen.fieldWidth, -2);
        int labelMargin4 = partyDetailsScreen.fieldSpacing / 2;
        partyDetailsScreen.fieldLayoutParams.setMargins(0, labelMargin4, 0, labelMargin4);

        View titleView = ((LayoutInflater) partyDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout titleHolder = (TextInputLayout) titleView.findViewById(R.id.customized_TIL);
        titleHolder.setHint("Party Title");
        partyDetailsScreen.titleInput = (TextInputEditText) titleView.findViewById(R.id.customized_TIET);
        partyDetailsScreen.titleInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) titleView);

        View hostView = ((LayoutInflater) partyDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout hostHolder = (TextInputLayout) hostView.findViewById(R.id.customized_TIL);
        hostHolder.setHint("Host Name");
        partyDetailsScreen.hostNameInput = (TextInputEditText) hostView.findViewById(R.id.customized_TIET);
        partyDetailsScreen.hostNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) hostView);

        View contactView = ((LayoutInflater) partyDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout contactHolder = (TextInputLayout) contactView.findViewById(R.id.customized_TIL);
        contactHolder.setHint("Contact Number");
        partyDetailsScreen.contactInput = (TextInputEditText) contactView.findViewById(R.id.customized_TIET);
        partyDetailsScreen.contactInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) contactView);

        View dateView = ((LayoutInflater) partyDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout dateHolder = (TextInputLayout) dateView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(dateHolder, "Date", true, "Ex. 12/11/2023");
        partyDetailsScreen.dateInput = (TextInputEditText) dateView.findViewById(R.id.customized_TIET);
        partyDetailsScreen.dateInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The date field opens a picker instead of the keyboard
        final DatePickerHelper datePickerHelper3 = new DatePickerHelper(partyDetailsScreen, 4);
        // TYPE_NULL replaces the text type set just above, which keeps the keyboard closed on the
        // date field.
        partyDetailsScreen.dateInput.setInputType(InputType.TYPE_NULL);
        partyDetailsScreen.dateInput.setOnClickListener(new DateClickListener(partyDetailsScreen, datePickerHelper3, 4));
        partyDetailsScreen.dateInput.setOnFocusChangeListener(new DateFocusListener(partyDetailsScreen, datePickerHelper3, 4));
        formLayout.addView((LinearLayout) dateView);

        View timeView = ((LayoutInflater) partyDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout timeHolder = (TextInputLayout) timeView.findViewById(R.id.customized_TIL);
        DrawingHelper.setHintAndHelper(timeHolder, "Time", true, "Ex. 07:00 PM");
        partyDetailsScreen.timeInput = (TextInputEditText) timeView.findViewById(R.id.customized_TIET);
        partyDetailsScreen.timeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) timeView);

        View venueView = ((LayoutInflater) partyDetailsScreen.context.getSystemService("layout_inflater"))
                .inflate(R.layout.customize_textinputlayout, null);
        TextInputLayout venueHolder = (TextInputLayout) venueView.findViewById(R.id.customized_TIL);
        venueHolder.setHint("Venue");
        partyDetailsScreen.venueInput = (TextInputEditText) venueView.findViewById(R.id.customized_TIET);
        partyDetailsScreen.venueInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        formLayout.addView((LinearLayout) venueView);

        LinearLayout uploadLayout = new LinearLayout(partyDetailsScreen.context);
        uploadLayout.setLayoutParams(partyDetailsScreen.fieldLayoutParams);
        uploadLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout topUploadLayout3 = new RelativeLayout(partyDetailsScreen.context);
        // The photo frame is 13% of the screen height, the photo 10% centred in it (rule 13), and
        // the close button 3% in the top-right corner (rule 11) with raw 10 px margins.
        topUploadLayout3.setLayoutParams(new RelativeLayout.LayoutParams((partyDetailsScreen.screenHeight * 13) / 100, (partyDetailsScreen.screenHeight * 13) / 100));
        topUploadLayout3.setBackgroundColor(0);
        uploadLayout.addView(topUploadLayout3);
        PartyDetailsScreen.photoView = new ImageView(partyDetailsScreen.context);
        RelativeLayout.LayoutParams rlFabParams3 = new RelativeLayout.LayoutParams((partyDetailsScreen.screenHeight * 10) / 100, (partyDetailsScreen.screenHeight * 10) / 100);
        PartyDetailsScreen.photoView.setLayoutParams(rlFabParams3);
        rlFabParams3.addRule(13);
        PartyDetailsScreen.photoView.setImageResource(R.drawable.default_profile_pic);
        topUploadLayout3.addView(PartyDetailsScreen.photoView);
        PartyDetailsScreen.removePhotoButton = new ImageView(partyDetailsScreen.context);
        RelativeLayout.LayoutParams closeParams3 = new RelativeLayout.LayoutParams((partyDetailsScreen.screenHeight * 3) / 100, (partyDetailsScreen.screenHeight * 3) / 100);
        PartyDetailsScreen.removePhotoButton.setLayoutParams(closeParams3);
        closeParams3.setMargins(0, 10, 10, 0);
        closeParams3.addRule(11);
        PartyDetailsScreen.removePhotoButton.setImageResource(R.drawable.ic_close_red);
        PartyDetailsScreen.removePhotoButton.setVisibility(View.INVISIBLE);
        topUploadLayout3.addView(PartyDetailsScreen.removePhotoButton);
        AppUtils.setOvalBackground(PartyDetailsScreen.removePhotoButton, "4D000000", "000000", 0);
        TextView uploadLabel4 = new TextView(partyDetailsScreen.context);
        uploadLabel4.setLayoutParams(new LinearLayout.LayoutParams(-2, (partyDetailsScreen.screenHeight * 4) / 100));
        int padInset4 = partyDetailsScreen.labelPadding;
        uploadLabel4.setPadding(padInset4 * 4, padInset4, padInset4 * 4, padInset4);
        AppUtils.styleLabel(uploadLabel4, 12, 0, partyDetailsScreen.textColor, null, 0);
        uploadLayout.addView(uploadLabel4);
        uploadLabel4.setText("Upload Image (only .jpg Format)");
        uploadLabel4.setGravity(Gravity.CENTER_VERTICAL);
        AppUtils.setPillBackground(uploadLabel4, partyDetailsScreen.borderColor, partyDetailsScreen.fillColor);
        // The upload block uses ClickDispatcher with code 13, where the other forms use
        // ActionClickListener for this block.
        uploadLayout.setOnClickListener(new ClickDispatcher(partyDetailsScreen, 13));
        // ACTION_12 restores the party placeholder picture, hides this button and clears
        // PartyDetailsScreen.photoBitmap.
        PartyDetailsScreen.removePhotoButton.setOnClickListener(DetailsClickHandler.ACTION_12);
        formLayout.addView(uploadLayout);

        // Looked up after all inputs exist. A null PartyDetails leaves every field blank and the
        // placeholder picture shown.
        partyDetailsScreen.details = partyDetailsScreen.dataSource.findParty(partyDetailsScreen.templateId);
        PartyDetails partyDetails = partyDetailsScreen.details;
        if (partyDetails != null) {
            partyDetailsScreen.titleInput.setText(partyDetails.title);
            partyDetailsScreen.hostNameInput.setText(partyDetailsScreen.details.hostName);
            partyDetailsScreen.contactInput.setText(partyDetailsScreen.details.contactNumber);
            // The date text is plain concatenation of the record's day, month and year with
            // slashes. For example, 12, 11 and 2023 give "12/11/2023", the same shape as the
            // example in the field's helper text.
            String formattedDate = partyDetailsScreen.details.day + "/" + partyDetailsScreen.details.month + "/" + partyDetailsScreen.details.year;
            partyDetailsScreen.dateInput.setText(formattedDate);
            partyDetailsScreen.timeInput.setText(partyDetailsScreen.details.time);
            partyDetailsScreen.venueInput.setText(partyDetailsScreen.details.venue);
        }

        PartyDetails partyDetails2 = partyDetailsScreen.details;
        // A photo loads only for a present, non-empty path. That is also the only place in this
        // method where the remove button becomes visible.
        if (partyDetails2 != null && partyDetails2.photoPath != null && !partyDetails2.photoPath.equals("")) {
            PartyDetailsScreen.photoBitmap = AppUtils.loadImage(PartyDetailsScreen.photoView, partyDetailsScreen.details.photoPath);
            PartyDetailsScreen.removePhotoButton.setVisibility(View.VISIBLE);
        }

        // The done button is wired last, through ActionClickListener with code 11.
        partyDetailsScreen.doneButton.setOnClickListener(new ActionClickListener(partyDetailsScreen, 11));
        // The root and tag go to showView, and the tag matches BitmapCache.currentScreen as set at
        // the start of this method.
        AppUtils.showView(relativeLayout, "PARTY_DETAILS_VIEW");
    }

    /**
     * Stores the index without any range check. Any int is accepted, and one outside 0 to 28 makes
     * onClick take the default back-navigation branch.
     */
    public DetailsClickHandler(int index) {
        this.index = index;
    }
}
