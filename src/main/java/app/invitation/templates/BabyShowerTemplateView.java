/*
 * Builds the baby shower template picker: a screen-sized transparent root whose grey overlay
 * stacks a header row over a grid of numbered templates, with a transparent scrim placed above.
 * buildView calls initialize() before reading inherited fields such as context, screen size,
 * themeColor and dataSource, and stores this fragment as MainActivity's backHandler first. Whether
 * the overlay shows depends on the select-template preference. The adapter draws each entry from
 * the page list and a render request loaded for this category, while onBack navigates back.
 */
package app.invitation.templates;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.geometry.DrawingHelper;
import app.invitation.ui.ScaledTemplateAdapter;
import app.invitation2.DetailsClickHandler;
import app.invitation2.EditorCallback;
import app.text.AppUtils;
import app.text.PrefsManager;
import template.RenderRequest;
import ui.listeners.ClickDispatcher;

import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import com.alvaria.invitationcard.invitationmaker.util.WrapContentGridLayoutManager;

import java.util.ArrayList;

public final class BabyShowerTemplateView extends BaseInvitationFragment implements EditorCallback {

    /**
     * Static fields, shared by all instances; every buildView call overwrites them with freshly
     * built views, and the suppression silences the lint warning about static views holding a
     * Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout container, overlay;
    public static RelativeLayout scrim;

    /**
     * Entry numbers for the grid, only ever appended to in buildView.
     */
    public final ArrayList<Integer> pageNumbers = new ArrayList<>();
    /**
     * Render request the adapter uses for every entry, filled in buildView.
     */
    public RenderRequest config;

    public final RelativeLayout buildView() {
        initialize();
        MainActivity.instance.backHandler = this;
        // The bound is 17 here, so i + 1 yields 1 through 18: eighteen templates, two fewer than
        // the birthday list.
        for (int i = 0; i <= 17; i++) {
            pageNumbers.add(i + 1);
        }
        config = new RenderRequest(3);
        // Each category calls its own finder with its own fixed key; the result becomes the
        // request's data.
        config.data = dataSource.findBabyShower("456106");
        container = new RelativeLayout(context);
        // Explicit pixel size from screenWidth and screenHeight, not MATCH_PARENT.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        // Overlay
        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        overlay.setLayoutParams(overlayParams);
        overlay.setBackgroundColor(Color.parseColor("#AFAFAF"));
        overlay.setClickable(true);
        // Replaced at once by the preference check: the overlay ends VISIBLE when the preference
        // is false and GONE when it is true.
        overlay.setVisibility(View.INVISIBLE);
        if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_select_template)) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
        // Header Layout
        LinearLayout headerLayout = new LinearLayout(context);
        // Row height is screenHeight * 6 / 100, e.g. 1920 gives 115 px after the truncated 115.2.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 6 / 100);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setWeightSum(1f);
        // Left and right padding of 2% of the width, e.g. 720 * 2 / 100 = 14 px.
        headerLayout.setPadding(screenWidth * 2 / 100, 0, screenWidth * 2 / 100, 0);
        // Back Icon Padding
        int backIconPadding = androidx.activity.k_2.j(headerLayout, 16, "#", themeColor, screenHeight * 6 / 100, 15, 100);
        // Back Icon
        ImageView backIcon = new ImageView(context);
        // Square icon sized to the header height and rotated 180 degrees from the arrow drawable.
        DrawingHelper.setIconWithRotation(screenHeight * 6 / 100, screenHeight * 6 / 100, backIcon, R.drawable.arrow, 180f);
        // The same computed value pads the icon on all sides and the title on left and right.
        backIcon.setPadding(backIconPadding, backIconPadding, backIconPadding, backIconPadding);
        headerLayout.addView(backIcon);
        backIcon.setOnClickListener(DetailsClickHandler.ACTION_16);
        // Header Name
        TextView headerName = new TextView(context);
        // Width 0 with weight 1, against weight sum 1, lets the title fill whatever the icon and
        // filler leave.
        headerName.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        ));
        headerName.setText("Baby Shower " + context.getResources().getString(R.string.templates));
        AppUtils.styleLabel(headerName, 20, 0, "ffffff", null, 1);
        headerName.setGravity(Gravity.CENTER);
        headerName.setPadding(backIconPadding, 0, backIconPadding, 0);
        View fillerView = androidx.activity.k_2.l(headerLayout, headerName, context);
        // Square of the header height, matching the icon so the centred title is not pushed off
        // centre.
        fillerView.setLayoutParams(new LinearLayout.LayoutParams(screenHeight * 6 / 100,
                screenHeight * 6 / 100));
        headerLayout.addView(fillerView);
        overlay.addView(headerLayout);
        // Template Rv
        RecyclerView templateRv = new RecyclerView(context, null);
        LinearLayout.LayoutParams templateRvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        templateRvParams.gravity = Gravity.CENTER_HORIZONTAL;
        templateRv.setLayoutParams(templateRvParams);
        templateRv.setBackgroundColor(Color.parseColor("#AFAFAF"));
        // RecyclerView may skip a layout request when items change, on the promise that its own
        // size does not depend on them.
        templateRv.setHasFixedSize(true);
        // Same 6 / 100 ratio of screenHeight as the header row height.
        DrawingHelper.setProportionalMargins(screenHeight, 6, 100, templateRvParams, 0, 0, 0);
        overlay.addView(templateRv);
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
        layoutManager.i1(1);
        templateRv.setLayoutManager(layoutManager);
        // The label passed here matches the header text's prefix; the adapter also gets the screen
        // size and the loaded request.
        ScaledTemplateAdapter templateAdapter = new ScaledTemplateAdapter(context, context,
                pageNumbers, screenWidth, screenHeight, config, "Baby Shower");
        templateRv.setAdapter(templateAdapter);
        // Overlay takes child index 0 and the scrim index 1, so the scrim lies on top and, when
        // visible, intercepts clicks meant for the overlay.
        container.addView(overlay, 0);
        scrim = new RelativeLayout(context);
        RelativeLayout.LayoutParams scrimParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrim.setLayoutParams(scrimParams);
        scrim.setBackgroundColor(Color.TRANSPARENT);
        // Hidden and without layout space until shown; its click goes to a ClickDispatcher built
        // with this fragment and 20.
        scrim.setVisibility(View.GONE);
        scrim.setOnClickListener(new ClickDispatcher(this, 20));
        container.addView(scrim, 1);
        return container;
    }

    /**
     * Returns by calling navigateBack on the shared MainActivity instance.
     */
    @Override
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }
}
