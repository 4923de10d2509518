/*
 * Builds the birthday template picker: a transparent, screen-sized root containing a grey overlay
 * with a header and a grid of twenty numbered templates, and a hidden scrim above the overlay.
 * initialize() runs first, since the code after it reads inherited fields such as context, screen
 * size, themeColor and dataSource, and MainActivity's backHandler is set to this fragment before
 * views are made. The preference for template selection decides whether the overlay appears. The
 * grid adapter draws entries from the page list and a render request loaded for birthdays, and
 * onBack returns to the previous screen.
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

public final class BirthdayTemplateView extends BaseInvitationFragment implements EditorCallback {

    /**
     * One copy per class, not per fragment: a new buildView call discards the previous views held
     * here; the suppression is for lint's static-Context warning.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout container, overlay;
    public static RelativeLayout scrim;

    /**
     * Grid entry numbers; buildView adds to the list and does not clear it first.
     */
    public final ArrayList<Integer> pageNumbers = new ArrayList<>();
    /**
     * Request shared by all grid entries, created and filled in buildView.
     */
    public RenderRequest config;

    public final RelativeLayout buildView() {
        initialize();
        MainActivity.instance.backHandler = this;
        // i from 0 to 19 adds values 1 through 20, one per template.
        for (int i = 0; i <= 19; i++) {
            pageNumbers.add(i + 1);
        }
        config = new RenderRequest(3);
        // The finder and key are specific to this category; the returned data is attached to the
        // request.
        config.data = dataSource.findBirthday("456101");
        container = new RelativeLayout(context);
        // Fixed pixel dimensions from the inherited screen size.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        // Overlay
        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        overlay.setLayoutParams(overlayParams);
        overlay.setBackgroundColor(Color.parseColor("#AFAFAF"));
        overlay.setClickable(true);
        // The preference check below decides the real state: VISIBLE if false, GONE if true, so
        // INVISIBLE never lasts.
        overlay.setVisibility(View.INVISIBLE);
        if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_select_template)) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
        // Header Layout
        LinearLayout headerLayout = new LinearLayout(context);
        // 6% of the screen height, e.g. 2400 * 6 / 100 = 144 px.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 6 / 100);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setWeightSum(1f);
        // 2% of the width per side, e.g. 1440 * 2 / 100 = 28 px, truncated from 28.8.
        headerLayout.setPadding(screenWidth * 2 / 100, 0, screenWidth * 2 / 100, 0);
        // Back Icon Padding
        int backIconPadding = androidx.activity.k_2.j(headerLayout, 16, "#", themeColor, screenHeight * 6 / 100, 15, 100);
        // Back Icon
        ImageView backIcon = new ImageView(context);
        // Arrow drawable turned 180 degrees in a square the height of the header.
        DrawingHelper.setIconWithRotation(screenHeight * 6 / 100, screenHeight * 6 / 100, backIcon, R.drawable.arrow, 180f);
        backIcon.setPadding(backIconPadding, backIconPadding, backIconPadding, backIconPadding);
        headerLayout.addView(backIcon);
        // Uses this package's shared listener with code 0, which calls
        // MainActivity.instance.navigateBack(), the same as onBack below.
        backIcon.setOnClickListener(ActionClickListener.ZERO);
        // Header Name
        TextView headerName = new TextView(context);
        // Zero base width and weight 1 of the header's sum of 1 hand the title all leftover width.
        headerName.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        ));
        headerName.setText("Birthday " + context.getResources().getString(R.string.templates));
        AppUtils.styleLabel(headerName, 20, 0, "ffffff", null, 1);
        headerName.setGravity(Gravity.CENTER);
        headerName.setPadding(backIconPadding, 0, backIconPadding, 0);
        View fillerView = androidx.activity.k_2.l(headerLayout, headerName, context);
        // Sized like the back icon so both ends are equal and the title stays centred.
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
        // Item changes will not make RecyclerView request a fresh layout of itself.
        templateRv.setHasFixedSize(true);
        // Same 6 / 100 ratio as the header height.
        DrawingHelper.setProportionalMargins(screenHeight, 6, 100, templateRvParams, 0, 0, 0);
        overlay.addView(templateRv);
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
        layoutManager.i1(1);
        templateRv.setLayoutManager(layoutManager);
        // Label "Birthday" matches the header prefix; the adapter also receives the context twice,
        // the page list, screen size and config.
        ScaledTemplateAdapter templateAdapter = new ScaledTemplateAdapter(context, context,
                pageNumbers, screenWidth, screenHeight, config, "Birthday");
        templateRv.setAdapter(templateAdapter);
        // Index 0 for the overlay and 1 for the scrim keeps the scrim on top, where a visible
        // scrim takes clicks first.
        container.addView(overlay, 0);
        scrim = new RelativeLayout(context);
        RelativeLayout.LayoutParams scrimParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrim.setLayoutParams(scrimParams);
        scrim.setBackgroundColor(Color.TRANSPARENT);
        // Gone until shown; clicks then reach a ClickDispatcher built with this fragment and 21.
        scrim.setVisibility(View.GONE);
        scrim.setOnClickListener(new ClickDispatcher(this, 21));
        container.addView(scrim, 1);
        return container;
    }

    /**
     * The back action is a direct call to navigateBack on MainActivity's shared instance.
     */
    @Override
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }

}
