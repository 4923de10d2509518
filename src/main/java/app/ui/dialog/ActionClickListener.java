/*
 * Runs one of several click actions picked by the mode fixed at construction, casting target and
 * extra to whatever types that mode needs without checking them first. The date branches give
 * extra to a new DatePickerFragment and show it on the target's fragment manager. The delete
 * branch removes a file, then reloads the PDF list into the static PdfListFragment.pdfAdapter and
 * updates MainActivity's arrow icon and BitmapCache.dialogLayout. The menu branch maps a key
 * string to a code and either launches an intent or, on the tenth quick tap, builds a panel inside
 * the MenuFragment's container.
 */
package app.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.text.AppUtils;
import app.text.ClickThrottle;
import app.text.DatePickerFragment;
import app.text.PrefsManager;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

import details.BabyShowerDetailsScreen;
import details.ContactCardEditor;
import details.CardEditor;
import details.EngagementDetailsScreen;
import details.BirthdayDetailsForm;

import e3.NoOpClickListener;
import e3.TermsLinkClickListener;
import e3.RatingLinkClickListener;
import e3.PrivacyLinkClickListener;
import e3.MoreAppsLinkClickListener;
import e3.PlaceholderClickListener;
import e3.FeedbackLinkClickListener;
import e3.MenuFragment;
import e3.PdfListFragment;

import cache.BitmapCache;

import export.PdfExporter;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

// Mode 0 deletes a file, modes 1-5 show a date picker, any other mode handles a menu entry.

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 and 1-5 have their own cases, and every other value takes
     * the menu path.
     */
    public final int mode;
    /**
     * Both fields are cast in onClick, so their runtime types must match what the mode's branch
     * expects.
     */
    public final Object  target;
    public final Object extra;


    /**
     * The first argument becomes target and the second becomes extra. Nothing is checked here, so
     * a type that does not fit the mode only fails with a ClassCastException when the view is
     * clicked.
     */
    public ActionClickListener(Object caller, Object listener, int mode) {
        this.mode   = mode;
        this.target     = caller;  // File path (mode 0), invitation screen (modes 1-5) or menu key
        this.extra = listener; // Context (mode 0), date listener (modes 1-5) or menu fragment
    }
    /**
     * Creates a listener for the menu entry named by settingsType.
     */
    public ActionClickListener(MenuFragment menuFragment, String settingsType) {
        // No case matches 6, so clicks from listeners built here always reach the default branch.
        this.mode = 6;
        this.extra = menuFragment;
        this.target     = settingsType;
    }

    @Override
    public final void onClick(View view) { switch (mode) {
        // Modes 1-5 differ only in the target's type. That target must expose
        // context.fragmentManager() to show the picker, and extra receives the chosen date.
        case 1: {BabyShowerDetailsScreen bs = (BabyShowerDetailsScreen) target;
                DatePickerDialog.OnDateSetListener babyDateSetListener = (DatePickerDialog.OnDateSetListener)extra;
                // Each date branch calls hideKeyboard before building the fragment; keep that
                // order in every branch.
                AppUtils.hideKeyboard();
                // showDialog reads the target's context field, so a target whose context is null
                // throws NullPointerException here.
                DatePickerFragment newFragment = new DatePickerFragment(babyDateSetListener);
                newFragment.showDialog(bs.context.fragmentManager());
                break;}

        // Cases 2-5 repeat case 1 step for step, with BirthdayDetailsForm,
        // EngagementDetailsScreen, ContactCardEditor and CardEditor targets. A change to the date
        // flow must be made in all five cases.
        case 2: {BirthdayDetailsForm dinnerFormHolder = (BirthdayDetailsForm) target;
                DatePickerDialog.OnDateSetListener dinnerDateSetListener = (DatePickerDialog.OnDateSetListener)extra;
                AppUtils.hideKeyboard();
                DatePickerFragment newFragment = new DatePickerFragment(dinnerDateSetListener);
                newFragment.showDialog(dinnerFormHolder.context.fragmentManager());
                        break;}

        case 3: {EngagementDetailsScreen holderB = (EngagementDetailsScreen) target;
                DatePickerDialog.OnDateSetListener datePickerFragment = (DatePickerDialog.OnDateSetListener)extra;
                AppUtils.hideKeyboard();
                DatePickerFragment newFragment = new DatePickerFragment(datePickerFragment);
                newFragment.showDialog(holderB.context.fragmentManager());
                break;}

        case 4: {ContactCardEditor cardEditor = (ContactCardEditor)target;
                DatePickerDialog.OnDateSetListener contactDateSetListener = (DatePickerDialog.OnDateSetListener)extra;
                AppUtils.hideKeyboard();
                DatePickerFragment newFragment = new DatePickerFragment(contactDateSetListener);
                newFragment.showDialog(cardEditor.context.fragmentManager());
                        break;}

        case 5: {CardEditor cardEditor = (CardEditor)target;
                DatePickerDialog.OnDateSetListener datePickerFragment = (DatePickerDialog.OnDateSetListener)extra;
                AppUtils.hideKeyboard();
                DatePickerFragment newFragment = new DatePickerFragment(datePickerFragment);
                newFragment.showDialog(cardEditor.context.fragmentManager());
                        break;}
        // The casts sit outside the try, so a target that is not a String or an extra that is not
        // a Context throws instead of showing a toast.
        case 0: {String fileName = (String) target;
                Context context = (Context) extra;
                View tooltip;
                try {
                    // new File(null) throws NullPointerException, which the catch below turns into
                    // the "File not Supported" toast.
                    File file = new File(fileName);
                    // delete returns false rather than throwing when the file is missing or cannot
                    // be removed, and that leads to the error toast.
                    boolean success = file.delete();
                    if (success) {
                        String msg = "file deleted";
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    File[] files;
                        // The list is reloaded after the delete so the adapter stops holding the
                        // removed file. When the ascending preference is false, the array is
                        // reversed in place through the Arrays.asList view, which writes back into
                        // files.
                        if (PrefsManager.getInstance2().getBooleanPref(R.string.pref_pdf_ascending)) {
                            files = PdfListFragment.getPdfFiles(context);
                        }
                        else {
                            files = PdfListFragment.getPdfFiles(context);
                            if (files != null) Collections.reverse(Arrays.asList(files));
                        }
                        // The adapter is given the array even when getPdfFiles returned null.
                        PdfListFragment.pdfAdapter.setFiles(files);

                        // The arrow stays visible only while more than one file remains: with 2
                        // files it shows, and with 1, 0 or a null array it is hidden.
                        if (files != null && files.length > 1) {
                            MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                            MainActivity.instance.arrowIcon.setVisibility(View.VISIBLE);
                        }
                        else {
                            MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                            MainActivity.instance.arrowIcon.setVisibility(View.GONE);
                        }
                    }
                else {
                        String msg = "There is some error while deleting file";
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    } }
                catch (Exception exception) {
                    Toast.makeText(context, "File not Supported", Toast.LENGTH_SHORT).show();
                }
                // Runs after every outcome (success, failed delete or exception), so the shared
                // dialogLayout is hidden whenever it was visible.
                tooltip = BitmapCache.dialogLayout;
                if (tooltip != null && tooltip.getVisibility() == View.VISIBLE) {
                    BitmapCache.dialogLayout.setVisibility(View.GONE);
                }
                break;
            }

        // extra must be a MenuFragment and target a String. A null target throws
        // NullPointerException at the string switch below, because Java's switch on a null String
        // throws.
        default: {MenuFragment menuFragment = (MenuFragment)extra;
                String settingsType = (String)target;
                int getState;
                // Keys map to codes 0-5 (TERMS 0, MORE_APPS 1, PRIVACY 2, FEEDBACK 3, VERSION 4,
                // RATE_US 5). Any other key gives -1, which matches no case, so the click does
                // nothing.
                switch (settingsType) {
                    case "VERSION":
                        getState = 4;
                        break;
                    case "RATE_US":
                        getState = 5;
                        break;
                    case "FEEDBACK":
                        getState = 3;
                        break;
                    case "PRIVACY":
                        getState = 2;
                        break;
                    case "MORE_APPS":
                        getState = 1;
                        break;
                    case "TERMS":
                        getState = 0;
                        break;
                    default:
                        getState = -1;
                        break;
                }
                switch (getState) {
                    case 0:
                        // Codes 0-2 share these steps and differ only in which
                        // MainActivity.instance field PdfExporter.decode turns into the URI.
                        // Exceptions are only printed, including the one thrown when no app
                        // handles the VIEW intent, so the click then has no visible effect.
                        try {MainActivity activity = menuFragment.activity;
                            MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                            Uri uri = Uri.parse(PdfExporter.decode(MainActivity.instance.secretThree));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            activity.startActivity(intent);
                        }
                        catch (Exception e) {e.printStackTrace();}
                        break;

                    case 1:
                        try {MainActivity activity = menuFragment.activity;
                            MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                            Uri uri = Uri.parse(PdfExporter.decode(MainActivity.instance.secretOne));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            activity.startActivity(intent);
                        }
                        catch (Exception e) {e.printStackTrace();}
                        break;

                    case 2:
                        try {MainActivity activity = menuFragment.activity;
                            MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                            Uri uri = Uri.parse(PdfExporter.decode(MainActivity.instance.secretFour));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            activity.startActivity(intent);
                        }
                        catch (Exception e) {e.printStackTrace();}
                        break;

                    case 3:
                        // Builds a feedback mail. The subject joins the feedback and app_name
                        // strings, the body carries version, package and device details, and the
                        // recipient is decoded from a MainActivity.instance field.
                        try {MainActivity activity =menuFragment.activity;
                            MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                            MainActivity mainActivity = MainActivity.instance;
                            // Version and package come from MainActivity.instance, while the
                            // subject strings come from menuFragment.activity's resources.
                            String versionCode = mainActivity.version;
                            String packageName = mainActivity.appPackage;
                            StringBuffer message = new StringBuffer();
                            // From API 28 the body lines are separated with HTML break tags inside
                            // html tags; below that, plain newlines are used. Both variants carry
                            // the same header and the same fields.
                            if (Build.VERSION.SDK_INT >= 28) {
                                message.append("<html></br></br></br></br>---------------------------------------</br>");
                                message.append("Do not delete the following information. It will help us locate the problem.</br>");
                                message.append("---------------------------------------</br>");
                                message.append("Version Code: " + versionCode + "</br>");
                                message.append("Package Name: " + packageName + "</br>");
                                message.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL + "</br>");
                                message.append("System Version : " + Build.VERSION.SDK_INT + "</br> </html>");
                            }
                            else {
                                message.append("\n\n\n---------------------------------------\n");
                                message.append("Do not delete the following information. It will help us locate the problem.\n");
                                message.append("---------------------------------------\n");
                                message.append("Version Code: " + versionCode + "\n");
                                message.append("Package Name: " + packageName + "\n");
                                message.append("Phone: " + Build.MANUFACTURER + ", " + Build.MODEL + "\n");
                                message.append("System Version : " + Build.VERSION.SDK_INT + "\n");
                            }
                            // The subject is set twice, inside the mailto URI and as
                            // EXTRA_SUBJECT. The body and the decoded recipient are concatenated
                            // into the URI's query after an empty address.
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            String string = activity.getResources().getString(R.string.feedback);
                            String appName = menuFragment.activity.getResources().getString(R.string.app_name);
                            StringBuffer stringBuffer = message;
                            Uri uri = Uri.parse("mailto:?subject=" + string + ": " + appName + "&body=" + stringBuffer + "&to=" + PdfExporter.decode(MainActivity.instance.secretTwo));
                            intent.putExtra("android.intent.extra.SUBJECT", string + ": " + appName);
                            intent.setData(uri);
                            // The chooser is started only when some activity resolves the SENDTO
                            // intent; otherwise the click silently does nothing.
                            if (activity.getPackageManager().resolveActivity(intent,0) != null)
                            {      activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.feedback)));}
                        }
                        catch (Exception e) {e.printStackTrace();}
                        break;

                    case 4: {
                        // Ten quick taps on the version entry reveal a hidden panel.
                        ClickThrottle tapCounter = menuFragment.colorTheme;
                        boolean unlocked = false;
                        // The count lives on the MenuFragment's ClickThrottle, so it persists
                        // across clicks and is shared by every listener holding that fragment.
                        tapCounter.tapCount++;
                        // The pending resetTask is cancelled on every tap and reposted 2000 ms
                        // later on each tap that does not unlock. Taps must therefore come less
                        // than 2 s apart; a longer gap lets resetTask run before the next tap.
                        tapCounter.handler.removeCallbacks(tapCounter.resetTask);
                        if (tapCounter.tapCount >= 10) {
                            // The tenth tap clears the count to 0 and posts no reset, so the next
                            // sequence starts from zero.
                            tapCounter.tapCount = 0;
                            unlocked = true;
                        }
                        else {
                            tapCounter.handler.postDelayed(tapCounter.resetTask, 2000L);
                        }
                        if (unlocked) {
                            // Sizes come from screenWidth by integer division. For 1080 px,
                            // cornerUnit is 27, panelWidth is 1080 - 180 = 900, and the card's
                            // corner radius below is 81.
                            ViewGroup container = menuFragment.container;
                            int screenWidth = menuFragment.screenWidth;
                            int cornerUnit = screenWidth / 40;
                            int panelWidth = screenWidth - screenWidth / 6;
                            MainActivity activity = menuFragment.activity;
                            // Each unlock creates a new backdrop and replaces the hiddenPanel
                            // reference. The backdrop is added to the container only at the end,
                            // after every row is in place.
                            menuFragment.hiddenPanel = new RelativeLayout(activity);
                            menuFragment.hiddenPanel.setLayoutParams(new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            menuFragment.hiddenPanel.setBackgroundColor(Color.parseColor("#000000"));
                            // Setting a click listener makes the black backdrop clickable, so taps
                            // on it are consumed instead of reaching the menu beneath.
                            menuFragment.hiddenPanel.setOnClickListener(new NoOpClickListener());

                            LinearLayout panel = new LinearLayout(menuFragment.activity);
                            RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                                    panelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            panel.setLayoutParams(panelParams);
                            // A clickable card keeps taps on it from falling through to the
                            // backdrop's listener.
                            panel.setClickable(true);
                            panel.setOrientation(LinearLayout.VERTICAL);
                            AppUtils.setRoundedBackground(panel, "FFFFFF", "FFFFFF", cornerUnit * 3);
                            menuFragment.hiddenPanel.addView(panel);

                            // Row margins are 2% of the width; for example 1080 * 2 / 100 = 21 px.
                            int margin = menuFragment.screenWidth * 2 / 100;
                            TextView row1 = new TextView(menuFragment.activity);
                            // This one params object is shared by all six rows, so each later
                            // setMargins or addRule call changes the params that every earlier row
                            // already holds.
                            RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            rowParams.setMargins(margin, margin * 2, margin, margin);
                            row1.setLayoutParams(rowParams);
                            rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            row1.setGravity(Gravity.CENTER_HORIZONTAL);
                            // Each label is decoded at runtime by PdfExporter.decode, and each row
                            // gets its own listener. Rows 2 to 5 are each followed by a divider
                            // sized from screenWidth.
                            row1.setText(PdfExporter.decode("fu4Rz801qF7AnuUkOyJrhwVI471uiGO1nnsdXK+DzQjueB5jFKsroAbmVb5Jh7vmAbxjk/lewMQIJSgYZTrLQzVgFSsVCLoZMx4dqad49CA1O6KwkTZnX1PUKjW7zXtB8tDAwQ4mbXEtscPQsrQ3gnc6BRwHbrILypR0ZFLQhUs="));
                            row1.setTextColor(Color.BLACK);
                            panel.addView(row1);
                            row1.setOnClickListener(new RatingLinkClickListener(menuFragment));

                            TextView row2 = new TextView(menuFragment.activity);
                            rowParams.setMargins(margin, margin, margin, margin);
                            row2.setLayoutParams(rowParams);
                            rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            row2.setGravity(Gravity.CENTER_HORIZONTAL);
                            row2.setText(PdfExporter.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4="));
                            row2.setTextColor(Color.BLACK);
                            panel.addView(row2);
                            row2.setOnClickListener(new MoreAppsLinkClickListener(menuFragment));
                            panel.addView(menuFragment.createDivider(menuFragment.screenWidth));

                            TextView row3 = new TextView(menuFragment.activity);
                            rowParams.setMargins(margin, margin, margin, margin);
                            row3.setLayoutParams(rowParams);
                            rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            row3.setGravity(Gravity.CENTER_HORIZONTAL);
                            row3.setText(PdfExporter.decode("Kriydj+Xg4NiYWpkfhZuZ1dvhEOQHpLob0vm/SwBcYq67Fj3QkN/e8AJkquUgpckpEnVZZ72msUWMWix1SNkqK0jUjklIhJKF5p9OmR7MruEczBiEst8caUvC+v9eTXDePKezD8xOJ4ZVR8bdmOKRdwItiQnH5jKukIa5m1vqlM="));
                            row3.setTextColor(Color.BLACK);
                            panel.addView(row3);
                            row3.setOnClickListener(new FeedbackLinkClickListener(menuFragment));
                            panel.addView(menuFragment.createDivider(menuFragment.screenWidth));

                            TextView row4 = new TextView(menuFragment.activity);
                            rowParams.setMargins(margin, margin, margin, margin);
                            row4.setLayoutParams(rowParams);
                            rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            row4.setGravity(Gravity.CENTER_HORIZONTAL);
                            row4.setText(PdfExporter.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c="));
                            row4.setTextColor(Color.BLACK);
                            panel.addView(row4);
                            row4.setOnClickListener(new PrivacyLinkClickListener(menuFragment));
                            panel.addView(menuFragment.createDivider(menuFragment.screenWidth));

                            TextView row5 = new TextView(menuFragment.activity);
                            rowParams.setMargins(margin, margin, margin, margin);
                            row5.setLayoutParams(rowParams);
                            rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            row5.setGravity(Gravity.CENTER_HORIZONTAL);
                            row5.setText(PdfExporter.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M="));
                            row5.setTextColor(Color.BLACK);
                            panel.addView(row5);
                            row5.setOnClickListener(new TermsLinkClickListener(menuFragment));
                            panel.addView(menuFragment.createDivider(menuFragment.screenWidth));

                            TextView row6 = new TextView(menuFragment.activity);
                            rowParams.setMargins(margin, margin, margin, margin);
                            row6.setLayoutParams(rowParams);
                            rowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            row6.setGravity(Gravity.CENTER_HORIZONTAL);
                            row6.setText(PdfExporter.decode("ATEk/YnlrtrJLvzXo2kxCeNxx5hVGBk+n1nSaMmNcBq4hNGmaKMX+ZLMcGhxQqtrpjo477GGZCC7cbr9yGlMP6bD/0z3GywQvf/jleDhqLmvl9g8kpAtGYD8WU9LS39aBoVvWqjYP7PanIvFIZVLkcUTqqjhEoT6cy7Wdk7eHhs="));
                            row6.setTextColor(Color.BLACK);
                            panel.addView(row6);
                            row6.setOnClickListener(new PlaceholderClickListener());
                            container.addView(menuFragment.hiddenPanel);
                        }
                        break;
                    }

                    // Opens the store page through a market URI built from
                    // MainActivity.instance.appPackage. If no app handles that scheme, the
                    // exception is only printed.
                    case 5:
                        try {MainActivity mainActivity = MainActivity.instance;
                            Uri uri = Uri.parse("market://details?id=" + MainActivity.instance.appPackage);
                            mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                        }
                        catch (Exception e) {e.printStackTrace();}
                        break;

                    default:
                }
        }
        }
    }

}
