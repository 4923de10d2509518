/*
 * Builds the anniversary card preview screen and starts its page rendering. buildPreview stacks
 * three layers in a static root layout: the card content at index 0 (top bar, scrolling page list,
 * PDF and JPG buttons), a full-screen loading cover at index 1, and a hidden overlay at index 2
 * for download dialogs. It starts PdfRenderTask, whose onPostExecute adds an ImageView for each
 * cached page bitmap and then hides the loading cover. The static rootLayout, loadingLayout and
 * overlay are shared with that task and with ActionClickListener, and each buildPreview call
 * replaces them.
 */
package app.geometry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.k_2;

import app.invitation2.DetailsClickHandler;
import app.invitation2.EditorCallback;
import app.text.AppUtils;
import app.text.PrefsManager;
import details.DetailsClickListener;
import cache.BitmapCache;
import template.InvitationData;
import template.RenderRequest;

import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

import java.util.ArrayList;

public final class CardPreviewScreen extends BaseInvitationFragment implements EditorCallback {
    @SuppressLint({"StaticFieldLeak"})
    public static RelativeLayout rootLayout;
    public static LinearLayout loadingLayout;
    public static RelativeLayout overlay;
    public RenderRequest pageData;

    /**
     * Reached through MainActivity's backHandler, which buildPreview sets to this screen.
     */
    @Override
    public final void onBack() {
        MainActivity.ActionHandler handler = MainActivity.handlerInstance;
        MainActivity.instance.navigateBack();
    }

    public final RelativeLayout buildPreview() {
        // initialize() runs before any read of the inherited context, sizes, colors and dataSource
        // below.
        initialize();
        MainActivity.ActionHandler handler = MainActivity.handlerInstance;
        MainActivity.instance.backHandler = this;
        // The second key is tried only when the first lookup returns null. If both miss,
        // pageData.data is null, and the render calls receive it that way.
        InvitationData invitationData = this.dataSource.findAnniversary("456203");
        if (invitationData == null) {
            invitationData = this.dataSource.findAnniversary("456103");
        }

        this.pageData = new RenderRequest(3);
        this.pageData.data = invitationData;
        // Static: each call replaces the previous root, and the loading cover and overlay fields
        // below are replaced the same way.
        rootLayout = new RelativeLayout(this.context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight));
        rootLayout.setBackgroundColor(0);
        ViewGroup parentView = rootLayout;

        RelativeLayout cardLayout = new RelativeLayout(this.context);
        cardLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight));
        // backgroundColor holds hex digits without the '#'. Color.parseColor throws
        // IllegalArgumentException if the joined string isn't a valid color.
        cardLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        MainActivity mainActivity = this.context;
        MainActivity mainActivity2 = this.context;
        int screenW = this.screenWidth;
        int screenH = this.screenHeight;
        String themeColor = this.themeColor;
        RenderRequest pageData = this.pageData;
        int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
        String title = k_2.s("Anniversary ").append(mainActivity.getResources().getString(R.string.template))
                .append(templateNumber).toString();

        // Top bar with back arrow, title and edit button
        int sidePadding = screenW * 2 / 100;
        LinearLayout topBar = new LinearLayout(mainActivity);
        // topOffset is six times the height, not yet divided. On a 1920 px screen it is 11520,
        // which gives a 115 px bar here and a 115.2 px float offset for the preview container
        // below.
        int topOffset = screenH * 6;
        int barHeight = topOffset / 100;
        topBar.setLayoutParams(new LinearLayout.LayoutParams(-1, barHeight));
        topBar.setWeightSum(1.0f);
        topBar.setPadding(sidePadding, 0, sidePadding, 0);
        int iconPadding = k_2.j(topBar, 16, "#", themeColor, barHeight, 15, 100);
        ImageView backIcon = new ImageView(mainActivity);
        // The arrow drawable is turned 180 degrees. The icon uses barHeight for both sides, so it
        // stays square within the bar.
        DrawingHelper.setIconWithRotation(barHeight, barHeight, backIcon, R.drawable.arrow, 180.0f);
        backIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        topBar.addView(backIcon);
        backIcon.setOnClickListener(DetailsClickHandler.ACTION_16);
        TextView titleText = new TextView(mainActivity);
        // Width 0 with weight 1 out of the bar's weightSum of 1.0 gives the title all the width
        // left over after the two square icons.
        titleText.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        titleText.setText(title);
        AppUtils.styleLabel(titleText, 20, 0, "ffffff", null, 1);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(iconPadding, 0, iconPadding, 0);
        ImageView editIcon = k_2.l(topBar, titleText, mainActivity);
        editIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
        editIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        editIcon.setImageResource(R.drawable.edit);
        topBar.addView(editIcon);
        editIcon.setOnClickListener(DetailsClickListener.openAnniversaryDetails);
        cardLayout.addView(topBar);

        RelativeLayout previewContainer = new RelativeLayout(mainActivity);
        // The container is 94% of the height and is moved down by the bar's 6%, so the bar and
        // container fill the screen without overlapping.
        previewContainer.setLayoutParams(new RelativeLayout.LayoutParams(screenW, screenH * 94 / 100));
        previewContainer.setY(topOffset / 100.0f);
        ScrollView scrollView = new ScrollView(mainActivity);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(screenW, -1));
        previewContainer.addView(scrollView);
        LinearLayout pageContainer = new LinearLayout(mainActivity);
        pageContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(screenW, -2);
        pageParams.setMargins(0, 20, 0, 20);
        pageContainer.setLayoutParams(pageParams);
        pageContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // The 300 px bottom padding lets the last page scroll up past the button row, which is
        // drawn over the bottom of the card layout.
        pageContainer.setPadding(0, 0, 0, 300);
        scrollView.addView(pageContainer);
        // Pages are A4 sized (595 x 841) and scaled to 96% of the screen width
        float scale = screenW * 96.0f / 100.0f / 595.0f;
        // Example on a 1080 px wide screen: 1080 * 96 / 100 = 1036.8, and / 595 gives a scale of
        // about 1.7425, so pages are 1036 x 1465 after truncation. AsyncTask.execute calls
        // onPreExecute at once on this thread, before loadingLayout is rebuilt below. That hook
        // therefore sees null on the first build, or the previous build's cover after that; the
        // new cover starts out visible anyway.
        new PdfRenderTask(mainActivity, mainActivity2, pageData, templateNumber, (int) (595.0f * scale), (int) (scale * 841.0f), pageContainer).execute(new String[0]);
        // Index 0 places the preview beneath the top bar and the button row that are added to the
        // same layout.
        cardLayout.addView(previewContainer, 0);

        LinearLayout actionButtonLayout = new LinearLayout(this.context);
        // The row is 80% of the width, and two 35% buttons with a 5% outer margin each fill it
        // exactly (35 + 5 + 5 + 35). On 1080 px that is 378 + 54 + 54 + 378 = 864.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.screenWidth * 80 / 100, this.screenHeight * 10 / 100);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        actionButtonLayout.setLayoutParams(params);
        actionButtonLayout.setBackgroundColor(0);
        actionButtonLayout.setGravity(Gravity.CENTER);
        cardLayout.addView(actionButtonLayout);

        int buttonHeight = this.screenHeight * 6 / 100;
        LinearLayout buttonBg = new LinearLayout(this.context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(this.screenWidth * 35 / 100, buttonHeight);
        buttonParams.setMargins(0, 0, this.screenWidth * 5 / 100, 0);
        GradientDrawable shape = k_2.k(DrawingHelper.beginHexColor(buttonBg, buttonParams, "#"), this.themeColor, buttonBg, 0, 17);
        // applyStroke appends themeColor to the builder it gets and parses the result as the fill
        // color; the stroke has width 0 and color 0.
        DrawingHelper.applyStroke(k_2.r(shape, 0, "#"), this.themeColor, shape, 0, 0);
        int padding = k_2.i(shape, 50.0f, buttonBg, shape, buttonHeight, 25, 100);
        ImageView downloadIcon = new ImageView(this.context);
        int innerPadding = k_2.h(buttonHeight, buttonHeight, downloadIcon, R.drawable.ic_download, Color.BLACK, padding, 2);
        downloadIcon.setPadding(innerPadding, padding, 0, padding);
        buttonBg.addView(downloadIcon);
        TextView pdfText = new TextView(this.context);
        DrawingHelper.setSizedText(-2, buttonHeight, pdfText, R.string.pdf, Color.BLACK);
        pdfText.setGravity(Gravity.CENTER);
        pdfText.setPadding(padding, padding, innerPadding, padding);
        buttonBg.addView(pdfText);

        // The PDF listener is set on its whole button, like the JPG listener below.
        buttonBg.setOnClickListener(new ActionClickListener(this, 1));
        actionButtonLayout.addView(buttonBg);

        // The JPG button repeats the PDF button's construction with its own variables and the same
        // download drawable.
        int smallButtonHeight = this.screenHeight * 6 / 100;
        LinearLayout smallBg = new LinearLayout(this.context);
        LinearLayout.LayoutParams smallParams = new LinearLayout.LayoutParams(this.screenWidth * 35 / 100, smallButtonHeight);
        smallParams.setMargins(this.screenWidth * 5 / 100, 0, 0, 0);
        GradientDrawable smallShape = k_2.k(DrawingHelper.beginHexColor(smallBg, smallParams, "#"), this.themeColor, smallBg, 0, 17);
        DrawingHelper.applyStroke(k_2.r(smallShape, 0, "#"), this.themeColor, smallShape, 0, 0);
        int smallPadding = k_2.i(smallShape, 50.0f, smallBg, smallShape, smallButtonHeight, 25, 100);
        ImageView smallDownloadIcon = new ImageView(this.context);
        int smallInnerPadding = k_2.h(smallButtonHeight, smallButtonHeight, smallDownloadIcon, R.drawable.ic_download, Color.BLACK, smallPadding, 2);
        smallDownloadIcon.setPadding(smallInnerPadding, smallPadding, 0, smallPadding);
        smallBg.addView(smallDownloadIcon);
        TextView jpgText = new TextView(this.context);
        DrawingHelper.setSizedText(-2, smallButtonHeight, jpgText, R.string.jpg, Color.BLACK);
        jpgText.setGravity(Gravity.CENTER);
        jpgText.setPadding(smallPadding, smallPadding, smallInnerPadding, smallPadding);
        smallBg.addView(jpgText);

        // Action 0 selects the JPG branch of ActionClickListener.
        smallBg.setOnClickListener(new ActionClickListener(this, 0));
        actionButtonLayout.addView(smallBg);
        // cardLayout must be child 0 before the loading cover goes in at index 1 and the overlay
        // at index 2. addView throws IndexOutOfBoundsException for an index past the current child
        // count.
        parentView.addView(cardLayout, 0);

        // The cover fills the screen above the card and stays visible until a PdfRenderTask's
        // onPostExecute hides it.
        loadingLayout = new LinearLayout(this.context);
        loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight));
        DrawingHelper.setBackgroundFromHex(k_2.s("#"), this.backgroundColor, loadingLayout);
        loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView loadingIcon = new ImageView(this.context);
        int loadingIconSize = this.screenHeight * 15 / 100;
        LinearLayout.LayoutParams loadingIconParams = new LinearLayout.LayoutParams(loadingIconSize, loadingIconSize);
        // Only the top margin is set from the height, at 20%: on a 1920 px screen, 1920 * 20 / 100
        // = 384 px.
        DrawingHelper.setProportionalMargins(this.screenHeight, 20, 100, loadingIconParams, 0, 0, 0);

        loadingIcon.setLayoutParams(loadingIconParams);
        loadingIcon.setImageResource(R.drawable.ic_loading);
        loadingLayout.addView(loadingIcon);
        TextView loadingText = new TextView(this.context);
        loadingText.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        loadingText.setText(this.context.getResources().getString(R.string.loading));
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setPadding(0, this.screenHeight * 2 / 100, 0, 0);
        AppUtils.styleLabel(loadingText, 0, 18, this.textColor, null, 0);
        loadingLayout.addView(loadingText);
        rootLayout.addView(loadingLayout, 1);
        // The overlay stays GONE until ActionClickListener clears it, adds a download dialog and
        // makes it visible. As the last child, it is drawn above everything else.
        overlay = new RelativeLayout(this.context);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(0);
        overlay.setVisibility(View.GONE);

        overlay.setOnClickListener(DetailsClickListener.showOverlayC);
        rootLayout.addView(overlay, 2);
        return rootLayout;
    }

    /**
     * Renders pages into BitmapCache.pageBitmaps in the background, then shows them and hides the
     * loading cover.
     */
    public static final class PdfRenderTask extends AsyncTask<String, String, String> {
        /**
         * The constructor is the only place these fields are set. context builds the page
         * ImageViews, and activity is used only for the template call.
         */
        @SuppressLint({"StaticFieldLeak"})
        public Context context;
        @SuppressLint({"StaticFieldLeak"})
        public Activity activity;
        public RenderRequest pageData;
        public int templateNumber;
        public int bitmapWidth;
        public int bitmapHeight;
        @SuppressLint({"StaticFieldLeak"})
        public LinearLayout container;

        /**
         * Runs on the main thread after doInBackground. Every bitmap in BitmapCache.pageBitmaps at
         * that moment gets an ImageView of the scaled page size with a 20 px bottom margin, added
         * to the container in list order.
         */
        @Override
        public final void onPostExecute(String str) {
            super.onPostExecute(str);

            for (Bitmap bitmap : (ArrayList<Bitmap>) BitmapCache.pageBitmaps) {
                ImageView pageImage = new ImageView(this.context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.bitmapWidth, this.bitmapHeight);
                params.setMargins(0, 0, 0, 20);
                pageImage.setLayoutParams(params);
                pageImage.setImageBitmap(bitmap);
                this.container.addView(pageImage);
            }

            // loadingLayout is static and stays null until buildPreview has run. It is hidden only
            // when this task's container belongs to the latest build.
            if (loadingLayout != null && isInLatestBuild(this.container, loadingLayout)) {
                loadingLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // loadingLayout can be null here, because buildPreview starts the task before it
            // creates the cover.
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }

        public PdfRenderTask(Context context, Activity activity, RenderRequest renderRequest, int templateNumber, int bitmapWidth, int bitmapHeight, LinearLayout container) {
            this.context = context;
            this.activity = activity;
            this.pageData = renderRequest;
            this.templateNumber = templateNumber;
            this.bitmapWidth = bitmapWidth;
            this.bitmapHeight = bitmapHeight;
            this.container = container;
        }

        /**
         * Ignores its arguments and returns an empty string, which onPostExecute only passes to
         * super. The pages onPostExecute shows are whatever the template call leaves in
         * BitmapCache.pageBitmaps.
         */
        @Override
        public final String doInBackground(String... args) {
            cards.CardTemplates.createAnniversaryBitmap(this.context, this.activity, this.templateNumber, false, false, this.pageData);
            return "";
        }
    }
}
