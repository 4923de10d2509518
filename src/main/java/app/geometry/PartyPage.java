/*
 * Builds a full-screen preview page for a party invitation template and starts rendering its pages
 * in the background. buildPage looks up party details, wraps them in the RenderRequest kept in
 * template, and stacks three layers in pageContainer: the content (app bar, scrolling page column,
 * download buttons), a loading layer and a hidden overlay. PartyRenderTask shows the loading
 * layer, calls PdfExporter off the UI thread, then fills the page column from the shared
 * BitmapCache.pageBitmaps list and may hide the loading layer. The three layers are static fields,
 * so each buildPage call replaces them and a running task reads whichever ones are current.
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

import app.invitation.actions.ActionClickListener;
import app.invitation2.DetailsClickHandler;
import app.invitation2.EditorCallback;
import app.text.AppUtils;
import app.text.PrefsManager;
import cache.BitmapCache;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import details.DetailsClickListener;
import export.PdfExporter;
import template.PartyDetails;
import template.RenderRequest;

/**
 * The view fields are static and the nested task reads loadingLayout directly, so only the layers
 * of the most recent buildPage call are reachable from here.
 */
public final class PartyPage extends BaseInvitationFragment implements EditorCallback {

    /**
     * Set by buildPage and handed to the render task; it stays null until buildPage has run.
     */
    public RenderRequest template;

    /**
     * Root of the latest build, with content at index 0, the loading layer at 1 and the overlay at
     * 2; every buildPage call replaces it.
     */
    @SuppressLint("StaticFieldLeak") public static RelativeLayout pageContainer;
    /**
     * Full-screen loading layer of the latest build; the render task shows and hides it through
     * this static field, which is why the task checks it for null.
     */
    public static LinearLayout loadingLayout;
    /**
     * Transparent full-screen layer added last, so it covers the other two layers when made
     * visible; it starts GONE.
     */
    public static RelativeLayout overlay;

    @Override
    public final void onBack() {
        // Runs as the activity's registered back handler and hands the press to the activity's own
        // back navigation.
        MainActivity.instance.navigateBack();
    }

    /**
     * Builds the whole view tree and starts the render task in a single pass, then returns
     * pageContainer for the caller to attach. initialize() runs before screenWidth and
     * screenHeight are read.
     */
    public final RelativeLayout buildPage() {
        initialize();
        int width = screenWidth, height = screenHeight;

        // Registers this page so back presses reach onBack.
        MainActivity.instance.backHandler = this;

        // The second id is tried only when the first lookup returns null; if both miss, a null
        // data object still goes into the render request.
        PartyDetails data = dataSource.findParty("456205");
        if (data == null) data = dataSource.findParty("456105");
        RenderRequest t2 = new RenderRequest(3);
        t2.data = data;
        template = t2;

        pageContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams pcParams = new RelativeLayout.LayoutParams(width, height);
        pageContainer.setLayoutParams(pcParams);
        pageContainer.setBackgroundColor(Color.TRANSPARENT);
        {

            // The template number from preferences is shown in the title and passed to the render
            // task.
            int templateNo = PrefsManager.getInstance2().getTemplateNumber();

            RelativeLayout mRelativeLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams mRelativeLayoutParams = new RelativeLayout.LayoutParams(width, height);
            mRelativeLayout.setLayoutParams(mRelativeLayoutParams);
            // Color.parseColor throws IllegalArgumentException unless backgroundColor holds six or
            // eight hex digits without the leading '#'.
            mRelativeLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
            {
                // Integer math with truncation: barPad is 2% of width and barHeight 6% of height,
                // so a 1920 px tall screen gives a 115 px bar (115.2 truncated).
                int barPad = width * 2 / 100;
                int barHeight = height * 6 / 100;
                LinearLayout mAppBar = new LinearLayout(context);
                mAppBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
                mAppBar.setWeightSum(1.0f);
                mAppBar.setPadding(barPad, 0, barPad, 0);
                int iconPad = androidx.activity.k_2.j(mAppBar, 16, "#", themeColor, barHeight, 15, 100);

                ImageView backIcon = new ImageView(context);
                // The back icon is the arrow drawable turned 180 degrees and sized as a barHeight
                // square.
                DrawingHelper.setIconWithRotation(barHeight, barHeight, backIcon, R.drawable.arrow, 180.0f);
                backIcon.setPadding(iconPad, iconPad, iconPad, iconPad);
                mAppBar.addView(backIcon);
                backIcon.setOnClickListener(DetailsClickListener.navigateBackI);

                TextView title = new TextView(context);
                // Zero width with weight 1 gives the title all bar space left between the back and
                // edit icons.
                title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                title.setText("Party " + context.getResources().getString(R.string.template) + templateNo);
                AppUtils.styleLabel(title, 20, 0, "ffffff", null, 1);
                title.setGravity(Gravity.CENTER);
                title.setPadding(iconPad, 0, iconPad, 0);
                ImageView editIcon = androidx.activity.k_2.l(mAppBar, title, context);
                editIcon.setLayoutParams(new LinearLayout.LayoutParams(barHeight, barHeight));
                editIcon.setPadding(iconPad, iconPad, iconPad, iconPad);
                editIcon.setImageResource(R.drawable.edit);
                mAppBar.addView(editIcon);
                editIcon.setOnClickListener(DetailsClickHandler.ACTION_27);
                mRelativeLayout.addView(mAppBar);

                RelativeLayout body = new RelativeLayout(context);
                // The body takes the remaining 94% and is moved down by 6%. The offset uses float
                // math, so 1920 px gives Y = 115.2 against a 115 px bar.
                RelativeLayout.LayoutParams mLinLayBodyParam = new RelativeLayout.LayoutParams(width, (int) (height * 94 / 100));
                body.setLayoutParams(mLinLayBodyParam);
                body.setY((float) height * 6 / 100);

                {
                    ScrollView scrollView = new ScrollView(context);
                    RelativeLayout.LayoutParams scParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                    scrollView.setLayoutParams(scParams);
                    body.addView(scrollView);
                    {

                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        llParams.setMargins(0, 20, 0, 20);
                        linearLayout.setLayoutParams(llParams);
                        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                        // The 300 px bottom padding adds scroll room, so the last page can scroll
                        // clear of the button row that overlaps the bottom of the body.
                        linearLayout.setPadding(0, 0, 0, 300);

                        scrollView.addView(linearLayout);
                        {
                            // pages are A4 sized (595 x 841) scaled to 96% of the screen width
                            float s = (float) width * 96 / 100 / 595;
                            // On a 1080 px wide screen, s is about 1.7425 and each page is shown
                            // at 1036 x 1465. Because context fills both the Context and the
                            // Activity parameter, its declared type must be an Activity.
                            // AsyncTask.execute runs onPreExecute at once on this thread, before
                            // loadingLayout is reassigned further down. It therefore sees null or
                            // the previous build's layer, and the new layer starts visible anyway.
                            new PartyRenderTask(context, context, template, templateNo, (int) (595 * s), (int) (841 * s), linearLayout).execute();
                        }
                    }
                }
                // Inserted at index 0 so the app bar and button row, which share this parent, draw
                // above the scrolling body.
                mRelativeLayout.addView(body, 0);


                LinearLayout optButtonLayout = new LinearLayout(context);
                // Row of 80% width and 10% height, pinned bottom-centre over the body. Each button
                // is 35% wide with a 5% margin on its inner side, so the row is filled exactly: on
                // 1080 px that is 378 + 54 + 54 + 378 = 864.
                RelativeLayout.LayoutParams optButtonLayoutParams = new RelativeLayout.LayoutParams(width * 80 / 100, height * 10 / 100);
                optButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                optButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                optButtonLayout.setLayoutParams(optButtonLayoutParams);
                optButtonLayout.setBackgroundColor(Color.TRANSPARENT);

                optButtonLayout.setGravity(Gravity.CENTER);
                {

                    // Buttons are 6% of screen height inside a 10% row; CENTER gravity splits the
                    // leftover height above and below them.
                    int h = height * 6 / 100;

                    LinearLayout fbuttonc = new LinearLayout(context);
                    LinearLayout.LayoutParams bcParams = new LinearLayout.LayoutParams(width * 35 / 100, h);
                    bcParams.setMargins(0, 0, width * 5 / 100, 0);
                    GradientDrawable g2 = androidx.activity.k_2.k(DrawingHelper.beginHexColor(fbuttonc, bcParams, "#"), themeColor, fbuttonc, 0, 17);
                    DrawingHelper.applyStroke(androidx.activity.k_2.r(g2, 0, "#"), themeColor, g2, 0, 0);
                    int pb = androidx.activity.k_2.i(g2, 50.0f, fbuttonc, g2, h, 25, 100);


                    ImageView icon = new ImageView(context);
                    // pb from the drawable step pads the icon and label vertically, and ip pads
                    // the outer side of each, so the icon and label sit snugly against each other.
                    int ip = androidx.activity.k_2.h(h, h, icon, R.drawable.ic_download, Color.BLACK, pb, 2);
                    icon.setPadding(ip, pb, 0, pb);
                    fbuttonc.addView(icon);

                    TextView text = new TextView(context);
                    DrawingHelper.setSizedText(ViewGroup.LayoutParams.WRAP_CONTENT, h, text, R.string.pdf, Color.BLACK);
                    text.setGravity(Gravity.CENTER);
                    text.setPadding(pb, pb, ip, pb);
                    fbuttonc.addView(text);

                    // The whole button container takes the tap, icon included.
                    fbuttonc.setOnClickListener(new ui.listeners.ClickDispatcher(PartyPage.this, 18));

                    optButtonLayout.addView(fbuttonc);

                    // The second button repeats the first step for step. Only the label string,
                    // the margin side and the listener differ, so a layout change must be made to
                    // both.
                    LinearLayout sbuttonc = new LinearLayout(context);
                    LinearLayout.LayoutParams sbcParams = new LinearLayout.LayoutParams(width * 35 / 100, h);
                    sbcParams.setMargins(width * 5 / 100, 0, 0, 0);
                    GradientDrawable g3 = androidx.activity.k_2.k(DrawingHelper.beginHexColor(sbuttonc, sbcParams, "#"), themeColor, sbuttonc, 0, 17);
                    DrawingHelper.applyStroke(androidx.activity.k_2.r(g3, 0, "#"), themeColor, g3, 0, 0);
                    int spb = androidx.activity.k_2.i(g3, 50.0f, sbuttonc, g3, h, 25, 100);

                    ImageView siticon = new ImageView(context);
                    int sip = androidx.activity.k_2.h(h, h, siticon, R.drawable.ic_download, Color.BLACK, spb, 2);
                    siticon.setPadding(sip, spb, 0, spb);
                    sbuttonc.addView(siticon);

                    TextView stext = new TextView(context);
                    DrawingHelper.setSizedText(ViewGroup.LayoutParams.WRAP_CONTENT, h, stext, R.string.jpg, Color.BLACK);
                    stext.setGravity(Gravity.CENTER);
                    stext.setPadding(spb, spb, sip, spb);
                    sbuttonc.addView(stext);

                    sbuttonc.setOnClickListener(new ActionClickListener(PartyPage.this, 16));

                    optButtonLayout.addView(sbuttonc);
                }

                mRelativeLayout.addView(optButtonLayout);
            }
            // The content layer goes in at index 0; the loading layer (1) and overlay (2) follow,
            // and higher indexes draw over lower ones.
            pageContainer.addView(mRelativeLayout, 0);

            // Full-screen layer in the page background colour that hides the content until the
            // render task finishes.
            loadingLayout = new LinearLayout(context);
            RelativeLayout.LayoutParams llParams1 = new RelativeLayout.LayoutParams(width, height);
            loadingLayout.setLayoutParams(llParams1);
            DrawingHelper.setBackgroundFromHex(androidx.activity.k_2.s("#"), backgroundColor, loadingLayout);
            loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            loadingLayout.setOrientation(LinearLayout.VERTICAL);
            {

                ImageView loadingIcon = new ImageView(context);
                // The loading icon is a square of 15% of screen height, so 1920 px gives 288 px.
                int size = (int) (height * 15f / 100);
                 LinearLayout.LayoutParams llParamsLoading = new LinearLayout.LayoutParams(size, size);
                DrawingHelper.setProportionalMargins(height, 20, 100, llParamsLoading, 0, 0, 0);
                loadingIcon.setLayoutParams(llParamsLoading);
                loadingIcon.setImageResource(R.drawable.ic_loading);
                loadingLayout.addView(loadingIcon);

                TextView loadingText = new TextView(context);
                loadingText.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                loadingText.setText(context.getResources().getString(R.string.loading));
                loadingText.setGravity(Gravity.CENTER);
                // The text sits 2% of screen height below the icon.
                loadingText.setPadding(0, height * 2 / 100, 0, 0);
                AppUtils.styleLabel(loadingText, 0, 18, textColor, null, 0);

                loadingLayout.addView(loadingText);
            }
            pageContainer.addView(loadingLayout, 1);

            overlay = new RelativeLayout(context);
            RelativeLayout.LayoutParams ovlpms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            overlay.setLayoutParams(ovlpms);
            overlay.setBackgroundColor(0);
            overlay.setVisibility(View.GONE);
            // While visible, the overlay swallows taps meant for the page underneath and sends
            // them to its own listener.
            overlay.setOnClickListener(DetailsClickHandler.ACTION_26);
            pageContainer.addView(overlay, 2);
        }
        return pageContainer;
    }

    /**
     * AsyncTask lets each instance execute only once, so buildPage creates a new task on every
     * call. The page size and the target column are set in the constructor and never change
     * afterwards.
     */
    public static final class PartyRenderTask extends AsyncTask<String, String, String> {
        @SuppressLint("StaticFieldLeak")
        public Context context;
        @SuppressLint("StaticFieldLeak")
        public Activity activity;
        public RenderRequest templateData;
        @SuppressLint("StaticFieldLeak")
        public LinearLayout container;
        /**
         * width and pageHeight are the on-screen size of each page in pixels, not the bitmap size.
         */
        public int templateNo, width, pageHeight;

        public PartyRenderTask(Context context, Activity activity, RenderRequest templateData, int templateNo, int width, int pageHeight, LinearLayout container) {
            this.context = context;
            this.activity = activity;
            this.templateData = templateData;
            this.templateNo = templateNo;
            this.width = width;
            this.pageHeight = pageHeight;
            this.container = container;
        }

        @Override
        public final String doInBackground(String[] strings) {
            // The exporter's result is dropped and an empty string is returned, so page images
            // reach onPostExecute only through BitmapCache.pageBitmaps.
            PdfExporter.createPartyBitmap(context, activity, templateNo, false, false, templateData);
            return "";
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Runs on the thread that called execute, before doInBackground.
            if (loadingLayout != null)
                loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);

            // Reads the shared static BitmapCache.pageBitmaps once rendering has returned. Every
            // bitmap is shown at the same width x pageHeight with a 20 px gap, whatever its own
            // size, and an empty list only hides the loading layer.
            for (Bitmap bitmap : BitmapCache.pageBitmaps) {
                ImageView imageView = new ImageView(context);
                RelativeLayout.LayoutParams imageViewLayoutParams = new RelativeLayout.LayoutParams(width, pageHeight);
                imageViewLayoutParams.setMargins(0, 0, 0, 20);
                imageView.setLayoutParams(imageViewLayoutParams);
                imageView.setImageBitmap(bitmap);
                container.addView(imageView);
            }

            // The loading layer is hidden only when isInLatestBuild accepts this task's container
            // together with the current static layer; otherwise the layer keeps its visibility.
            if (loadingLayout != null && isInLatestBuild(container, loadingLayout))
                loadingLayout.setVisibility(View.GONE);
        }
    }
}
