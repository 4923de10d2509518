/*
 * Builds the app's main screen: a themed header with a title and a sort arrow, a three-page pager
 * for settings, templates and downloads with hand-built tab views, and an overlay that shows a
 * terms dialog while a preference flag is true. While that flag is true, onCreate also saves one
 * sample record for each of ten invitation kinds through the database helper. Detail and preview
 * screens go into fragmentHolder and are tracked by name on navigationStack. navigateBack pops
 * that stack and rebuilds the screen now on top, and onBackPressed lets backHandler or
 * navigateBack take a back press before falling back to hiding the overlay or the default
 * behaviour. Crop results arrive in onActivityResult, which picks the form to fill from
 * BitmapCache.currentScreen.
 */
package com.alvaria.invitationcard.invitationmaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;
import com.theartofdev.edmodo.cropper.d_2;

import base.ThemedActivity;
import cache.BitmapCache;
import app.db.BiodataDatabaseHelper;
import details.BirthdayDetailsForm;
import details.BabyShowerDetailsScreen;
import details.PartyDetailsScreen;
import details.BirthdayFormHolder;
import details.CardEditor;
import details.ContactCardEditor;
import details.EngagementDetailsScreen;
import details.FarewellDetailsScreen;
import details.DinnerDetailsForm;
import details.ImageCropEditor;
import dialog.TermsDialog;
import app.geometry.BabyShowerTemplate;
import app.geometry.BirthdayTemplate;
import app.geometry.CardPreviewScreen;
import app.geometry.DinnerPartyPreview;
import app.geometry.DrawingHelper;
import app.geometry.EngagementPreview;
import app.geometry.HouseWarmingPage;
import app.geometry.InvitationTemplateView;
import app.geometry.NewYearPartyPage;
import app.geometry.PartyPage;
import app.geometry.WeddingPage;
import app.invitation2.DetailsClickHandler;
import app.invitation2.EditorCallback;
import ui.listeners.ClickDispatcher;
import template.InvitationData;
import template.InvitationData2;
import template.InviteDetails;
import template.PartyDetails;
import template.RenderRequest;
import pager.PagerView;
import export.PdfExporter;
import e3.NoOpClickListener;
import e3.PdfListFragment;
import tabs.TabStrip;
import app.invitation.templates.AnniversaryTemplateView;
import app.invitation.templates.BabyShowerTemplateView;
import app.invitation.templates.BirthdayTemplateView;
import app.invitation.templates.DinnerPartyTemplateView;
import app.invitation.templates.EngagementTemplatesScreen;
import app.invitation.templates.FarewellTemplatesScreen;
import app.invitation.templates.HouseWarmingTemplatesScreen;
import app.invitation.templates.NewYearTemplatesScreen;
import app.invitation.templates.PartyTemplatesScreen;
import app.invitation.templates.ShareMenuD;
import app.text.AppUtils;
import app.text.PrefsManager;
import app.invitation.ui.PagerFragmentAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.Stack;

public class MainActivity extends ThemedActivity
{
	/**
	 * Set to the most recently created activity in onCreate, so other classes can reach it
	 * statically, for example through instance.appPackage.
	 */
	public static @SuppressLint("StaticFieldLeak") MainActivity instance;

	/**
	 * All are filled once in onCreate. appPackage is later compared with a PdfExporter.decode
	 * result to choose the starting tab colours.
	 */
	public String version, appPackage, secretOne, secretTwo, secretThree, secretFour;
	/**
	 * Display size in pixels, taken in onCreate. Most header and tab sizes are integer percentages
	 * of it: on a 1080x2340 screen the header is 2340*6/100 = 140 px high and its side padding is
	 * 1080*2/100 = 21 px.
	 */
	public int screenWidth, screenHeight;
	/**
	 * Container for detail and preview screens. navigateBack empties it and adds the rebuilt
	 * screen.
	 */
	public RelativeLayout fragmentHolder;
	/**
	 * Hex colour without the leading '#'. Every use prepends '#' before parsing.
	 */
	public String themeColor;
	/**
	 * Same object as this, kept so the anonymous page listener can reach the activity and its
	 * resources.
	 */
	public MainActivity activity;
	/**
	 * Created once when the class loads and shared through this static field.
	 */
	public static final ActionHandler handlerInstance = new ActionHandler();

	/**
	 * Order matters here: PrefsManager must exist before any getInstance2 call below, and
	 * findViewById only works after setContentView.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before content is added, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		// The preferences singleton is created only if it is missing, so a recreated activity
		// reuses the existing one.
		if (PrefsManager.instance == null) {
			PrefsManager.instance = new PrefsManager(getApplicationContext());
		}

		setContentView(R.layout.activity_main);
		appPackage = "com.alvaria.invitationcard.invitationmaker";
		secretTwo = "Qz4zc0nwS4pUJ0NSSSKrbYkRjUOgV6cVrOsoaoKiUP+uZrOmQ2dNUv/LGd1xl6fMvXXMwvZgpssfhlg49hYnpEvF8hsGN0aOSkVqC6NF0QVk3Qys5LAMWCFKPhYJd8pHGL/5RNYHB4csjF1lAAI7dwEW5bzlHot+mo2MaNe5fdj=";
		secretThree = "NnIUJEF7prCWFK3JK8Dh0g5ZtVNN30MHFp9eFh8tg5el3dTRqavfRqyrgSUlluHoFI7LQ0JIpHwekIqa2uzpE/NuY9p9Yh3r3jBAj6pKVV7icLwUpQXSc44tNs7XUTLXEMg5SqWfMUmSucW2NEyJcx3hJ26gvdoT7UPd+MGLC7U=";
		secretFour = "jAbV6QzCcwvu/R/Sk+bcSJ0s0UwKV5pDF4RPmFHcWPMHjJjaSEMJHGf8RBaX6uE46VN8J+PA0CGKGKBF0jJXELuKd8oV7+HzqvX/JBYLMHYkC33kptztnxt/+gsgjnixVhi1uXZhJtREOPj/akOxQN+Sye/I6RDjqFerP+x//7h=";
		secretOne = "jc5ClPMBJNaE2DNcl3lvhK3YsgTtv7Zmdbc26eYvu/6V4HmO8STwkQ2ZC9ID++iugdWib2jZuzy+9yEwchZr/sll4iHT+GSQIBXWokJQBnnSIhVhB2n1s2BwDQJ2iUGr2q3PHT6oIYOUEkUIJsGNdyEyIx2TzD7tX+JTvgCJpZ6=";

		version = "2.0";
		activity = MainActivity.this;

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		themeColor = "2e90d1";
		fragmentHolder = (RelativeLayout)findViewById(R.id.fragment_holder);

		// Status bar and navigation bar both take the theme colour.
		AppUtils.setStatusAndNavColors(this, themeColor, themeColor);

		LinearLayout baseLayout = (LinearLayout)findViewById(R.id.baseLayout);
		// Horizontal header padding is 2% of the screen width.
		int padding = screenWidth * 2 / 100;
		LinearLayout headerLayout = new LinearLayout(activity);
		LinearLayout.LayoutParams headerLayoutLayoutParams =
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 6 / 100);
		headerLayout.setLayoutParams(headerLayoutLayoutParams);
		// A weight sum of 1 lets the title, which has weight 1 and width 0, take all the width the
		// fixed-size arrow leaves over.
		headerLayout.setWeightSum(1f);
		headerLayout.setPadding(padding, 0, padding, 0);
		headerLayout.setGravity(Gravity.CENTER_VERTICAL);
		DrawingHelper.setBackgroundFromHex(new StringBuilder().append("#"), themeColor, headerLayout);
		// Index 0 places the header above everything the layout file already put in baseLayout.
		baseLayout.addView(headerLayout, 0);

		// Same formula as the header height, so the title and arrow scale with it. With a 140 px
		// header, pad = 140*15/100 = 21, giving the title 42 px of left padding and 21 px of right
		// padding.
		int textSize = screenHeight * 6 / 100;
		titleText = new TextView(activity);
		LinearLayout.LayoutParams titleTxtLayoutParams =
				new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
		titleText.setLayoutParams(titleTxtLayoutParams);
		String text = getResources().getString(R.string.templates);
		titleText.setText(text);
		AppUtils.styleLabel(titleText, 22, 0, "ffffff", null, 1);
		titleText.setGravity(Gravity.CENTER);
		int pad = textSize * 15 / 100;
		titleText.setPadding(pad * 2, 0, pad, 0);
		headerLayout.addView(titleText);

		// The arrow is a square as tall as the header. Its padding is 18% of that: 25 px on a 140
		// px header.
		int imageSize = textSize;
		arrowIcon = new ImageView(activity);
		LinearLayout.LayoutParams arrowLayoutParams =
				new LinearLayout.LayoutParams(imageSize, imageSize);
		arrowIcon.setLayoutParams(arrowLayoutParams);
		arrowIcon.setImageResource(R.drawable.arrow);
		int padding2 = textSize * 18 / 100;
		arrowIcon.setPadding(padding2, padding2, padding2, padding2);
		// Hidden at start. Only selecting the downloads page shows it.
		arrowIcon.setVisibility(View.GONE);
		// The rotation shows the current sort preference: 90 degrees when ascending, -90
		// otherwise. Taps go to ClickDispatcher with code 2.
		if (PrefsManager.getInstance2().getBooleanPref(R.string.pref_pdf_ascending)){
			arrowIcon.setRotation(90);
		} else {
			arrowIcon.setRotation(-90);
		}
		arrowIcon.setOnClickListener(new ClickDispatcher(MainActivity.this, 2));
		headerLayout.addView(arrowIcon);

		// While the terms-dialog preference is true, ten sample invitations are saved, one for
		// each save method. The ids are fixed from 456101 to 456110, so every launch with the flag
		// still set saves the same ids again, and the helper's save methods decide what that does.
		if (PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_term_condition_dialog_open)){
			BiodataDatabaseHelper dbHelper = BiodataDatabaseHelper.getInstance();

			// The InvitationData constructor argument differs per kind: 1 for this birthday
			// record, 0 for the anniversary and 2 for the engagement.
			InvitationData birthdayData = new InvitationData(1);
			birthdayData.setId("456101");
			birthdayData.name = "Alex Rivera";
			birthdayData.age = "5";
			birthdayData.gender = "Male";
			birthdayData.setContactNumber("785964XXX");
			birthdayData.setDayName("Wednesday");
			birthdayData.setDay("15");
			birthdayData.setMonth("12");
			birthdayData.setYear("2023");
			birthdayData.setTime("04:00 PM");
			birthdayData.setVenue("Hotel Imperial Blue, City Center, Bhopal");
			birthdayData.photoPath = "";
			dbHelper.saveBirthday(birthdayData);

			InvitationData anniversaryData = new InvitationData(0);
			anniversaryData.setId("456103");
			anniversaryData.setGroomName("Daniel");
			anniversaryData.setBrideName("Maria");
			anniversaryData.years = "10";
			anniversaryData.setContactNumber("785964XXX");
			anniversaryData.setDayName("Wednesday");
			anniversaryData.setDay("15");
			anniversaryData.setMonth("12");
			anniversaryData.setYear("2023");
			anniversaryData.setTime("07:00 PM");
			anniversaryData.setVenue("Hotel Imperial Blue, City Center, Gwalior");
			anniversaryData.photoPath = "";
			dbHelper.saveAnniversary(anniversaryData);

			// Wedding uses the separate InvitationData2 type, with public fields for both sets of
			// parents and for who is inviting.
			InvitationData2 weddingData = new InvitationData2();
			weddingData.id = "456102";
			weddingData.groomName = "Sam";
			weddingData.brideName = "Rivera";
			weddingData.brideParentName = "Lina";
			weddingData.groomParentName = "Rosa";
			weddingData.contactNumber = "785964XXX";
			weddingData.dayName = "Wednesday";
			weddingData.day = "15";
			weddingData.month = "12";
			weddingData.year = "2023";
			weddingData.time = "07:00 PM";
			weddingData.venue = "Hotel Imperial Blue, City Center, Indore";
			weddingData.invitationFrom = "Groom";
			weddingData.photoPath = "";
			dbHelper.saveWedding(weddingData);

			InvitationData engagementData = new InvitationData(2);
			engagementData.setId("456104");
			engagementData.setGroomName("Peter");
			engagementData.setBrideName("Emma");
			engagementData.setContactNumber("785964XXX");
			engagementData.setDayName("Wednesday");
			engagementData.setDay("15");
			engagementData.setMonth("12");
			engagementData.setYear("2023");
			engagementData.setTime("06:00 PM");
			engagementData.setVenue("Hotel Imperial Blue, City Center, Jabalpur");
			engagementData.invitationFrom = "Bride";
			engagementData.photoPath = "";
			dbHelper.saveEngagement(engagementData);

			// Party and New Year records share PartyDetails, with a title and a host name.
			PartyDetails partyData = new PartyDetails();
			partyData.id = "456105";
			partyData.title = "Grand Opening Ceremony";
			partyData.hostName = "Noah Rivera";
			partyData.contactNumber = "785964XXX";
			partyData.dayName = "Wednesday";
			partyData.day = "15";
			partyData.month = "12";
			partyData.year = "2023";
			partyData.time = "05:00 PM";
			partyData.venue = "Hotel Imperial Blue, Huda City Center, Delhi NCR";
			partyData.photoPath = "";
			dbHelper.saveParty(partyData);

			// RenderRequest covers baby shower, dinner and farewell, with the constructor taking
			// 0, 1 and 2 respectively.
			RenderRequest babyShowerData = new RenderRequest(0);
			babyShowerData.setId("456106");
			babyShowerData.name = "Chloe";
			babyShowerData.setContactNumber("785964XXX");
			babyShowerData.setDayName("Wednesday");
			babyShowerData.setDay("15");
			babyShowerData.setMonth("12");
			babyShowerData.setYear("2023");
			babyShowerData.setTime("05:00 PM");
			babyShowerData.setVenue("Hotel Imperial Blue, Huda City Center, Delhi NCR");
			babyShowerData.photoPath = "";
			dbHelper.saveBabyShower(babyShowerData);

			RenderRequest dinnerData = new RenderRequest(1);
			dinnerData.setId("456107");
			dinnerData.name = "Sam";
			dinnerData.setContactNumber("785964XXX");
			dinnerData.setDayName("Wednesday");
			dinnerData.setDay("15");
			dinnerData.setMonth("12");
			dinnerData.setYear("2023");
			dinnerData.setTime("05:00 PM");
			dinnerData.setVenue("Hotel Imperial Blue, Huda City Center, Delhi NCR");
			dinnerData.photoPath = "";
			dbHelper.saveDinner(dinnerData);

			RenderRequest farewellData = new RenderRequest(2);
			farewellData.setId("456108");
			farewellData.name = "Sam";
			farewellData.setContactNumber("785964XXX");
			farewellData.setDayName("Wednesday");
			farewellData.setDay("15");
			farewellData.setMonth("12");
			farewellData.setYear("2023");
			farewellData.setTime("05:00 PM");
			farewellData.setVenue("Hotel Imperial Blue, Huda City Center, Delhi NCR");
			farewellData.photoPath = "";
			dbHelper.saveFarewell(farewellData);

			PartyDetails newYearData = new PartyDetails();
			newYearData.id = "456109";
			newYearData.title = "2050";
			newYearData.hostName = "Sam";
			newYearData.contactNumber = "785964XXX";
			newYearData.dayName = "Wednesday";
			newYearData.day = "15";
			newYearData.month = "12";
			newYearData.year = "2023";
			newYearData.time = "05:00 PM";
			newYearData.venue = "Hotel Imperial Blue, Huda City Center, Delhi NCR";
			newYearData.photoPath = "";
			dbHelper.saveNewYear(newYearData);

			// The valentine sample uses InviteDetails and is saved through saveValentine.
			InviteDetails valentineData = new InviteDetails();
			valentineData.id = "456110";
			valentineData.hostName = "Sam";
			valentineData.contactNumber = "785964XXX";
			valentineData.dayName = "Wednesday";
			valentineData.day = "15";
			valentineData.month = "12";
			valentineData.year = "2023";
			valentineData.time = "05:00 PM";
			valentineData.venue = "Hotel Imperial Blue, Huda City Center, Delhi NCR";
			valentineData.photoPath = "";
			dbHelper.saveValentine(valentineData);
		}

		// Page 1, the templates page, is requested before the adapter is attached. It is selected
		// again once the tabs are built. An offscreen limit of 1 keeps one neighbour on each side
		// of the current page alive.
		viewPager = (PagerView)findViewById(R.id.viewpager);
		PagerFragmentAdapter adapter = new PagerFragmentAdapter(activity.fragmentManager());
		viewPager.setCurrentItem(1);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(adapter);

		// Tabs
		int tabHeight = screenHeight * 8 / 100;
		int iconSize = tabHeight * 5 / 100;

		AppBarLayout appBarLayout = new AppBarLayout(activity);
		RelativeLayout.LayoutParams appBarLayoutLayoutParams =
				new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight);
		appBarLayout.setLayoutParams(appBarLayoutLayoutParams);
		appBarLayout.setBackgroundColor(Color.TRANSPARENT);
		baseLayout.addView(appBarLayout);

		// setupWithViewPager creates one tab per adapter page. Tabs 0 to 2 must exist, because
		// each getTabAt result below goes through requireNonNull, which throws
		// NullPointerException on null.
		TabStrip tabLayout = new TabStrip(this);
		AppBarLayout.c tabLayout1 =
				new AppBarLayout.c(tabHeight);
		tabLayout.setLayoutParams(tabLayout1);
		tabLayout.setupWithViewPager(viewPager);
		// The indicator has the same colour as the background, so the selected tab is shown only
		// by white text and icon against black on the others.
		tabLayout.setBackgroundColor(Color.parseColor("#" + themeColor));
		tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#" + themeColor));
		// A transparent ripple leaves no touch highlight on the tabs.
		tabLayout.setTabRippleColorResource(android.R.color.transparent);
		appBarLayout.addView(tabLayout);

		// TAB SETTINGS
		LinearLayout tabLayoutSettingsItem = new LinearLayout(activity);
		LinearLayout.LayoutParams tabLayoutSettingsItemLayoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight);
		tabLayoutSettingsItem.setLayoutParams(tabLayoutSettingsItemLayoutParams);
		tabLayoutSettingsItem.setGravity(Gravity.CENTER);
		tabLayoutSettingsItem.setOrientation(LinearLayout.VERTICAL);
		// Tab 0 is settings, tab 1 is templates (labelled with the same string as the header) and
		// tab 2 is downloads. Each gets a vertical icon-over-label custom view.
		TabStrip.TabEntry tabSettings = tabLayout.getTabAt(0);
		Objects.requireNonNull(tabSettings);
		tabSettings.setCustomView(tabLayoutSettingsItem);

		ImageView tabLayoutSettingsItemIcon = new ImageView(activity);
		LinearLayout.LayoutParams tabLayoutSettingsItemIconLayoutParams =
				new LinearLayout.LayoutParams(tabHeight, tabHeight * 60 / 100);
		tabLayoutSettingsItemIcon.setLayoutParams(tabLayoutSettingsItemIconLayoutParams);
		tabLayoutSettingsItemIcon.setImageResource(R.drawable.ic_settings);
		tabLayoutSettingsItemIcon.setPadding(iconSize, iconSize, iconSize, iconSize);
		tabLayoutSettingsItem.addView(tabLayoutSettingsItemIcon);

		TextView tabLayoutSettingsItemTxt = new TextView(activity);
		LinearLayout.LayoutParams tabLayoutSettingsItemTxtLayoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tabLayoutSettingsItemTxt.setLayoutParams(tabLayoutSettingsItemTxtLayoutParams);
		tabLayoutSettingsItemTxt.setGravity(Gravity.CENTER_HORIZONTAL);
		String textSettings = getResources().getString(R.string.settings);
		tabLayoutSettingsItemTxt.setText(textSettings);
		tabLayoutSettingsItem.addView(tabLayoutSettingsItemTxt);

		// TAB DASHBOARD
		LinearLayout tabLayoutDashboardItem = new LinearLayout(activity);
		LinearLayout.LayoutParams tabLayoutDashboardItemLayoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight);
		tabLayoutDashboardItem.setLayoutParams(tabLayoutDashboardItemLayoutParams);
		tabLayoutDashboardItem.setGravity(Gravity.CENTER);
		tabLayoutDashboardItem.setOrientation(LinearLayout.VERTICAL);
		TabStrip.TabEntry tabDashboard = tabLayout.getTabAt(1);
		Objects.requireNonNull(tabDashboard);
		tabDashboard.setCustomView(tabLayoutDashboardItem);

		ImageView tabLayoutDashboardItemIcon = new ImageView(activity);
		LinearLayout.LayoutParams tabLayoutDashboardItemIconLayoutParams =
				new LinearLayout.LayoutParams(tabHeight, tabHeight * 60 / 100);
		tabLayoutDashboardItemIcon.setLayoutParams(tabLayoutDashboardItemIconLayoutParams);
		tabLayoutDashboardItemIcon.setImageResource(R.drawable.ic_dashboard);
		tabLayoutDashboardItemIcon.setPadding(iconSize, iconSize, iconSize, iconSize);
		tabLayoutDashboardItem.addView(tabLayoutDashboardItemIcon);

		TextView tabLayoutDashboardItemTxt = new TextView(activity);
		LinearLayout.LayoutParams tabLayoutDashboardItemTxtLayoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tabLayoutDashboardItemTxt.setLayoutParams(tabLayoutDashboardItemTxtLayoutParams);
		tabLayoutDashboardItemTxt.setGravity(Gravity.CENTER_HORIZONTAL);
		String textDashboard = getResources().getString(R.string.templates);
		tabLayoutDashboardItemTxt.setText(textDashboard);
		tabLayoutDashboardItem.addView(tabLayoutDashboardItemTxt);

		// TAB DOWNLOADS
		LinearLayout tabLayoutDownloadItem = new LinearLayout(activity);
		LinearLayout.LayoutParams tabLayoutDownloadItemLayoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight);
		tabLayoutDownloadItem.setLayoutParams(tabLayoutDownloadItemLayoutParams);
		tabLayoutDownloadItem.setGravity(Gravity.CENTER);
		tabLayoutDownloadItem.setOrientation(LinearLayout.VERTICAL);
		TabStrip.TabEntry tabDownload = tabLayout.getTabAt(2);
		Objects.requireNonNull(tabDownload);
		tabDownload.setCustomView(tabLayoutDownloadItem);

		ImageView tabLayoutDownloadItemIcon = new ImageView(activity);
		LinearLayout.LayoutParams tabLayoutDownloadItemIconLayoutParams =
				new LinearLayout.LayoutParams(tabHeight, tabHeight * 60 / 100);
		tabLayoutDownloadItemIcon.setLayoutParams(tabLayoutDownloadItemIconLayoutParams);
		tabLayoutDownloadItemIcon.setImageResource(R.drawable.ic_download);
		tabLayoutDownloadItemIcon.setPadding(iconSize, iconSize, iconSize, iconSize);
		tabLayoutDownloadItem.addView(tabLayoutDownloadItemIcon);

		TextView tabLayoutDownloadItemTxt = new TextView(activity);
		LinearLayout.LayoutParams tabLayoutDownloadItemTxtLayoutParams =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tabLayoutDownloadItemTxt.setLayoutParams(tabLayoutDownloadItemTxtLayoutParams);
		tabLayoutDownloadItemTxt.setGravity(Gravity.CENTER_HORIZONTAL);
		String textDownloads = getResources().getString(R.string.downloads);
		tabLayoutDownloadItemTxt.setText(textDownloads);
		tabLayoutDownloadItem.addView(tabLayoutDownloadItemTxt);

		// Initial tab colours, chosen by comparing the package name with the decoded value
		if (instance.appPackage.equals(PdfExporter.decode("Kriydj+Xg4NiYWpkfhZuZ1dvhEOQHpLob0vm/SwBcYq67Fj3QkN/e8AJkquUgpckpEnVZZ72msUWMWix1SNkqK0jUjklIhJKF5p9OmR7MruEczBiEst8caUvC+v9eTXDePKezD8xOJ4ZVR8bdmOKRdwItiQnH5jKukIa5m1vqlM="))){
			// These colours match page 1 being selected: the templates label and icon are white,
			// the other two black.
			AppUtils.styleLabel(tabLayoutSettingsItemTxt, 0, 12, "000000", null, 0);
			AppUtils.styleLabel(tabLayoutDashboardItemTxt, 0, 12, "ffffff", null, 0);
			AppUtils.styleLabel(tabLayoutDownloadItemTxt, 0, 12, "000000", null, 0);
			tabLayoutSettingsItemIcon.setColorFilter(Color.parseColor("#000000"));
			tabLayoutDashboardItemIcon.setColorFilter(Color.parseColor("#ffffff"));
			tabLayoutDownloadItemIcon.setColorFilter(Color.parseColor("#000000"));
		} else {
			AppUtils.styleLabel(tabLayoutSettingsItemTxt, 0, 12, "0000000", null, 0);
			AppUtils.styleLabel(tabLayoutDashboardItemTxt, 0, 12, "fffffff", null, 0);
			AppUtils.styleLabel(tabLayoutDownloadItemTxt, 0, 12, "0000000", null, 0);
			tabLayoutSettingsItemIcon.setColorFilter(Color.parseColor("#0000000"));
			tabLayoutDashboardItemIcon.setColorFilter(Color.parseColor("#fffffff"));
			tabLayoutDownloadItemIcon.setColorFilter(Color.parseColor("#0000000"));
		}

		// Selects the templates page again now that the tabs are bound to the pager, and below
		// marks tab 1's view as selected so it renders that way from the start.
		viewPager.setCurrentItem(1);

		TabStrip.TabEntry tabs = tabLayout.getTabAt(1);
		Objects.requireNonNull(tabs);
		View tabsView = tabs.view;
		Objects.requireNonNull(tabsView);
		tabsView.setSelected(true);

		// Each page selection sets the header title to the page name, makes the selected tab's
		// label and icon white, and turns the other two black.
		PagerView.PageChangeListener pageChangerListener = new PagerView.PageChangeListener() {
			@Override
			public void scrollStateChanged(int arg0) {}

			@Override
			public void pageScrolled(int arg0, float arg1) {}

			@Override
			public void pageSelected(int arg0) {
				// Settings page: the sort arrow is hidden.
				if (arg0 == 0)
				{
					titleText.setText(activity.getResources().getString(R.string.settings));
					arrowIcon.setVisibility(View.GONE);
					AppUtils.styleLabel(tabLayoutSettingsItemTxt, 0, 12, "ffffff", null, 0);
					AppUtils.styleLabel(tabLayoutDashboardItemTxt, 0, 12, "000000", null, 0);
					AppUtils.styleLabel(tabLayoutDownloadItemTxt, 0, 12, "000000", null, 0);
					tabLayoutSettingsItemIcon.setColorFilter(Color.parseColor("#ffffff"));
					tabLayoutDashboardItemIcon.setColorFilter(Color.parseColor("#000000"));
					tabLayoutDownloadItemIcon.setColorFilter(Color.parseColor("#000000"));
				}
				// Templates page: the sort arrow is hidden.
				if (arg0 == 1)
				{
					titleText.setText(activity.getResources().getString(R.string.templates));
					arrowIcon.setVisibility(View.GONE);
					AppUtils.styleLabel(tabLayoutSettingsItemTxt, 0, 12, "000000", null, 0);
					AppUtils.styleLabel(tabLayoutDashboardItemTxt, 0, 12, "ffffff", null, 0);
					AppUtils.styleLabel(tabLayoutDownloadItemTxt, 0, 12, "000000", null, 0);
					tabLayoutSettingsItemIcon.setColorFilter(Color.parseColor("#000000"));
					tabLayoutDashboardItemIcon.setColorFilter(Color.parseColor("#ffffff"));
					tabLayoutDownloadItemIcon.setColorFilter(Color.parseColor("#000000"));
				}
				// Downloads page: the PDF list is reloaded every time this page is selected.
				if (arg0 == 2)
				{
					titleText.setText(activity.getResources().getString(R.string.generated_files));
					arrowIcon.setVisibility(View.VISIBLE);
					AppUtils.styleLabel(tabLayoutSettingsItemTxt, 0, 12, "000000", null, 0);
					AppUtils.styleLabel(tabLayoutDashboardItemTxt, 0, 12, "000000", null, 0);
					AppUtils.styleLabel(tabLayoutDownloadItemTxt, 0, 12, "ffffff", null, 0);
					tabLayoutSettingsItemIcon.setColorFilter(Color.parseColor("#000000"));
					tabLayoutDashboardItemIcon.setColorFilter(Color.parseColor("#000000"));
					tabLayoutDownloadItemIcon.setColorFilter(Color.parseColor("#ffffff"));
					File[] files;
					// When the ascending preference is false, the list is reversed in place.
					// Arrays.asList is backed by the array, so reversing the list reverses files
					// itself. A null result skips the reverse.
					if (PrefsManager.getInstance2().getBooleanPref(R.string.pref_pdf_ascending)){
						files = PdfListFragment.getPdfFiles(activity);
					} else {
						files = PdfListFragment.getPdfFiles(activity);
						if(files != null) {
							Collections.reverse(Arrays.asList(files));
						}
					}
					// The static adapter gets the possibly reordered array, or null.
					PdfListFragment.pdfAdapter.setFiles(files);
					// The arrow stays visible only with two or more files. Zero, one or a null
					// array hides it.
					if (files != null && files.length > 1){
						arrowIcon.setVisibility(View.VISIBLE);
					} else {
						arrowIcon.setVisibility(View.GONE);
					}
				}
			}
		};
		// The listener list is created on first use.
		if (viewPager.pageChangeListeners == null) {
			viewPager.pageChangeListeners = new ArrayList<>();
		}
		viewPager.pageChangeListeners.add(pageChangerListener);

		// The overlay is stored statically in BitmapCache so other code can reach it. Its click
		// listener consumes taps so they do not reach the views beneath it. It starts hidden.
		BitmapCache.dialogLayout = (RelativeLayout) findViewById(R.id.launcherActivityDialogLayout);
		BitmapCache.dialogLayout.setOnClickListener(new NoOpClickListener());
		BitmapCache.dialogLayout.setVisibility(View.GONE);
		if (BitmapCache.dialogLayout != null) {
			// While the terms preference is true, a fresh TermsDialog replaces whatever the
			// overlay held and the overlay is shown. onResume repeats this right after onCreate,
			// and removeAllViews keeps only one dialog inside.
			if (PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_term_condition_dialog_open)) {
				BitmapCache.dialogLayout.removeAllViews();
				View dialog = TermsDialog.create(activity, PrefsManager.getInstance2(), screenWidth);
				BitmapCache.dialogLayout.addView(dialog);
				BitmapCache.dialogLayout.setVisibility(View.VISIBLE);
			}
		}


	}

	/**
	 * Sort arrow in the header. Its visibility is managed by the page listener.
	 */
	public ImageView arrowIcon;

	/**
	 * Header title, kept in step with the selected page.
	 */
	public TextView titleText;
	/**
	 * When set and navigationStack is not empty, onBackPressed gives the back press to this
	 * callback instead of calling navigateBack. navigateBack sets it back to null.
	 */
	public EditorCallback backHandler;
	/**
	 * Names of the screens shown in fragmentHolder, with the current one on top. A name below the
	 * top is rebuilt on back only if navigateBack has a case for it. The stack is cleared in
	 * onDestroy.
	 */
	public final Stack<String> navigationStack = new Stack<>();

	/**
	 * Three-page pager (settings, templates, downloads) set up in onCreate.
	 */
	public PagerView viewPager;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result of the image crop screen
		if (requestCode == 203){
			d_2.a_2 res = null;
			if (intent != null) {
				res = intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
			}
			// On RESULT_OK, the image is decoded from the URI and stored in the static bitmap
			// field of the form named by BitmapCache.currentScreen. It is shown in that form's
			// view, and the form's remove button is made visible.
			if (resultCode == RESULT_OK) {
				InputStream imageStream = null;
				try {
					imageStream = getContentResolver().openInputStream(res.c);
					// A screen name with no matching case decodes nothing, and the stream is
					// simply closed in finally.
					switch (BitmapCache.currentScreen) {
						case "BIRTHDAY_DETAILS_VIEW":
							Bitmap bitMap1 = BitmapFactory.decodeStream(imageStream);
							BirthdayDetailsForm.photoBitmap = bitMap1;
							BirthdayDetailsForm.photoView.setImageBitmap(bitMap1);
							BirthdayDetailsForm.removePhotoButton.setVisibility(View.VISIBLE);
							break;
						case "ANNIVERSARY_DETAILS_VIEW":
							Bitmap bitMap2 = BitmapFactory.decodeStream(imageStream);
							BirthdayFormHolder.photoBitmap = bitMap2;
							BirthdayFormHolder.photoView.setImageBitmap(bitMap2);
							BirthdayFormHolder.removePhotoButton.setVisibility(View.VISIBLE);
							break;
						// The wedding form differs: it uses croppedBitmap and previewImage, and
						// shows thumbnailImage instead of a remove button.
						case "WEDDING_DETAILS_VIEW":
							Bitmap bitMap3 = BitmapFactory.decodeStream(imageStream);
							CardEditor.croppedBitmap = bitMap3;
							CardEditor.previewImage.setImageBitmap(bitMap3);
							CardEditor.thumbnailImage.setVisibility(View.VISIBLE);
							break;
						case "ENGAGEMENT_DETAILS_VIEW":
							Bitmap bitMap4 = BitmapFactory.decodeStream(imageStream);
							EngagementDetailsScreen.photoBitmap = bitMap4;
							EngagementDetailsScreen.photoView.setImageBitmap(bitMap4);
							EngagementDetailsScreen.removePhotoButton.setVisibility(View.VISIBLE);
							break;
						case "PARTY_DETAILS_VIEW":
							Bitmap bitMap5 = BitmapFactory.decodeStream(imageStream);
							PartyDetailsScreen.photoBitmap = bitMap5;
							PartyDetailsScreen.photoView.setImageBitmap(bitMap5);
							PartyDetailsScreen.removePhotoButton.setVisibility(View.VISIBLE);
							break;
						case "BABY_SHOWER_DETAILS_VIEW":
							Bitmap bitMap6 = BitmapFactory.decodeStream(imageStream);
							BabyShowerDetailsScreen.photoBitmap = bitMap6;
							BabyShowerDetailsScreen.photoView.setImageBitmap(bitMap6);
							BabyShowerDetailsScreen.removePhotoButton.setVisibility(View.VISIBLE);
							break;
						case "DINNER_DETAILS_VIEW":
							Bitmap bitMap7 = BitmapFactory.decodeStream(imageStream);
							DinnerDetailsForm.photoBitmap = bitMap7;
							DinnerDetailsForm.photoView.setImageBitmap(bitMap7);
							DinnerDetailsForm.removePhotoButton.setVisibility(View.VISIBLE);
							break;
						case "FAREWELL_DETAILS_VIEW":
							Bitmap bitMap8 = BitmapFactory.decodeStream(imageStream);
							FarewellDetailsScreen.photoBitmap = bitMap8;
							FarewellDetailsScreen.photoView.setImageBitmap(bitMap8);
							FarewellDetailsScreen.removePhotoButton.setVisibility(View.VISIBLE);
							break;
						case "NEW_YEAR_DETAILS_VIEW":
							Bitmap bitMap9 = BitmapFactory.decodeStream(imageStream);
							ContactCardEditor.photoBitmap = bitMap9;
							ContactCardEditor.photoView.setImageBitmap(bitMap9);
							ContactCardEditor.removePhotoButton.setVisibility(View.VISIBLE);
							break;
						case "HOUSE_WARMING_DETAILS_VIEW":
							Bitmap bitMap10 = BitmapFactory.decodeStream(imageStream);
							ImageCropEditor.photoBitmap = bitMap10;
							ImageCropEditor.photoView.setImageBitmap(bitMap10);
							ImageCropEditor.removePhotoButton.setVisibility(View.VISIBLE);
							break;
					}
				} catch (FileNotFoundException e) {
					Toast.makeText(activity, "Something went wrong", Toast.LENGTH_LONG).show();
				} finally {
					// The stream is closed whether decoding succeeded or not, and errors from
					// closing are ignored.
					if (imageStream != null) {
						try {
							imageStream.close();
						} catch (IOException ignored) {
						}
					}
				}
			} else {
				// Any result other than RESULT_OK, such as a cancelled crop, shows this toast.
				Toast.makeText(activity, "You haven't selected any image", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public final void onBackPressed() {
		boolean consumed = false;
		if (!navigationStack.isEmpty()) {
			if (backHandler != null) {
				backHandler.onBack();
				consumed = true;
			} else consumed = navigateBack();
		}
		if (!consumed) {
			// Log tag max with 1 marks the unconsumed path, and with 2 the path where a screen
			// took the press.
			Log.d("max","1");
			// When the terms preference is false and the overlay is visible, back only hides the
			// overlay and returns. When the preference is true, the overlay is left alone and the
			// default back action runs.
			if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_term_condition_dialog_open)){
				if (BitmapCache.dialogLayout != null) {
					if (BitmapCache.dialogLayout.getVisibility() == View.VISIBLE) {
						BitmapCache.dialogLayout.setVisibility(View.GONE);
						return;
					}
				}
			}
			super.onBackPressed();
		} else Log.d("max","2");
	}

	@Override
	public final void onDestroy() {
		// Clears the screen names so nothing from this activity remains on the stack.
		if (!navigationStack.isEmpty()) navigationStack.clear();
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		// Rebuilds and shows the terms dialog on every resume while the preference is true,
		// including after returning from another activity.
		super.onResume();
		if (PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_term_condition_dialog_open)) {
			BitmapCache.dialogLayout.removeAllViews();
			View dialog = TermsDialog.create(activity, PrefsManager.getInstance2(), screenWidth);
			BitmapCache.dialogLayout.addView(dialog);
			BitmapCache.dialogLayout.setVisibility(View.VISIBLE);
		}
	}

	// Drops the current screen and rebuilds the previous one; false when no previous screen is left
	public final boolean navigateBack() {
		// Hides the keyboard before the current screen's views are removed.
		AppUtils.hideKeyboard();
		boolean consumed = false;
		if (!navigationStack.isEmpty()) {
			// Pops the current screen and drops its backHandler, so a callback from the popped
			// screen does not receive later presses.
			navigationStack.pop();
			backHandler = null;
			// The holder is emptied even when nothing remains to rebuild. In that case the method
			// returns false and onBackPressed goes on to the overlay and default handling.
			fragmentHolder.removeAllViews();
			if (!navigationStack.isEmpty()) {
				// The new top is rebuilt from scratch by a new instance of its screen class. For
				// the stack [Birthday, BIRTHDAY_PREVIEW_VIEW], the preview is popped,
				// BirthdayTemplateView builds the list again, and the method returns true. For
				// [Birthday], it pops, clears and returns false.
				String lastFragment =  navigationStack.lastElement();
				switch (lastFragment) {
					case "Dinner Party":
						fragmentHolder.addView(new DinnerPartyTemplateView().buildView());
						break;
					case "ENGAGEMENT_PREVIEW_VIEW":
						fragmentHolder.addView(new EngagementPreview().buildPreview());
						break;
					case "BABY_SHOWER_PREVIEW_VIEW":
						fragmentHolder.addView(new BabyShowerTemplate().buildLayout());
						break;
					case "Wedding":
						fragmentHolder.addView(new ShareMenuD().buildView());
						break;
					case "New Year Party":
						fragmentHolder.addView(new NewYearTemplatesScreen().buildView());
						break;
					case "Farewell Party":
						fragmentHolder.addView(new FarewellTemplatesScreen().buildView());
						break;
					case "FAREWELL_PREVIEW_VIEW":
						fragmentHolder.addView(new InvitationTemplateView().buildPreviewLayout());
						break;
					case "ANNIVERSARY_PREVIEW_VIEW":
						fragmentHolder.addView(new CardPreviewScreen().buildPreview());
						break;
					case "NEW_YEAR_PREVIEW_VIEW":
						fragmentHolder.addView(new NewYearPartyPage().buildPage());
						break;
					case "WEDDING_PREVIEW_VIEW":
						fragmentHolder.addView(new WeddingPage().buildPage());
						break;
					case "PARTY_PREVIEW_VIEW":
						fragmentHolder.addView(new PartyPage().buildPage());
						break;
					case "Baby Shower":
						fragmentHolder.addView(new BabyShowerTemplateView().buildView());
						break;
					case "Party":
						fragmentHolder.addView(new PartyTemplatesScreen().buildView());
						break;
					case "Engagement":
						fragmentHolder.addView(new EngagementTemplatesScreen().buildView());
						break;
					case "Anniversary":
						fragmentHolder.addView(new AnniversaryTemplateView().buildView());
						break;
					case "Birthday":
						fragmentHolder.addView(new BirthdayTemplateView().buildView());
						break;
					// The valentine preview name is rebuilt by HouseWarmingPage.
					case "VALENTINE_PREVIEW_VIEW":
						fragmentHolder.addView(new HouseWarmingPage().buildPage());
						break;
					case "DINNER_PREVIEW_VIEW":
						fragmentHolder.addView(new DinnerPartyPreview().buildPreview());
						break;
					case "House Warming":
						fragmentHolder.addView(new HouseWarmingTemplatesScreen().buildView());
						break;
					case "BIRTHDAY_PREVIEW_VIEW":
						fragmentHolder.addView(new BirthdayTemplate().buildLayout());
						break;
				}
				// True is returned whenever a screen remains, even if its name matched no case and
				// the holder stays empty.
				consumed = true;
			}
		}
		return consumed;
	}
	/**
	 * Has no members. A single shared instance lives in handlerInstance.
	 */
	public static final class ActionHandler {
	}
}
