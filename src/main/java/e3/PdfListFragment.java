/*
 * Shows the entries of the app's private "mypdf" folder as a list, preceded by a "no file found"
 * image and label. onCreate copies the screen size from MainActivity.instance and fixes the
 * colors. onCreateView builds the view tree, reads getPdfFiles, orders the result by a stored
 * ascending preference and hands it to a SavedFileAdapter. The container and adapter are kept in
 * static fields, so each new view replaces the ones from the previous call.
 */
package e3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.AppUtils;
import app.text.PrefsManager;
import app.invitation.ui.SavedFileAdapter;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import com.alvaria.invitationcard.invitationmaker.util.WrapContentGridLayoutManager;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class PdfListFragment extends Fragment{

    public MainActivity context;
    public int screenWidth, screenHeight;
    /**
     * Colors are hex digits without '#'; the code prefixes '#' before parsing.
     */
    public String accentColor, backgroundColor;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout pdfContainer;
    @SuppressLint("StaticFieldLeak")
    public static SavedFileAdapter pdfAdapter;
    public MainActivity mainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity activity = MainActivity.instance;
        this.context = activity;
        mainActivity = activity;
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;
        accentColor = "2e90d1";
        backgroundColor = "d6d6d6";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        //pageLayout

        RelativeLayout pageLayout = new RelativeLayout(context);
        pageLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageLayout.setBackgroundColor(Color.parseColor("#"+ backgroundColor));

        LinearLayout baseLayout = new LinearLayout(context);
        baseLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        baseLayout.setBackgroundColor(Color.TRANSPARENT);
        baseLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        baseLayout.setWeightSum(1);
        pageLayout.addView(baseLayout);

        // 2% of screen width: a 1080-wide screen gives 2160/100, truncated to 21.
        int margin = screenWidth*2/100;

        // Holds the empty-state image and text, which are added here whether or not any files
        // exist.
        pdfContainer = new LinearLayout(context);
        LinearLayout.LayoutParams pdfconlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pdfconlp.setMargins(0, margin, 0, margin);
        pdfContainer.setLayoutParams(pdfconlp);
        pdfContainer.setOrientation(LinearLayout.VERTICAL);
        pdfContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // The image is a square sized from 20% of screen height, which is 384 pixels on a
        // 1920-high screen.
        int noDocImageHeight = screenHeight*20/100;

        ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(noDocImageHeight, noDocImageHeight));
        img.setImageResource(R.drawable.data_not_found_download);
        pdfContainer.addView(img);

        TextView text = new TextView(context);
        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        text.setText(R.string.no_file_found);
        AppUtils.styleLabel(text,26, 0, "888888", null, Typeface.BOLD);
        text.setGravity(Gravity.CENTER);
        // This pads the image, not the label, by 20 pixels on the left and right.
        img.setPadding(20,0,20,0);
        pdfContainer.addView(text);

        baseLayout.addView(pdfContainer);

        int margin1 = screenWidth*3/100;

        RecyclerView pdfListView = new RecyclerView(context, null);
        // The list is 94% of screen width, the same width passed to the adapter below.
        LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(screenWidth*94/100, LinearLayout.LayoutParams.WRAP_CONTENT);
        pdfListView.setLayoutParams(plp);
        // Margins are set on the params after setLayoutParams. They still apply because the view
        // keeps this same params object.
        plp.setMargins(0, margin1, 0, margin1);
        pdfListView.setBackgroundColor(Color.TRANSPARENT);
        baseLayout.addView(pdfListView);

        LinearLayoutManager mLayoutManager1 = new WrapContentGridLayoutManager(context, LinearLayoutManager.VERTICAL);
        mLayoutManager1.i1(LinearLayoutManager.VERTICAL);

        pdfListView.setLayoutManager(mLayoutManager1);

        File files[];
        // Both branches use the order getPdfFiles returns. The false branch reverses the array in
        // place, since Arrays.asList writes through to it.
        if(PrefsManager.getInstance2().getBooleanPref(R.string.pref_pdf_ascending)) {
           files = getPdfFiles(context);
        } else {
            files = getPdfFiles(context);
            if(files!=null){
                Collections.reverse(Arrays.asList(files));
            }
        }

        // files may be null when the folder does not exist. It is passed to the adapter unchanged,
        // both here and in setFiles.
        pdfAdapter = new SavedFileAdapter(context, mainActivity,screenWidth*94/100, screenHeight, accentColor, files);
        pdfListView.setAdapter(pdfAdapter);

        pdfAdapter.setFiles(files);

        return pageLayout;
    }



    /**
     * Returns every entry in the folder with no extension filter, oldest first, or null if the
     * folder does not exist.
     */
    public static File[] getPdfFiles(Context context) {
        // The folder path is the app's internal files directory followed by "/mypdf/".
        File myDir = new File(context.getFilesDir().getAbsolutePath() + "/mypdf/");
        // listFiles returns null when the path does not exist or is not a directory, and its
        // result includes subdirectories.
        File[] files = myDir.listFiles();
        if (files != null) {
            // Sorting by lastModified ascending puts a file stamped 100 before one stamped 200;
            // Long.compare avoids the overflow a subtraction could cause.
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        }
        return files;
    }
}
