/*
 * Builds the farewell-party preview screen as a fragment. buildPreviewLayout stacks three layers
 * in rootLayer: the preview surface (header, scrolling page list, PDF and JPG buttons), a loading
 * layer, and a hidden previewLayer that FarewellActionClickListener fills with the download
 * dialog. createPreviewSurface starts a PdfPreviewTask, which renders through PdfExporter off the
 * UI thread, then adds one ImageView per bitmap in BitmapCache.pageBitmaps and hides the loading
 * layer. The layers are static fields, so the task and the click listeners reach them without a
 * fragment reference, and each buildPreviewLayout call replaces them.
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

import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

import java.util.ArrayList;

import cache.BitmapCache;
import export.PdfExporter;
import app.invitation2.DetailsClickHandler;
import app.invitation2.EditorCallback;
import template.RenderRequest;
import app.text.AppUtils;
import app.text.PrefsManager;
import details.DetailsClickListener;

public final class InvitationTemplateView extends BaseInvitationFragment implements EditorCallback {

    /**
     * Starts GONE; FarewellActionClickListener clears it, adds the download dialog and makes it
     * visible.
     */
    public static RelativeLayout previewLayer;
    /**
     * Wraps the farewell data found in buildPreviewLayout; both the preview task and the PDF
     * button pass it to PdfExporter.
     */
    public RenderRequest template;
    /**
     * PdfPreviewTask null-checks this before showing or hiding it.
     */
    public static LinearLayout loadingLayer;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout rootLayer;

    @Override
    public final void onBack() {
        // buildPreviewLayout stores this fragment as MainActivity.instance.backHandler.
        MainActivity.instance.navigateBack();
    }

    /**
     * initialize must run first, since screenWidth, screenHeight and the colours are used
     * throughout. The root gets exactly three children, in a fixed order.
     */
    public final RelativeLayout buildPreviewLayout() {
        initialize();
        MainActivity.instance.backHandler = this;
        // Fall back to the second template key when the first one has no data
        RenderRequest fetchedSettings = dataSource.findFarewell("456208");
        // If both lookups return null, template.data stays null and is passed on unchanged.
        if (fetchedSettings == null) {
            fetchedSettings = dataSource.findFarewell("456108");
        }
        template = new RenderRequest(3);
        template.data = fetchedSettings;
        rootLayer = new RelativeLayout(context);
        rootLayer.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        rootLayer.setBackgroundColor(Color.TRANSPARENT);
        // Index 0 makes the surface the bottom child, so the loading layer and previewLayer draw
        // above it.
        rootLayer.addView(createPreviewSurface(
                context,
                context,
                screenWidth,
                screenHeight,
                themeColor,
                backgroundColor,
                template), 0);
        loadingLayer = new LinearLayout(context);
        loadingLayer.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        DrawingHelper.setBackgroundFromHex(androidx.activity.k_2.s("#"), backgroundColor, loadingLayer);
        loadingLayer.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingLayer.setOrientation(LinearLayout.VERTICAL);
        ImageView iv_loading = new ImageView(context);
        // The loading icon is a square 15% of the screen height, e.g. 300 px on a 2000 px screen.
        LinearLayout.LayoutParams iv_loadingParam =  new LinearLayout.LayoutParams(screenHeight * 15 / 100,screenHeight * 15 / 100);
        DrawingHelper.setProportionalMargins(screenHeight, 20, 100, iv_loadingParam, 0, 0, 0);
        iv_loading.setLayoutParams(iv_loadingParam);
        iv_loading.setImageResource(R.drawable.ic_loading);
        loadingLayer.addView(iv_loading);
        TextView tv_loading = new TextView(context);
        tv_loading.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_loading.setText(context.getResources().getString(R.string.loading));
        tv_loading.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Top padding is 2% of the height, 40 px on a 2000 px screen.
        tv_loading.setPadding(0, screenHeight * 2 / 100, 0, 0);
        AppUtils.styleLabel(tv_loading, 0, 18, textColor, null, 0);
        loadingLayer.addView(tv_loading);
        // Index 1 places the loading layer over the page surface until PdfPreviewTask hides it.
        rootLayer.addView(loadingLayer, 1);
        previewLayer = new RelativeLayout(context);
        previewLayer.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        previewLayer.setBackgroundColor(Color.TRANSPARENT);
        previewLayer.setVisibility(View.GONE);
        // Setting a click listener makes the layer clickable, so while visible it takes touches
        // that would otherwise reach the buttons beneath.
        previewLayer.setOnClickListener(DetailsClickHandler.ACTION_22);
        rootLayer.addView(previewLayer, 2);
        return rootLayer;
    }

    protected RelativeLayout createPreviewSurface(
            final Activity activity,
            final Context context,
            final int screenWidth,
            final int screenHeight,
            final String themeColor,
            final String backgroundHex,
            final RenderRequest template) {

        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        // backgroundHex is given without "#"; a malformed value makes parseColor throw
        // IllegalArgumentException.
        container.setBackgroundColor(Color.parseColor("#" + backgroundHex));

        int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
        String title = androidx.activity.k_2.s("FarewellParty ")
                .append(context.getResources().getString(R.string.template))
                .append(templateNumber).toString();

        // Side padding is 2% of the width, e.g. 21 px on a 1080 px screen.
        int padding = screenWidth * 2 / 100;

        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                screenHeight * 6 / 100
        ));
        header.setWeightSum(1);
        header.setPadding(padding, 0, padding, 0);

        // columnWidth equals the header height (6% of screen height), so the back and edit icons
        // sit in square cells as tall as the header, 120 px on a 2000 px screen.
        int columnWidth = header.getLayoutParams().height;
        int imagePadding = androidx.activity.k_2.j(header, Gravity.CENTER_VERTICAL, "#", themeColor, columnWidth, 15, 100);

        ImageView backImg = new ImageView(context);
        // The arrow drawable is shown turned by 180 degrees.
        DrawingHelper.setIconWithRotation(columnWidth, columnWidth, backImg, R.drawable.arrow, 180.0f);
        backImg.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        header.addView(backImg);

        backImg.setOnClickListener(DetailsClickListener.showOverlayE);
        TextView titleText = new TextView(context);
        // Width 0 with weight 1 (against weightSum 1) gives the title all header space left after
        // the two icon cells.
        titleText.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1 / 1f
        ));
        titleText.setText(title);
        AppUtils.styleLabel(titleText, 20, 0, "ffffff", null, 1);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(imagePadding, 0, imagePadding, 0);

        ImageView editImg = androidx.activity.k_2.l(header, titleText, context);
        editImg.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, columnWidth));
        editImg.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        editImg.setImageResource(R.drawable.edit);

        header.addView(editImg);
        editImg.setOnClickListener(DetailsClickHandler.ACTION_23);
        container.addView(header);

        RelativeLayout scrollContainer = new RelativeLayout(context);
        scrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth,
                screenHeight * 94 / 100
        ));
        // 600 / 10000 is 6% of the height, which places the scroll area right under the 6% header;
        // with its 94% height the two fill the screen, e.g. y = 120.0 on a 2000 px screen.
        scrollContainer.setY(600 * screenHeight / 10000f);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        scrollContainer.addView(scrollView);

        LinearLayout pagesContainer = new LinearLayout(context);
        pagesContainer.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // These margins are fixed 20 px values and do not scale with the screen.
        containerParams.setMargins(0, 20, 0, 20);

        pagesContainer.setLayoutParams(containerParams);
        pagesContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        // The 300 px bottom padding lets the last page scroll clear of the footer that overlays
        // the bottom of the container.
        pagesContainer.setPadding(0, 0, 0, 300);

        scrollView.addView(pagesContainer);

        // Scale an A4 page (595 x 841 points) to 96% of the screen width
        float pageScale = screenWidth * 96.0f / 100.0f / 595.0f;

        // Example for a 1080 px wide screen: pageScale = 1036.8 / 595 ≈ 1.7425, so imageWidth =
        // 1036 and imageHeight = (int) 1465.46 = 1465.
        int imageWidth = (int) (595.0f * pageScale);
        int imageHeight = (int) (pageScale * 841.0f);
        // The task runs while the surface is built, so the container is returned before any page
        // exists, and pages appear once rendering finishes; the empty String array is never read.
        new PdfPreviewTask(
                context, activity, template, templateNumber, imageWidth, imageHeight, pagesContainer)
                .execute(new String[0]);

        // Inserting at index 0 puts the scroll area below the header added earlier, so the header
        // draws on top.
        container.addView(scrollContainer, 0);
        LinearLayout footer = new LinearLayout(context);

        // The footer is 80% of the width and 10% of the height, pinned to the bottom centre above
        // the scroll area.
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(
                screenWidth * 80 / 100,
                screenHeight * 10 / 100
        );

        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        footer.setLayoutParams(footerParams);
        footer.setBackgroundColor(Color.TRANSPARENT);
        footer.setGravity(Gravity.CENTER);

        container.addView(footer);
        int buttonHeight = screenHeight * 6 / 100;

        LinearLayout pdfButton = new LinearLayout(context);

        LinearLayout.LayoutParams pdfParams = new LinearLayout.LayoutParams(
                screenWidth * 35 / 100,
                buttonHeight
        );

        // Two buttons of 35% width, each with a 5% margin toward the other, add up to exactly the
        // footer's 80%.
        pdfParams.setMargins(0, 0, screenWidth * 5 / 100, 0);

        GradientDrawable pdfShape = androidx.activity.k_2.k(
                DrawingHelper.beginHexColor(pdfButton, pdfParams, "#"),
                themeColor,
                pdfButton,
                0,
                Gravity.CENTER);

        DrawingHelper.applyStroke(
                androidx.activity.k_2.r(pdfShape, 0, "#"),
                themeColor,
                pdfShape,
                0,
                0
        );

        int iconPadding25 = androidx.activity.k_2.i(pdfShape, 50.0f, pdfButton, pdfShape, buttonHeight, 25, 100);

        ImageView pdfIcon = new ImageView(context);
        int pdfIconPadding = androidx.activity.k_2.h(
                buttonHeight, buttonHeight, pdfIcon, R.drawable.ic_download, Color.BLACK, iconPadding25, 2);
        pdfIcon.setPadding(pdfIconPadding, iconPadding25, 0, iconPadding25);

        pdfButton.addView(pdfIcon);

        TextView pdfLabel = new TextView(context);
        DrawingHelper.setSizedText(
                ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight, pdfLabel, R.string.pdf, Color.BLACK);

        pdfLabel.setGravity(Gravity.CENTER);
        pdfLabel.setPadding(iconPadding25, iconPadding25, pdfIconPadding, iconPadding25);

        pdfButton.addView(pdfLabel);
        // Mode 0 selects the PDF branch of FarewellActionClickListener.
        pdfButton.setOnClickListener(new FarewellActionClickListener(this, 0));

        footer.addView(pdfButton);
        // Same 6% height as the PDF button, so the two buttons match.
        int buttonHeight1 = screenHeight * 6 / 100;

        LinearLayout imgButton = new LinearLayout(context);

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                screenWidth * 35 / 100,
                buttonHeight1
        );
        imgParams.setMargins(screenWidth * 5 / 100, 0, 0, 0);

        GradientDrawable imgShape = androidx.activity.k_2.k(
                DrawingHelper.beginHexColor(imgButton, imgParams, "#"),
                themeColor,
                imgButton,
                0,
                Gravity.CENTER);

        DrawingHelper.applyStroke(
                androidx.activity.k_2.r(imgShape, 0, "#"),
                themeColor,
                imgShape,
                0,
                0
        );

        int iconPadding25_2 = androidx.activity.k_2.i(imgShape, 50.0f, imgButton, imgShape, buttonHeight1, 25, 100);

        ImageView imgIcon = new ImageView(context);
        int imgIconPadding = androidx.activity.k_2.h(
                buttonHeight1, buttonHeight1, imgIcon, R.drawable.ic_download, Color.BLACK, iconPadding25_2, 2);
        imgIcon.setPadding(imgIconPadding, iconPadding25_2, 0, iconPadding25_2);

        imgButton.addView(imgIcon);

        TextView imgLabel = new TextView(context);
        DrawingHelper.setSizedText(
                ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight1, imgLabel, R.string.jpg, Color.BLACK);

        imgLabel.setGravity(Gravity.CENTER);
        imgLabel.setPadding(iconPadding25_2, iconPadding25_2, imgIconPadding, iconPadding25_2);

        imgButton.addView(imgLabel);
        // Mode 1 selects the JPEG branch of FarewellActionClickListener.
        imgButton.setOnClickListener(new FarewellActionClickListener(this, 1));
        footer.addView(imgButton);

        return container;
    }

    /**
     * Renders the pages through PdfExporter off the UI thread, then shows each bitmap in
     * BitmapCache.pageBitmaps as one page image.
     */
    public static final class PdfPreviewTask extends AsyncTask {
        @SuppressLint("StaticFieldLeak")
        public Context context;
        @SuppressLint("StaticFieldLeak")
        public Activity activity;
        public RenderRequest template;
        public int templateId;
        public int imageWidth;
        public int imageHeight;
        /**
         * Receives one ImageView per rendered page in onPostExecute.
         */
        @SuppressLint("StaticFieldLeak")
        public LinearLayout container;

        /**
         * Instantiates a new Pdf preview task.
         *
         * @param context     the context
         * @param activity    the activity
         * @param template    the template
         * @param templateId  the template id
         * @param imageWidth  the image width
         * @param imageHeight the image height
         * @param container   the container
         */
        public PdfPreviewTask(Context context, Activity activity, RenderRequest template, int templateId, int imageWidth, int imageHeight, LinearLayout container) {
            this.context = context;
            this.activity = activity;
            this.template = template;
            this.templateId = templateId;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.container = container;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The loading layer covers the surface while the pages render.
            if (loadingLayer != null) {
                loadingLayer.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public final Object doInBackground(Object[] objects) {
            // onPostExecute reads the pages from BitmapCache.pageBitmaps, not from this result. The
            // empty string only satisfies the String cast there.
            PdfExporter.createFarewellPartyBitmap(this.context, this.activity, this.templateId, false, false, this.template);
            return "";
        }

        @Override
        public final void onPostExecute(Object result) {
            // doInBackground always returns "", so this cast cannot fail.
            super.onPostExecute((String) result);
            // Reads the shared cache that the render in doInBackground works with; when it is
            // empty, no page is added.
            for (Bitmap bitmap : (ArrayList<Bitmap>) BitmapCache.pageBitmaps) {
                ImageView pdfImage = new ImageView(this.context);
                RelativeLayout.LayoutParams pdfImageParam = new RelativeLayout.LayoutParams(this.imageWidth, this.imageHeight);
                // Leaves a 20 px gap below each page image.
                pdfImageParam.setMargins(0, 0, 0, 20);
                pdfImage.setLayoutParams(pdfImageParam);
                pdfImage.setImageBitmap(bitmap);
                this.container.addView(pdfImage);
            }

            // The loading layer is hidden only when loadingLayer exists and this check passes;
            // otherwise it stays over the surface.
            if (loadingLayer != null && isInLatestBuild(this.container, loadingLayer)) {
                loadingLayer.setVisibility(View.GONE);
            }

        }
    }
}
