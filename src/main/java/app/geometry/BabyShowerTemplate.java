/*
 * Builds the baby shower preview screen out of plain views. It has a header with back, title and
 * edit controls, a scrolling column of rendered page images, a bottom row of PDF and JPG download
 * buttons, a full-screen loading cover and a hidden tap overlay. buildLayout picks the saved entry
 * or the default one, wraps it in templateRequest and starts PreviewTask. That task renders off
 * the UI thread, then adds one view per bitmap in BitmapCache.pageBitmaps to the column. The root,
 * cover and overlay live in static fields that each build replaces, and the task reaches the cover
 * only through that field. rootLayout stacks its children by index: content at 0, cover at 1 and
 * overlay at 2.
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

import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

import app.invitation.actions.ActionClickListener;
import app.invitation2.DetailsClickHandler;
import app.invitation2.EditorCallback;
import app.text.AppUtils;
import app.text.PrefsManager;
import details.DetailsClickListener;
import export.PdfExporter;
import cache.BitmapCache;
import template.RenderRequest;
import ui.listeners.ClickDispatcher;

import java.util.ArrayList;

/**
 * buildLayout creates views and executes an AsyncTask, so it has to be called on the main thread.
 */
public final class BabyShowerTemplate extends BaseInvitationFragment implements EditorCallback {


	/**
	 * Set anew by each buildLayout; the same object is handed to PreviewTask, which renders from
	 * it.
	 */
	public RenderRequest templateRequest;
	/**
	 * Replaced on every build; PreviewTask shows and hides it through this static field, so a task
	 * started by an earlier build still sees the newest cover.
	 */
	public static LinearLayout loadingLayout;
	@SuppressLint("StaticFieldLeak")
	public static RelativeLayout rootLayout;
	/**
	 * Topmost child of rootLayout; it starts GONE, and while visible its MATCH_PARENT size lets it
	 * take taps over the whole screen.
	 */
	public static RelativeLayout overlay;

	/**
	 * Reached through MainActivity.instance.backHandler, which buildLayout points at this
	 * fragment.
	 */
	@Override
	public final void onBack() {
		MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
		// Only delegates to the shared activity; the static rootLayout, loadingLayout and overlay
		// keep their last views until the next build replaces them.
		MainActivity.instance.navigateBack();
	}

	public final RelativeLayout buildLayout() {
		// Runs ahead of every read of inherited fields such as context, dataSource, screenWidth
		// and themeColor below.
		initialize();
		MainActivity mainActivity = this.context;
		MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
		// Assigned on each build, so back presses go to whichever template fragment was built
		// last.
		MainActivity.instance.backHandler = this;
		// falls back to the default entry when no saved one exists
		RenderRequest renderRequest = this.dataSource.findBabyShower("456206");
		if (renderRequest == null) {
			renderRequest = this.dataSource.findBabyShower("456106");
		}
		// If the default lookup also returns null, data stays null and reaches the render task
		// unchanged.
		this.templateRequest = new RenderRequest(3);
		this.templateRequest.data = renderRequest;
		rootLayout = new RelativeLayout(mainActivity);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.screenWidth, screenHeight);
		rootLayout.setLayoutParams(layoutParams);
		rootLayout.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout contentLayout = new RelativeLayout(mainActivity);
		contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, screenHeight));
		// backgroundColor holds hex digits without the hash, e.g. "ffffff" becomes "#ffffff"; a
		// malformed value makes parseColor throw IllegalArgumentException and the build stops
		// there.
		contentLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
		int templateNumber = PrefsManager.getInstance2().getTemplateNumber();
		// The template number is appended right after the resource text with no separator between
		// them.
		String title = androidx.activity.k_2.s("BabyShower ").append(mainActivity.getResources().getString(R.string.template))
				.append(templateNumber).toString();

		// header bar with back button, title and edit button
		int headerSidePadding = this.screenWidth * 2 / 100;
		// Worked for a 1080 x 2000 screen: side padding 1080*2/100 = 21 (21.6 cut by integer
		// division), header height 2000*6/100 = 120.
		LinearLayout headerLayout = new LinearLayout(mainActivity);
		int headerHeight = screenHeight * 6 / 100;
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, headerHeight));
		headerLayout.setWeightSum(1.0f);
		headerLayout.setPadding(headerSidePadding, 0, headerSidePadding, 0);
		int headerIconPadding = androidx.activity.k_2.j(headerLayout, 16, "#", this.themeColor, headerHeight, 15, 100);
		ImageView backButton = new ImageView(mainActivity);
		DrawingHelper.setIconWithRotation(headerHeight, headerHeight, backButton, R.drawable.arrow, 180.0f);
		backButton.setPadding(headerIconPadding, headerIconPadding, headerIconPadding, headerIconPadding);
		headerLayout.addView(backButton);
		backButton.setOnClickListener(DetailsClickListener.navigateBackE);
		TextView titleView = new TextView(mainActivity);
		// Width 0 with weight 1 against a weight sum of 1 gives the title all the space left
		// between the two square headerHeight icons.
		titleView.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
		titleView.setText(title);
		AppUtils.styleLabel(titleView, 20, 0, "ffffff", null, 1);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(headerIconPadding, 0, headerIconPadding, 0);
		ImageView editButton = androidx.activity.k_2.l(headerLayout, titleView, mainActivity);
		editButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
		editButton.setPadding(headerIconPadding, headerIconPadding, headerIconPadding, headerIconPadding);
		editButton.setImageResource(R.drawable.edit);
		headerLayout.addView(editButton);
		editButton.setOnClickListener(DetailsClickHandler.ACTION_17);
		contentLayout.addView(headerLayout);

		// setY moves the scroll area down by the same 6% of screen height the header takes, and 6%
		// + 94% fills the screen.
		RelativeLayout relativeLayout = new RelativeLayout(mainActivity);
		relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, screenHeight * 94 / 100));
		relativeLayout.setY(screenHeight * 6 / 100.0f);
		ScrollView scrollView = new ScrollView(mainActivity);
		scrollView.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, -1));
		relativeLayout.addView(scrollView);
		LinearLayout linearLayout4 = new LinearLayout(mainActivity);
		linearLayout4.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(this.screenWidth, -2);
		layoutParams9.setMargins(0, 20, 0, 20);
		linearLayout4.setLayoutParams(layoutParams9);
		linearLayout4.setGravity(Gravity.CENTER_HORIZONTAL);
		// The 300 px bottom padding lets the last page scroll up past the download row, which is
		// drawn over the lower 10% of the content.
		linearLayout4.setPadding(0, 0, 0, 300);
		scrollView.addView(linearLayout4);
		// pages are scaled from 595 x 841 to 96% of the screen width
		float scale = this.screenWidth * 96.0f / 100.0f / 595.0f;
		// For a 1080 px wide screen, scale = 1036.8 / 595 ≈ 1.7425, giving pages of 1036 x 1465 px
		// after the int casts. execute runs onPreExecute before returning. At that moment
		// loadingLayout is still null on the first build, or still holds the previous build's
		// cover. The new cover created below is shown by its default VISIBLE state, not by that
		// call.
		new PreviewTask(mainActivity, mainActivity, this.templateRequest, templateNumber, (int) (595.0f * scale), (int) (scale * 841.0f), linearLayout4).execute(new String[0]);
		// Inserted at index 0 so the scroll area is drawn beneath the header added earlier.
		contentLayout.addView(relativeLayout, 0);

		// download buttons at the bottom
		LinearLayout linearLayout = new LinearLayout(mainActivity);
		// Each button below is 35% wide with a 5% outer margin, so 35 + 5 + 5 + 35 = 80%, exactly
		// this row's width; on 1080 px that is 378 + 54 + 54 + 378 = 864.
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.screenWidth * 80 / 100, screenHeight * 10 / 100);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		linearLayout.setLayoutParams(layoutParams2);
		linearLayout.setBackgroundColor(Color.TRANSPARENT);
		linearLayout.setGravity(Gravity.CENTER);
		contentLayout.addView(linearLayout);
		int pdfButtonHeight = screenHeight * 6 / 100;
		LinearLayout linearLayout2 = new LinearLayout(mainActivity);
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(this.screenWidth * 35 / 100, pdfButtonHeight);
		layoutParams3.setMargins(0, 0, this.screenWidth * 5 / 100, 0);
		GradientDrawable gradientDrawable = androidx.activity.k_2.k(DrawingHelper.beginHexColor(linearLayout2, layoutParams3, "#"), this.themeColor, linearLayout2, 0, 17);
		DrawingHelper.applyStroke(androidx.activity.k_2.r(gradientDrawable, 0, "#"), this.themeColor, gradientDrawable, 0, 0);
		int pdfPadding = androidx.activity.k_2.i(gradientDrawable, 50.0f, linearLayout2, gradientDrawable, pdfButtonHeight, 25, 100);
		ImageView imageView = new ImageView(mainActivity);
		int pdfIconPadding = androidx.activity.k_2.h(pdfButtonHeight, pdfButtonHeight, imageView, R.drawable.ic_download, Color.BLACK, pdfPadding, 2);
		imageView.setPadding(pdfIconPadding, pdfPadding, 0, pdfPadding);
		linearLayout2.addView(imageView);
		TextView textView = new TextView(mainActivity);
		DrawingHelper.setSizedText(-2, pdfButtonHeight, textView, R.string.pdf, Color.BLACK);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(pdfPadding, pdfPadding, pdfIconPadding, pdfPadding);
		linearLayout2.addView(textView);
		// PDF goes through ActionClickListener with 12 and JPG through ClickDispatcher with 14,
		// the reverse pairing of BirthdayTemplate's buttons.
		linearLayout2.setOnClickListener(new ActionClickListener(this, 12));
		linearLayout.addView(linearLayout2);
		int jpgButtonHeight = screenHeight * 6 / 100;
		LinearLayout linearLayout3 = new LinearLayout(mainActivity);
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(this.screenWidth * 35 / 100, jpgButtonHeight);
		layoutParams6.setMargins(this.screenWidth * 5 / 100, 0, 0, 0);
		GradientDrawable gradientDrawable2 = androidx.activity.k_2.k(DrawingHelper.beginHexColor(linearLayout3, layoutParams6, "#"), this.themeColor, linearLayout3, 0, 17);
		DrawingHelper.applyStroke(androidx.activity.k_2.r(gradientDrawable2, 0, "#"), this.themeColor, gradientDrawable2, 0, 0);
		int jpgPadding = androidx.activity.k_2.i(gradientDrawable2, 50.0f, linearLayout3, gradientDrawable2, jpgButtonHeight, 25, 100);
		ImageView imageView2 = new ImageView(mainActivity);
		int jpgIconPadding = androidx.activity.k_2.h(jpgButtonHeight, jpgButtonHeight, imageView2, R.drawable.ic_download, Color.BLACK, jpgPadding, 2);
		imageView2.setPadding(jpgIconPadding, jpgPadding, 0, jpgPadding);
		linearLayout3.addView(imageView2);
		TextView textView2 = new TextView(mainActivity);
		DrawingHelper.setSizedText(-2, jpgButtonHeight, textView2, R.string.jpg, Color.BLACK);
		textView2.setGravity(Gravity.CENTER);
		textView2.setPadding(jpgPadding, jpgPadding, jpgIconPadding, jpgPadding);
		linearLayout3.addView(textView2);
		linearLayout3.setOnClickListener(new ClickDispatcher(this, 14));
		linearLayout.addView(linearLayout3);
		// Content goes in at index 0, so the cover (1) and overlay (2) are stacked above it.
		rootLayout.addView(contentLayout, 0);

		// loading indicator shown while the preview pages are rendered
		loadingLayout = new LinearLayout(mainActivity);
		// Full screen and VISIBLE by default, so once added at index 1 it hides the content until
		// a finished PreviewTask sets it GONE.
		RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(this.screenWidth, screenHeight);
		loadingLayout.setLayoutParams(layoutParams5);
		DrawingHelper.setBackgroundFromHex(androidx.activity.k_2.s("#"), backgroundColor, loadingLayout);
		loadingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		loadingLayout.setOrientation(LinearLayout.VERTICAL);
		ImageView loadingImage = new ImageView(mainActivity);
		int loadingSize = screenHeight * 15 / 100;
		LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(loadingSize, loadingSize);
		DrawingHelper.setProportionalMargins(screenHeight, 20, 100, layoutParams7, 0, 0, 0);
		loadingImage.setLayoutParams(layoutParams7);
		loadingImage.setImageResource(R.drawable.ic_loading);
		loadingLayout.addView(loadingImage);
		TextView loadingText = new TextView(mainActivity);
		loadingText.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, -2));
		loadingText.setText(mainActivity.getResources().getString(R.string.loading));
		loadingText.setGravity(Gravity.CENTER);
		loadingText.setPadding(0, screenHeight * 2 / 100, 0, 0);
		AppUtils.styleLabel(loadingText, 0, 18, textColor, null, 0);
		loadingLayout.addView(loadingText);
		rootLayout.addView(loadingLayout, 1);

		// The click listener comes from DetailsClickListener.showOverlayD; nothing in buildLayout
		// makes the overlay visible.
		overlay = new RelativeLayout(mainActivity);
		RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(-1, -1);
		overlay.setLayoutParams(layoutParams11);
		overlay.setBackgroundColor(Color.TRANSPARENT);
		overlay.setVisibility(View.GONE);
		overlay.setOnClickListener(DetailsClickListener.showOverlayD);
		rootLayout.addView(overlay, 2);
		return rootLayout;
	}


	/**
	 * onPreExecute and onPostExecute run on the UI thread, doInBackground on a worker thread; the
	 * task holds strong references to the activity and the page column until it finishes.
	 */
	public static final class PreviewTask extends AsyncTask {


		@SuppressLint("StaticFieldLeak")
		public Activity activity;
		@SuppressLint("StaticFieldLeak")
		public Context context;
		/**
		 * Passed to the renderer unchanged; its data may be null when neither lookup found an
		 * entry.
		 */
		public RenderRequest templateData;
		/**
		 * Carries the template number from PrefsManager, not an entry id.
		 */
		public int templateId;
		/**
		 * Both sizes come from the scale computed in buildLayout and fix each page view's size,
		 * whatever the bitmap's own size.
		 */
		public int pageHeight;
		public int pageWidth;
		/**
		 * The page column inside the scroll view of the build that started this task.
		 */
		@SuppressLint("StaticFieldLeak")
		public LinearLayout linearLayout4;

		@Override
		public final void onPostExecute(Object obj) {
			// Runs on the UI thread after doInBackground. Pages come from the static
			// BitmapCache.pageBitmaps list, not from the result, which is always "". An empty list
			// adds nothing but still hides the cover.
			super.onPostExecute((String) obj);
			// Each bitmap gets its own ImageView. With the default FIT_CENTER scale type, a bitmap
			// of another aspect ratio is letterboxed inside pageWidth x pageHeight. A 20 px bottom
			// margin separates the pages.
			for (Bitmap bitmap : (ArrayList<Bitmap>) BitmapCache.pageBitmaps) {
				ImageView imageView = new ImageView(this.context);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.pageWidth, this.pageHeight);
				layoutParams.setMargins(0, 0, 0, 20);
				imageView.setLayoutParams(layoutParams);
				imageView.setImageBitmap(bitmap);
				this.linearLayout4.addView(imageView);
			}
			// This hides the cover of the latest build only when this task's page column belongs
			// to that same build.
			if (BabyShowerTemplate.loadingLayout != null && isInLatestBuild(this.linearLayout4, BabyShowerTemplate.loadingLayout)) {
				BabyShowerTemplate.loadingLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// The null check covers the first build, when execute reaches this before buildLayout
			// has created any cover.
			if (BabyShowerTemplate.loadingLayout != null) {
				BabyShowerTemplate.loadingLayout.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * buildLayout passes the same MainActivity as both context and activity.
		 */
		public PreviewTask(Context applicationContext, Activity activity, RenderRequest renderRequest, int templateId, int pageWidth, int pageHeight, LinearLayout linearLayout) {
			this.context = applicationContext;
			this.activity = activity;
			this.templateData = renderRequest;
			this.templateId = templateId;
			this.pageWidth = pageWidth;
			this.pageHeight = pageHeight;
			this.linearLayout4 = linearLayout;
		}

		@Override
		public final Object doInBackground(Object... objArr) {
			String[] strArr = (String[]) objArr;
			// Runs off the UI thread, so it must not touch views; whatever the render call returns
			// is not read, and onPostExecute takes the pages from the shared cache.
			PdfExporter.createBabyShowerBitmap(this.context, this.activity, this.templateId, false, false, this.templateData);
			return "";
		}
	}

}
