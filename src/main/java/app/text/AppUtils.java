/*
 * Static helpers for the app's Android screens and files. They swap the page shown in
 * MainActivity's container and push its name on the navigation stack, hide the soft keyboard, and
 * open a file in another app through a FileProvider URI. Others total file sizes, format dates,
 * load a profile bitmap, and style TextViews and backgrounds. The screen and keyboard helpers read
 * the shared MainActivity.instance, so that field must be set before they run. String colour
 * arguments are hex without the leading '#', which the helpers prepend before Color.parseColor.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;

import app.invitation3.InvitationUtils;

public final class AppUtils {
    public static String profileImagePath(String workspace_id){
        return (InvitationUtils.concatThree("profile",workspace_id,".jpg"));
    }
    /**
     * Hides the keyboard for the focused view's window; when nothing has focus it falls back to a
     * new unattached View so there is still a view to read a window token from.
     */
    public static void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) MainActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = MainActivity.instance.getCurrentFocus();
        if (view == null) {
            view = new View(MainActivity.instance);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * The content URI uses the authority '<package>.provider', which must match a FileProvider the
     * app declares, or getUriForFile throws. If the file does not exist, the method does nothing
     * more.
     */
    public static void openFile(String filePath, final Activity activity, Context context) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String pkgName = context.getApplicationContext().getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(activity, pkgName, file);
        if (file.exists()) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The type comes from the extension: any '?' part is dropped, then the text after the
            // last '.' is cut at '%' or '/' and lower-cased, so '/docs/Report.PDF?v=2' gives
            // 'pdf'.
            if (filePath.contains("?")) {
                filePath = filePath.substring(0, filePath.indexOf("?"));
            }
            String mime = null;
            if (filePath.lastIndexOf(".") != -1) {
                mime = filePath.substring(filePath.lastIndexOf(".") + 1);
                if (mime.contains("%")) {
                    mime = mime.substring(0, mime.indexOf("%"));
                }
                if (mime.contains("/")) {
                    mime = mime.substring(0, mime.indexOf("/"));
                }
                mime = mime.toLowerCase();
            }
            String mimetype = mimeTypeMap.getMimeTypeFromExtension(mime);
            intent.setDataAndType(uri, mimetype);
            // setFlags replaces earlier flags, so it must come before addFlags; the reverse order
            // would drop the read grant the chosen app needs to open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "Open File Using..."));
        }
    }
    public static void showView(View view, String viewName) {
        // Each call replaces the whole container and pushes one name, so navigationStack grows by one
        // per shown view.
        MainActivity.instance.fragmentHolder.removeAllViews();
        MainActivity.instance.fragmentHolder.addView(view);
        MainActivity.instance.navigationStack.push(viewName);
    }
    /**
     * Logs the stack bottom to top under tag 'dbg1' and leaves it unchanged. For A, B, C with C on
     * top, moving everything onto temp puts A on top, so the log reads A, B, C and the pushes
     * rebuild the same order.
     */
    public static void logStack(Stack<String> stack) {
        Log.d("dbg1","---------------- ");
        Stack<String> temp = new Stack<String>();

        while (!stack.empty()) {
            temp.push(stack.peek());
            stack.pop();
        }

        while (!temp.empty()) {
            String str = temp.peek();
            Log.d("dbg1", str + " ");
            temp.pop();
            stack.push(str);
        }
    }
    /**
     * Sums byte lengths of every file under a directory, recursing into subfolders. Directories
     * add nothing themselves, and a missing path gives 0 because File.length() returns 0 for it.
     */
    public static long sizeOf(File file) {
        long size = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles() returns null when the directory cannot be read
            if (files != null) {
                for (File f : files) {
                    size += sizeOf(f);
                }
            }
        } else {
            size = file.length();
        }
        return size;
    }
    /**
     * Takes milliseconds since the epoch in the device's time zone and locale. hh is the 1–12 hour
     * with no AM/PM field, so times twelve hours apart format alike.
     */
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yy_hh_mm_ss", Locale.getDefault());
        Date netDate = (new Date(timestamp));
        return sdf.format(netDate);
    }

    /**
     * Only the exact strings '01' to '12' match; anything else, such as '1' or '13', returns an
     * empty string.
     */
    public static String monthName(String monthNumber) {
        String monthName = "";
        if (monthNumber.equalsIgnoreCase("01")) {
            monthName = "January";
        } else if (monthNumber.equalsIgnoreCase("02")) {
            monthName = "February";
        } else if (monthNumber.equalsIgnoreCase("03")) {
            monthName = "March";
        } else if (monthNumber.equalsIgnoreCase("04")) {
            monthName = "April";
        } else if (monthNumber.equalsIgnoreCase("05")) {
            monthName = "May";
        } else if (monthNumber.equalsIgnoreCase("06")) {
            monthName = "June";
        } else if (monthNumber.equalsIgnoreCase("07")) {
            monthName = "July";
        } else if (monthNumber.equalsIgnoreCase("08")) {
            monthName = "August";
        } else if (monthNumber.equalsIgnoreCase("09")) {
            monthName = "September";
        } else if (monthNumber.equalsIgnoreCase("10")) {
            monthName = "October";
        } else if (monthNumber.equalsIgnoreCase("11")) {
            monthName = "November";
        } else if (monthNumber.equalsIgnoreCase("12")) {
            monthName = "December";
        }
        return monthName;
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    public static String currentDate(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        return sdf.format(cal.getTime());
    }
    /**
     * A missing file shows the default profile drawable and returns null; a file that cannot be
     * decoded yields a null bitmap, which clears the image. The stream is closed in finally either
     * way.
     */
    public static Bitmap loadImage(ImageView imgView, String profileFileName) {
        Bitmap bm = null;
        try {
            File imgFile = new File(profileFileName);
            FileInputStream in = new FileInputStream(imgFile);
            try {
                bm = BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            imgView.setImageBitmap(bm);
        } catch (FileNotFoundException e) {
            imgView.setImageResource(R.drawable.default_profile_pic);
        }
        return bm;
    }
    /**
     * diff is used directly as the size in sp and backColor as the text colour. A null typeface
     * keeps the default family in the given style.
     */
    public static void styleText(TextView txtView,int diff,int backColor,int style){
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, diff);
        txtView.setTextColor(backColor);
        txtView.setMaxLines(1);
        txtView.setEllipsize(TextUtils.TruncateAt.END);
        txtView.setTypeface(null, style);
    }
    /**
     * The size is fontSize + diff in sp, so 14 and 2 give 16sp. A bad colour such as 'XYZ' makes
     * Color.parseColor throw IllegalArgumentException. A null view is ignored.
     */
    public static void styleLabel(TextView txtView, int fontSize, int diff, String color, Typeface type, int style) {
        if (txtView != null) {
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + diff);
            txtView.setTextColor(Color.parseColor("#" + color));
            txtView.setMaxLines(1);
            txtView.setEllipsize(TextUtils.TruncateAt.END);
            txtView.setTypeface(type, style);
        }
    }
    /**
     * strokeSize is in pixels; the oval fills the view's bounds, so it is a circle only on a
     * square view.
     */
    public static void setOvalBackground(ImageView view, String bgColor, String strokeColor, int strokeSize) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + bgColor));
        gradientDrawable.setStroke(strokeSize, Color.parseColor("#" + strokeColor));
        view.setBackground(gradientDrawable);
    }
    /**
     * The stroke width is 0, so no border is drawn, but strokeColor must still parse. cornerRadius
     * is in pixels.
     */
    public static void setRoundedBackground(ViewGroup view, String bgColor, String strokeColor, int cornerRadius) {
        //creating a new drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        //setting shape on drawable
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //setting background color on drawable
        gradientDrawable.setColor(Color.parseColor("#" + bgColor));
        //setting border color and width on drawable
        gradientDrawable.setStroke(0, Color.parseColor("#" + strokeColor));
        //setting border radius on background shape so it is curved
        gradientDrawable.setCornerRadius(cornerRadius);
        //setting background on layout
        view.setBackground(gradientDrawable);
    }
    /**
     * Uses a fixed 50 pixel radius, so the ends are fully round only when the view is at most 100
     * pixels tall.
     */
    public static void setPillBackground(TextView view, String bgColor, String strokeColor) {
        //creating a new drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        //setting shape on drawable
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //setting background color on drawable
        gradientDrawable.setColor(Color.parseColor("#" +bgColor));
        //setting border color and width on drawable
        gradientDrawable.setStroke(0, Color.parseColor("#" + strokeColor));
        //setting border radius on background shape so it is curved
        gradientDrawable.setCornerRadius(50);
        //setting background on layout
        view.setBackground(gradientDrawable);
    }
    public static void setStatusAndNavColors(Activity activity, String statusColor, String bottomColor) {
        Window window = activity.getWindow();
        // let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // set color
        window.setStatusBarColor(Color.parseColor("#"+statusColor));
        window.setNavigationBarColor(Color.parseColor("#"+bottomColor));
    }
}
