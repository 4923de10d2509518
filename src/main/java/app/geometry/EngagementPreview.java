/*
 * Builds the engagement preview screen and renders its pages in the background. buildPreview
 * stacks the content (header, scrolling page column, PDF and JPG buttons), a loading screen and a
 * hidden overlay into the static previewLayout, then returns it. RenderTask later appends one
 * image per bitmap in BitmapCache.pageBitmaps and hides the loading screen. Both download buttons
 * use ExportClickListener, which reads templateData, the screen size and the theme colour from
 * this instance and shows its dialog in the static overlay.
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
import cache.BitmapCache;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import details.DetailsClickListener;
import template.InvitationData;
import template.RenderRequest;

import java.util.ArrayList;

public final class EngagementPreview extends BaseInvitationFragment implements EditorCallback {
    /**
     * Static so that ExportClickListener can reach it: that class clears it, adds the download
     * dialog and makes it visible. It starts GONE, transparent and full-size.
     */
    public static RelativeLayout overlay;
    /**
     * Replaced by each build. Both RenderTask callbacks act on whatever layout it holds when they
     * run.
     */
    public static LinearLayout loadingLayout;
    /**
     * Returned root. Its children are the content (0), the loading screen (1) and the overlay (2).
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout previewLayout;
    /**
     * Set in buildPreview and read again by ExportClickListener's default branch, which passes it
     * to createEngagementBitmap.
     */
    public RenderRequest templateData;

    /**
     * Forwards to MainActivity.navigateBack. The activity calls this on a back press after buildPreview
     * registers the instance.
     */
    @Override
    public void onBack() {
        MainActivity.instance.navigateBack();
    }

    /**
     * Must run before any download button is clicked, because ExportClickListener relies on the
     * overlay and templateData set here. It registers this instance as MainActivity's back handler
     * and calls initialize before the inherited size, colour and context fields are read. It
     * returns previewLayout.
     */
    public RelativeLayout buildPreview() {
        initialize();
        MainActivity.instance.backHandler = this;
        // The second key is tried only if the first yields null. A null from both is still wrapped
        // and rendered.
        InvitationData resource = dataSource.findEngagement("456204");

        if (resource == null) {
            resource = dataSource.findEngagement("456104");
        }

        templateData = new RenderRequest(3);
        templateData.data = resource;
        previewLayout = new RelativeLayout(context);
        previewLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        previewLayout.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout pdfRoot = previewLayout;

        RelativeLayout pdfLayout = new RelativeLayout(context);
        pdfLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        // Color.parseColor accepts only #RRGGBB or #AARRGGBB, so backgroundColor must be six or
        // eight hex digits without '#'. Anything else throws IllegalArgumentException.
        pdfLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        // These locals copy the fields; this.context used further down is the same object.
        final MainActivity mainActivity = this.context;
        final Activity rootActivity = this.context;
        int screenWidth = this.screenWidth;
        int screenHeight = this.screenHeight;
        String accentHex = this.themeColor;
        RenderRequest data = this.templateData;
        int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
        StringBuilder sb = k_2.s("Engagement ");
        sb.append(mainActivity.getResources().getString(R.string.template));
        sb.append(templateNumber);
        // For template number 3, the title reads "Engagement " followed by the template string and
        // "3", and it is shown in the header.
        String pdfName = sb.toString();
        int padding = (screenWidth * 2) / 100;
        // On a 720 x 1600 screen, padding = 1440 / 100 = 14 and the header height = 9600 / 100 =
        // 96 px. The same height sizes both square header icons.
        int height = (screenHeight * 6) / 100;

    {
            LinearLayout linearLayout = new LinearLayout(mainActivity);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
            linearLayout.setWeightSum(1.0f);
            linearLayout.setPadding(padding, 0, padding, 0);
            int innerPadding = k_2.j(linearLayout, 16, "#", accentHex, height, 15, 100);

            ImageView backArrow = new ImageView(mainActivity);
            DrawingHelper.setIconWithRotation(height, height, backArrow, R.drawable.arrow, 180.0f);
            backArrow.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

            linearLayout.addView(backArrow);
            backArrow.setOnClickListener(DetailsClickListener.navigateBackG);

            TextView t = new TextView(mainActivity);
            // The title takes all width not used by the two 96 px icons and the side padding: 720
            // - 2 * 14 - 2 * 96 = 500 px on that screen.
            t.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
            t.setText(pdfName);

            AppUtils.styleLabel(t, 20, 0, "ffffff", null, 1);
            t.setGravity(Gravity.CENTER);
            t.setPadding(innerPadding, 0, innerPadding, 0);

            ImageView backBtn = k_2.l(linearLayout, t, mainActivity);
            backBtn.setLayoutParams(new LinearLayout.LayoutParams(height, height));
            backBtn.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            backBtn.setImageResource(R.drawable.edit);

            linearLayout.addView(backBtn);
            backBtn.setOnClickListener(DetailsClickHandler.ACTION_21);

            pdfLayout.addView(linearLayout);
            RelativeLayout relativeLayout = new RelativeLayout(mainActivity);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (screenHeight * 94) / 100));
            // Shifted down by the header height (96 px of 1600) and sized to the remaining 94%,
            // 1504 px, so it ends at the screen bottom.
            relativeLayout.setY((screenHeight * 6) / 100.0f);

            ScrollView scrollView = new ScrollView(mainActivity);
            scrollView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, -1));
            relativeLayout.addView(scrollView);

            LinearLayout tempImagesHolder = new LinearLayout(mainActivity);
            tempImagesHolder.setOrientation(LinearLayout.VERTICAL);

            RelativeLayout.LayoutParams tempParam = new RelativeLayout.LayoutParams(screenWidth, -2);
            tempParam.setMargins(0, 20, 0, 20);

            tempImagesHolder.setLayoutParams(tempParam);
            tempImagesHolder.setGravity(Gravity.CENTER_HORIZONTAL);
            // The 300 px bottom padding exceeds the 160 px download bar that overlaps the scroll
            // area, so the last page can be scrolled clear of the bar.
            tempImagesHolder.setPadding(0, 0, 0, 300);
            scrollView.addView(tempImagesHolder);

            // Page previews keep a 595:841 aspect ratio at 96% of the screen width
            float widthRatio = screenWidth * 96.0f / 100.0f / 595.0f;
            // On a 720 px wide screen, widthRatio = 691.2 / 595, so each page view is 691 x 976 px
            // after the int casts.
            new RenderTask(mainActivity, rootActivity, data, templateNumber, (int) (595.0f * widthRatio), (int) (841.0f * widthRatio), tempImagesHolder).execute(new String[0]);
            // Inserted at index 0 so the header and download bar, which are drawn later, stay
            // above the scrolling pages.
            pdfLayout.addView(relativeLayout, 0);

            LinearLayout downloadContainer = new LinearLayout(this.context);

            RelativeLayout.LayoutParams layoutParams20 = new RelativeLayout.LayoutParams((screenWidth * 80) / 100, (screenHeight * 10) / 100);
            layoutParams20.addRule(12);
            // 12 and 14 are the RelativeLayout constants ALIGN_PARENT_BOTTOM and
            // CENTER_HORIZONTAL. They place the 576 x 160 bar at the bottom centre.
            layoutParams20.addRule(14);

            downloadContainer.setLayoutParams(layoutParams20);
            downloadContainer.setBackgroundColor(Color.TRANSPARENT);
            downloadContainer.setGravity(Gravity.CENTER);
            pdfLayout.addView(downloadContainer);

            int downloadBtnWidth = (screenWidth * 35) / 100;
            int downloadBtnHeight = (screenHeight * 6) / 100;
            // Two 252 px buttons with 36 px inner margins fill the bar exactly: 252 + 36 + 36 +
            // 252 = 576.
            int downloadBtnMargin = (screenWidth * 5) / 100;
            LinearLayout pdfDownloadBtn = new LinearLayout(this.context);
            LinearLayout.LayoutParams downloadBtnParams = new LinearLayout.LayoutParams(downloadBtnWidth, downloadBtnHeight);
            downloadBtnParams.setMargins(0, 0, downloadBtnMargin, 0);

            GradientDrawable downloadBtnBg = k_2.k(DrawingHelper.beginHexColor(pdfDownloadBtn, downloadBtnParams, "#"), accentHex, pdfDownloadBtn, 0, 17);
            DrawingHelper.applyStroke(k_2.r(downloadBtnBg, 0, "#"), accentHex, downloadBtnBg, 0, 0);
            int downloadBtnPadding = k_2.i(downloadBtnBg, 50.0f, pdfDownloadBtn, downloadBtnBg, downloadBtnHeight, 25, 100);

            ImageView downloadIcon = new ImageView(this.context);
            int downloadIconPadding = k_2.h(downloadBtnHeight, downloadBtnHeight, downloadIcon, R.drawable.ic_download, -16777216, downloadBtnPadding, 2);

            downloadIcon.setPadding(downloadIconPadding, downloadBtnPadding, 0, downloadBtnPadding);
            pdfDownloadBtn.addView(downloadIcon);
            TextView pdfBtnText = new TextView(this.context);

            DrawingHelper.setSizedText(-2, downloadBtnHeight, pdfBtnText, R.string.pdf, -16777216);
            pdfBtnText.setGravity(Gravity.CENTER);
            pdfBtnText.setPadding(downloadBtnPadding, downloadBtnPadding, downloadIconPadding, downloadBtnPadding);
            pdfDownloadBtn.addView(pdfBtnText);
            // Action 1 reaches ExportClickListener's default branch. That branch calls
            // createEngagementBitmap again with its fifth argument true and then shows the
            // download dialog.
            pdfDownloadBtn.setOnClickListener(new ExportClickListener(this, 1));

            downloadContainer.addView(pdfDownloadBtn);

            int jpegBtnWidth = (screenWidth * 35) / 100;
            int jpegBtnHeight = (screenHeight * 6) / 100;
            int jpegBtnMargin = (screenWidth * 5) / 100;
            LinearLayout jpgDownloadBtn = new LinearLayout(this.context);
            LinearLayout.LayoutParams jpegBtnParams = new LinearLayout.LayoutParams(jpegBtnWidth, jpegBtnHeight);
            jpegBtnParams.setMargins(jpegBtnMargin, 0, 0, 0);
            final GradientDrawable jpegBtnBg = k_2.k(DrawingHelper.beginHexColor(jpgDownloadBtn, jpegBtnParams, "#"), accentHex, jpgDownloadBtn, 0, 17);
            DrawingHelper.applyStroke(k_2.r(jpegBtnBg, 0, "#"), accentHex, jpegBtnBg, 0, 0);
            int jpegBtnPadding = k_2.i(jpegBtnBg, 50.0f, jpgDownloadBtn, jpegBtnBg, jpegBtnHeight, 25, 100);

            ImageView jpegDownloadIcon = new ImageView(this.context);
            int jpegIconPadding = k_2.h(jpegBtnHeight, jpegBtnHeight, jpegDownloadIcon, R.drawable.ic_download, -16777216, jpegBtnPadding, 2);
            jpegDownloadIcon.setPadding(jpegIconPadding, jpegBtnPadding, 0, jpegBtnPadding);
            jpgDownloadBtn.addView(jpegDownloadIcon);

            TextView jpegBtnText = new TextView(this.context);
            DrawingHelper.setSizedText(-2, jpegBtnHeight, jpegBtnText, R.string.jpg, -16777216);
            jpegBtnText.setGravity(Gravity.CENTER);
            jpegBtnText.setPadding(jpegBtnPadding, jpegBtnPadding, jpegIconPadding, jpegBtnPadding);
            jpgDownloadBtn.addView(jpegBtnText);
            // Action 0 selects the JPEG branch, which saves the first page bitmap under the app's
            // files directory.
            jpgDownloadBtn.setOnClickListener(new ExportClickListener(this, 0));
            downloadContainer.addView(jpgDownloadBtn);
            // Adding pdfLayout as child 0 first is required. Without it, the later addView calls
            // at indexes 1 and 2 throw IndexOutOfBoundsException.
            pdfRoot.addView(pdfLayout, 0);

            ViewGroup hostParent = previewLayout;
            // Views start VISIBLE, so this layer hides the content from the moment it is added
            // until RenderTask.onPostExecute sets it GONE.
            loadingLayout = new LinearLayout(this.context);
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            loadingLayout.setLayoutParams(loadingLayoutParams);

            DrawingHelper.setBackgroundFromHex(k_2.s("#"), backgroundColor, loadingLayout);
            loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            loadingLayout.setOrientation(LinearLayout.VERTICAL);
            ImageView loadingImage = new ImageView(this.context);
            // On a 1600 px tall screen, this is a 240 px square.
            LinearLayout.LayoutParams loadingImageParams = new LinearLayout.LayoutParams(screenHeight * 15 / 100, screenHeight * 15 / 100);

            DrawingHelper.setProportionalMargins(screenHeight, 20, 100, loadingImageParams, 0, 0, 0);
            loadingImage.setLayoutParams(loadingImageParams);
            loadingImage.setImageResource(R.drawable.ic_loading);

            loadingLayout.addView(loadingImage);
            TextView loadingText = new TextView(this.context);
            loadingText.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, -2));

            loadingText.setText(this.context.getResources().getString(R.string.loading));
            loadingText.setGravity(Gravity.CENTER);
            loadingText.setPadding(0, screenHeight * 2 / 100, 0, 0);
            AppUtils.styleLabel(loadingText, 0, 18, textColor, null, 0);
            loadingLayout.addView(loadingText);
            hostParent.addView(loadingLayout, 1);

            ViewGroup loadingParent = previewLayout;
            overlay = new RelativeLayout(this.context);
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);

            overlay.setLayoutParams(overlayParams);
            overlay.setBackgroundColor(Color.TRANSPARENT);
            // Hidden until ExportClickListener fills it with the download dialog and sets it
            // VISIBLE. Its own clicks go to DetailsClickListener.clearBirthdayPhoto.
            overlay.setVisibility(View.GONE);
            overlay.setOnClickListener(DetailsClickListener.clearBirthdayPhoto);

            // As the last child, the overlay draws above the loading screen and content and takes
            // touches before them.
            loadingParent.addView(overlay, 2);
        }

        return previewLayout;
    }
    /**
     * Renders the pages in the background, then adds one ImageView per bitmap in
     * BitmapCache.pageBitmaps. It shows the outer static loadingLayout (the latest build's) and
     * hides it only when its own container belongs to that latest build.
     */
    public static final class RenderTask
            extends AsyncTask<String, String, String> {
        /**
         * Passed with context to the renderer; both are the same MainActivity.
         */
        @SuppressLint("StaticFieldLeak")
        public Activity activity;
        @SuppressLint("StaticFieldLeak")
        public LinearLayout container;
        @SuppressLint("StaticFieldLeak")
        public Context context;
        public RenderRequest data;
        /**
         * Pixel size of each page view, fixed when the task is created.
         */
        public int height;
        public int templateNumber;
        public int width;

        public RenderTask(Context context, Activity activity, RenderRequest data, int templateNumber, int width, int height, LinearLayout parent) {
            this.context = context;
            this.activity = activity;
            this.data = data;
            this.templateNumber = templateNumber;
            this.width = width;
            this.height = height;
            this.container = parent;
        }

        @Override
        public String doInBackground(String[] params) {
            // The worker thread only renders. Creating ImageViews waits for onPostExecute on the
            // main thread.
            cards.CardTemplates.createEngagementBitmap(context, activity, templateNumber, false, false, data);
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Create ImageView dynamically and add to layout
            for (Bitmap bitmap : (ArrayList<Bitmap>) BitmapCache.pageBitmaps) {
                ImageView img = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.setMargins(0, 0, 0, 20);
                img.setLayoutParams(params);
                img.setImageBitmap(bitmap);
                container.addView(img);
            }

            // Hide loading layout
            if (loadingLayout != null && isInLatestBuild(container, loadingLayout))
                loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Called on the executing thread before doInBackground. The null check covers the case
            // where no build has set loadingLayout yet.
            if (loadingLayout != null)
                loadingLayout.setVisibility(View.VISIBLE);
        }
    }
}
