/*
 * Builds the house-warming preview screen in code and fills it with rendered page bitmaps once a
 * background task finishes. buildPage looks up the invitation record and wraps it in a
 * RenderRequest. It then lays out a header, a scrolling page column and a bottom button bar, and
 * stacks a full-screen loading view and a hidden overlay above them in the static rootLayout.
 * PageRenderTask calls PdfExporter on a worker thread, then on the UI thread turns each bitmap in
 * BitmapCache.pageBitmaps into an ImageView in the column. Because the views are static, the task
 * touches whichever ones the most recent buildPage stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cache.BitmapCache;
import export.PdfExporter;
import app.invitation2.DetailsClickHandler;
import app.invitation2.EditorCallback;
import template.InviteDetails;
import template.RenderRequest;
import app.text.AppUtils;
import app.text.PrefsManager;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import details.DetailsClickListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A fragment that builds its whole screen through buildPage and also acts as the EditorCallback
 * registered with MainActivity. The three static views are shared with the nested task and
 * replaced by every buildPage call.
 */
public final class HouseWarmingPage extends BaseInvitationFragment implements EditorCallback {
    /**
     * Top of the tree returned by buildPage; its children, bottom to top, are the page content at
     * index 0, the loading view at index 1 and the overlay at index 2.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static RelativeLayout rootLayout;
    /**
     * Full-screen and transparent, GONE after buildPage; when visible it is the topmost child and
     * receives taps anywhere on the page.
     */
    public static RelativeLayout overlay;
    /**
     * Full-screen view at index 1 of rootLayout that covers the content until onPostExecute sets
     * it GONE; static so the nested task can reach it without a reference to the page.
     */
    public static LinearLayout loadingLayout;
    /**
     * Created anew on each buildPage call and handed to PageRenderTask; its data is null when
     * neither lookup finds a record.
     */
    public RenderRequest pageData;

    /**
     * buildPage stores this page in MainActivity.instance.backHandler; the callback itself only
     * delegates to navigateBack.
     */
    @Override // app.invitation2.EditorCallback
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }

    /**
     * Renders the pages off the UI thread, then shows each bitmap in BitmapCache.pageBitmaps as a
     * fixed-size image in container. The screenHeight field holds whatever buildPage passes, which
     * is the template number.
     */
    public static final class PageRenderTask extends AsyncTask<String, Void, String> {
        /**
         * buildPage passes the page's context for both context and activity; activity goes only to
         * PdfExporter, while context creates the ImageViews.
         */
        @SuppressLint({"StaticFieldLeak"})
        public Activity activity;
        @SuppressLint({"StaticFieldLeak"})
        public Context context;
        @SuppressLint({"StaticFieldLeak"})
        public LinearLayout container;
        public RenderRequest pageData;
        /**
         * pageHeight and pageWidth are the pixel size of every page ImageView, computed in
         * buildPage from a 595 x 841 page scaled to 96% of the screen width.
         */
        public int pageHeight;
        public int pageWidth;
        public int screenHeight;

        public PageRenderTask(Context context, Activity activity, RenderRequest pageData, int screenHeight, int pageWidth, int pageHeight, LinearLayout container) {
            this.context = context;
            this.activity = activity;
            this.pageData = pageData;
            this.screenHeight = screenHeight;
            this.pageWidth = pageWidth;
            this.pageHeight = pageHeight;
            this.container = container;
        }

        /**
         * Runs on the UI thread before doInBackground; a null loadingLayout is skipped.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            LinearLayout linearLayout = HouseWarmingPage.loadingLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs on the UI thread after doInBackground; the String result is empty and goes unused.
         */
        @Override
        public final void onPostExecute(String str) {
            super.onPostExecute(str);
            // Reads the shared list as it stands when the task finishes, appending views in list
            // order; an empty list adds nothing. Each page gets a 20 px bottom margin as the gap
            // to the next.
            Iterator it = ((ArrayList<Bitmap>) BitmapCache.pageBitmaps).iterator();
            while (it.hasNext()) {
                Bitmap bitmap = (Bitmap) it.next();
                ImageView imageView = new ImageView(this.context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.pageWidth, this.pageHeight);
                layoutParams.setMargins(0, 0, 0, 20);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageBitmap(bitmap);
                this.container.addView(imageView);
            }
            LinearLayout linearLayout = HouseWarmingPage.loadingLayout;
            // The loading view is hidden only when it is non-null and isInLatestBuild accepts the
            // container and it; otherwise it stays over the content.
            if (linearLayout != null && isInLatestBuild(this.container, linearLayout)) {
                linearLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public final String doInBackground(String... strArr) {
            // Passes the template number, two false flags and the render request to PdfExporter
            // off the UI thread.
            PdfExporter.createHouseWarmingBitmap(this.context, this.activity, this.screenHeight, false, false, this.pageData);
            return "";
        }
    }

    /**
     * Returns a fresh view tree and starts the render task partway through. Sizes are percentages
     * of screenWidth and screenHeight using integer division, so they round down.
     */
    public final RelativeLayout buildPage() {
        // Runs first, before any inherited field such as context, dataSource, screenWidth or the
        // colours is read below.
        initialize();
        MainActivity.instance.backHandler = this;
        // The second key is tried only when the first lookup returns null; if both miss, the null
        // record still goes into pageData.
        InviteDetails invitationDetails = this.dataSource.findValentine("456210");
        if (invitationDetails == null) {
            invitationDetails = this.dataSource.findValentine("456110");
        }
        this.pageData = new RenderRequest(3);
        this.pageData.data = invitationDetails;
        rootLayout = new RelativeLayout(this.context);
        RelativeLayout relativeLayout = rootLayout;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight);
        relativeLayout.setLayoutParams(layoutParams);
        rootLayout.setBackgroundColor(0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight);
        RelativeLayout relativeLayout2 = new RelativeLayout(this.context);
        relativeLayout2.setLayoutParams(layoutParams2);
        // The content layer takes the background colour, stored as hex without the '#';
        // Color.parseColor throws IllegalArgumentException if the result is not a valid colour.
        relativeLayout2.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
        // The template number feeds both the title and PageRenderTask, where it lands in the field
        // named screenHeight.
        int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
        // The title joins the fixed prefix, the template string resource and the number, with
        // nothing between the last two.
        String str = androidx.activity.k_2.s("HouseWarming ").append(this.context.getResources().getString(R.string.template))
                .append(templateNumber).toString();
        // The header is 6% of screen height; the unscaled product is kept so setY below can reuse
        // it as a float. At height 2000 this gives 12000, a headerHeight of 120 and a content
        // offset of 120.0.
        int scaledHeaderHeight = this.screenHeight * 6;
        int headerHeight = scaledHeaderHeight / 100;
        LinearLayout linearLayout = new LinearLayout(this.context);
        // -1 is MATCH_PARENT; with a weight sum of 1.0 the title (width 0, weight 1) takes all the
        // width left between the two square icons.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, headerHeight));
        linearLayout.setWeightSum(1.0f);
        // 2% of screen width on each side, e.g. 21 px at width 1080.
        int horizontalPadding = (this.screenWidth * 2) / 100;
        linearLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // The returned value pads the back arrow and the edit icon on all four sides.
        int proportionalMargins = androidx.activity.k_2.j(linearLayout, 16, "#", this.themeColor, headerHeight, 15, 100);
        ImageView imageView = new ImageView(this.context);
        DrawingHelper.setIconWithRotation(headerHeight, headerHeight, imageView, R.drawable.arrow, 180.0f);
        imageView.setPadding(proportionalMargins, proportionalMargins, proportionalMargins, proportionalMargins);
        linearLayout.addView(imageView);
        imageView.setOnClickListener(DetailsClickHandler.ACTION_24);
        TextView textView = new TextView(this.context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
        textView.setText(str);
        AppUtils.styleLabel(textView, 20, 0, "ffffff", null, 1);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(proportionalMargins, 0, proportionalMargins, 0);
        ImageView imageView2 = androidx.activity.k_2.l(linearLayout, textView, this.context);
        imageView2.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        imageView2.setPadding(proportionalMargins, proportionalMargins, proportionalMargins, proportionalMargins);
        imageView2.setImageResource(R.drawable.edit);
        linearLayout.addView(imageView2);
        imageView2.setOnClickListener(DetailsClickListener.clearWeddingPhoto);
        relativeLayout2.addView(linearLayout);
        RelativeLayout relativeLayout3 = new RelativeLayout(this.context);
        // The content area is the remaining 94% of height, shifted down by the header height, so
        // header and content together fill the screen.
        relativeLayout3.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, (this.screenHeight * 94) / 100));
        relativeLayout3.setY(scaledHeaderHeight / 100.0f);
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, -1));
        relativeLayout3.addView(scrollView);
        LinearLayout linearLayout2 = new LinearLayout(this.context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // -2 is WRAP_CONTENT, so the column grows with each page the task adds.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(this.screenWidth, -2);
        layoutParams3.setMargins(0, 20, 0, 20);
        linearLayout2.setLayoutParams(layoutParams3);
        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
        // The 300 px bottom padding lets the last page scroll up past the button bar drawn over
        // the bottom of this area.
        linearLayout2.setPadding(0, 0, 0, 300);
        scrollView.addView(linearLayout2);
        // Pages of 595 x 841 are scaled to 96% of the screen width
        float scale = this.screenWidth * 96.0f / 100.0f / 595.0f;
        // Worked example at width 1080: scale = 1036.8 / 595 ≈ 1.7425, so pages come out about
        // 1036 x 1465 px after the int casts truncate.
        new PageRenderTask(this.context, this.context, this.pageData, templateNumber, (int) (595.0f * scale), (int) (scale * 841.0f), linearLayout2).execute(new String[0]);
        // Inserted at index 0, so the header and the button bar, now at later indices, draw above
        // the scrolling pages.
        relativeLayout2.addView(relativeLayout3, 0);
        // The bar is 80% wide and 10% tall; rules 12 and 14 are ALIGN_PARENT_BOTTOM and
        // CENTER_HORIZONTAL, pinning it to the bottom centre.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams((this.screenWidth * 80) / 100, (this.screenHeight * 10) / 100);
        layoutParams4.addRule(12);
        layoutParams4.addRule(14);
        LinearLayout linearLayout3 = new LinearLayout(this.context);
        linearLayout3.setLayoutParams(layoutParams4);
        linearLayout3.setBackgroundColor(0);
        linearLayout3.setGravity(Gravity.CENTER);
        relativeLayout2.addView(linearLayout3);
        // Each button is 35% wide and 6% tall; with the 5% margin on each side of the middle, 35 +
        // 5 + 5 + 35 fills the bar's 80%, e.g. 378 + 54 + 54 + 378 = 864 at width 1080.
        int buttonHeight = (this.screenHeight * 6) / 100;
        LinearLayout linearLayout4 = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams((this.screenWidth * 35) / 100, buttonHeight);
        layoutParams5.setMargins(0, 0, (this.screenWidth * 5) / 100, 0);
        GradientDrawable gradientDrawable = androidx.activity.k_2.k(DrawingHelper.beginHexColor(linearLayout4, layoutParams5, "#"), this.themeColor, linearLayout4, 0, 17);
        DrawingHelper.applyStroke(androidx.activity.k_2.r(gradientDrawable, 0, "#"), this.themeColor, gradientDrawable, 0, 0);
        int proportionalMargins2 = androidx.activity.k_2.i(gradientDrawable, 50.0f, linearLayout4, gradientDrawable, buttonHeight, 25, 100);
        ImageView imageView3 = new ImageView(this.context);
        int iconStartPadding = androidx.activity.k_2.h(buttonHeight, buttonHeight, imageView3, R.drawable.ic_download, -16777216, proportionalMargins2, 2);
        imageView3.setPadding(iconStartPadding, proportionalMargins2, 0, proportionalMargins2);
        linearLayout4.addView(imageView3);
        TextView textView2 = new TextView(this.context);
        DrawingHelper.setSizedText(-2, buttonHeight, textView2, R.string.pdf, -16777216);
        textView2.setGravity(Gravity.CENTER);
        textView2.setPadding(proportionalMargins2, proportionalMargins2, iconStartPadding, proportionalMargins2);
        linearLayout4.addView(textView2);
        // The PDF button listens on its whole row, like the JPG button below.
        linearLayout4.setOnClickListener(new HouseWarmingActionClickListener(this, 0));
        linearLayout3.addView(linearLayout4);
        // The JPG button repeats the PDF button's construction; only the margin side, the label
        // and the listener differ.
        int buttonHeight2 = (this.screenHeight * 6) / 100;
        LinearLayout linearLayout5 = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams((this.screenWidth * 35) / 100, buttonHeight2);
        layoutParams6.setMargins((this.screenWidth * 5) / 100, 0, 0, 0);
        GradientDrawable gradientDrawable3 = androidx.activity.k_2.k(DrawingHelper.beginHexColor(linearLayout5, layoutParams6, "#"), this.themeColor, linearLayout5, 0, 17);
        DrawingHelper.applyStroke(androidx.activity.k_2.r(gradientDrawable3, 0, "#"), this.themeColor, gradientDrawable3, 0, 0);
        int proportionalMargins3 = androidx.activity.k_2.i(gradientDrawable3, 50.0f, linearLayout5, gradientDrawable3, buttonHeight2, 25, 100);
        ImageView imageView4 = new ImageView(this.context);
        int iconStartPadding2 = androidx.activity.k_2.h(buttonHeight2, buttonHeight2, imageView4, R.drawable.ic_download, -16777216, proportionalMargins3, 2);
        imageView4.setPadding(iconStartPadding2, proportionalMargins3, 0, proportionalMargins3);
        linearLayout5.addView(imageView4);
        TextView textView3 = new TextView(this.context);
        DrawingHelper.setSizedText(-2, buttonHeight2, textView3, R.string.jpg, -16777216);
        textView3.setGravity(Gravity.CENTER);
        textView3.setPadding(proportionalMargins3, proportionalMargins3, iconStartPadding2, proportionalMargins3);
        linearLayout5.addView(textView3);
        // A second listener instance, built with 1 where the PDF row used 0.
        linearLayout5.setOnClickListener(new HouseWarmingActionClickListener(this, 1));
        linearLayout3.addView(linearLayout5);
        // The content layer goes in at index 0, beneath the loading view and the overlay added
        // next.
        rootLayout.addView(relativeLayout2, 0);
        // Each build replaces the static loading view with a new full-screen one in the background
        // colour.
        loadingLayout = new LinearLayout(this.context);
        LinearLayout linearLayout6 = loadingLayout;
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight);
        linearLayout6.setLayoutParams(layoutParams7);
        DrawingHelper.setBackgroundFromHex(androidx.activity.k_2.s("#"), this.backgroundColor, loadingLayout);
        loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView5 = new ImageView(this.context);
        // The loading icon is a square 15% of screen height, e.g. 300 px at height 2000.
        int loadingIconSize = (this.screenHeight * 15) / 100;
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(loadingIconSize, loadingIconSize);
        DrawingHelper.setProportionalMargins(this.screenHeight, 20, 100, layoutParams8, 0, 0, 0);
        imageView5.setLayoutParams(layoutParams8);
        imageView5.setImageResource(R.drawable.ic_loading);
        loadingLayout.addView(imageView5);
        TextView textView4 = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(this.screenWidth, -2);
        textView4.setLayoutParams(layoutParams9);
        textView4.setText(this.context.getResources().getString(R.string.loading));
        textView4.setGravity(Gravity.CENTER);
        textView4.setPadding(0, (this.screenHeight * 2) / 100, 0, 0);
        AppUtils.styleLabel(textView4, 0, 18, this.textColor, null, 0);
        loadingLayout.addView(textView4);
        // Index 1 puts the loading view above the content, so the pages stay covered until
        // onPostExecute hides it.
        rootLayout.addView(loadingLayout, 1);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout relativeLayout4 = new RelativeLayout(this.context);
        overlay = relativeLayout4;
        relativeLayout4.setLayoutParams(layoutParams10);
        overlay.setBackgroundColor(0);
        // Starts GONE, so it neither draws nor takes touches until it is made visible.
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(DetailsClickListener.showOverlayF);
        rootLayout.addView(overlay, 2);
        // Returns the same object now held in the static rootLayout field.
        return rootLayout;
    }
}
