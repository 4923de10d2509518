/*
 * Builds the dinner party template picker: a transparent root sized to the screen, holding a grey
 * overlay with a header and a grid of twenty numbered templates, plus a hidden scrim on top.
 * buildView calls initialize() before touching the inherited context, screen size, themeColor and
 * dataSource fields, and stores this fragment in MainActivity's backHandler before building views.
 * The overlay's visibility follows the select-template preference. The adapter renders entries
 * from the page list and a render request loaded for dinners, and onBack goes back a screen.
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

public final class DinnerPartyTemplateView extends BaseInvitationFragment implements EditorCallback {

    /**
     * Static and overwritten on each buildView call from any instance; the annotation silences
     * lint's warning about static views that hold a Context.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout container, overlay;
    public static RelativeLayout scrim;

    /**
     * Numbers the grid shows; buildView appends to the list without clearing it.
     */
    public final ArrayList<Integer> pageNumbers = new ArrayList<>();
    /**
     * One render request used by every grid entry, set up in buildView.
     */
    public RenderRequest config;

    public final RelativeLayout buildView() {
        initialize();
        MainActivity.instance.backHandler = this;
        // Loop from 0 to 19 adds 1 through 20, twenty entries in all.
        for (int i = 0; i <= 19; i++) {
            pageNumbers.add(i + 1);
        }
        config = new RenderRequest(3);
        // Dinner data comes from its own finder and fixed key and is attached to the request.
        config.data = dataSource.findDinner("456107");
        container = new RelativeLayout(context);
        // Pixel size taken from the inherited screen dimensions.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        // Overlay
        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        overlay.setLayoutParams(overlayParams);
        overlay.setBackgroundColor(Color.parseColor("#AFAFAF"));
        overlay.setClickable(true);
        // The state set next overrides this one: VISIBLE while the preference is false, GONE
        // otherwise.
        overlay.setVisibility(View.INVISIBLE);
        if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_select_template)) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
        // Header Layout
        LinearLayout headerLayout = new LinearLayout(context);
        // Header height of 6% of the screen, e.g. 1600 * 6 / 100 = 96 px.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 6 / 100);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setWeightSum(1f);
        // Horizontal padding of 2% of the width per side, e.g. 900 * 2 / 100 = 18 px.
        headerLayout.setPadding(screenWidth * 2 / 100, 0, screenWidth * 2 / 100, 0);
        // Back Icon Padding
        int backIconPadding = androidx.activity.k_2.j(headerLayout, 16, "#", themeColor, screenHeight * 6 / 100, 15, 100);
        // Back Icon
        ImageView backIcon = new ImageView(context);
        // The arrow is rotated 180 degrees and given the header height for both size arguments.
        DrawingHelper.setIconWithRotation(screenHeight * 6 / 100, screenHeight * 6 / 100, backIcon, R.drawable.arrow, 180f);
        backIcon.setPadding(backIconPadding, backIconPadding, backIconPadding, backIconPadding);
        headerLayout.addView(backIcon);
        // Code 1 of this package's listener, which reaches the same navigateBack call as every
        // other code.
        backIcon.setOnClickListener(ActionClickListener.ONE);
        // Header Name
        TextView headerName = new TextView(context);
        // The title takes the remaining width through weight 1 against the header's weight sum of
        // 1.
        headerName.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        ));
        // The visible title says "Dinner", while the adapter below receives the label "Dinner
        // Party".
        headerName.setText("Dinner " + context.getResources().getString(R.string.templates));
        AppUtils.styleLabel(headerName, 20, 0, "ffffff", null, 1);
        headerName.setGravity(Gravity.CENTER);
        headerName.setPadding(backIconPadding, 0, backIconPadding, 0);
        View fillerView = androidx.activity.k_2.l(headerLayout, headerName, context);
        // A square matching the back icon's size, so the title sits centred between two equal
        // ends.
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
        // RecyclerView is told its size does not change with the adapter, so item updates skip a
        // layout request.
        templateRv.setHasFixedSize(true);
        // The same 6 / 100 ratio as the header height.
        DrawingHelper.setProportionalMargins(screenHeight, 6, 100, templateRvParams, 0, 0, 0);
        overlay.addView(templateRv);
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
        layoutManager.i1(1);
        templateRv.setLayoutManager(layoutManager);
        // The adapter gets the context twice, the page list, screen size, config and the category
        // label.
        ScaledTemplateAdapter templateAdapter = new ScaledTemplateAdapter(context, context,
                pageNumbers, screenWidth, screenHeight, config, "Dinner Party");
        templateRv.setAdapter(templateAdapter);
        // The overlay occupies child index 0 and the scrim index 1, so the scrim sits above it and
        // catches clicks when visible.
        container.addView(overlay, 0);
        scrim = new RelativeLayout(context);
        RelativeLayout.LayoutParams scrimParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrim.setLayoutParams(scrimParams);
        scrim.setBackgroundColor(Color.TRANSPARENT);
        // Stays GONE until shown; clicks then go to a ClickDispatcher built with this fragment and
        // 22.
        scrim.setVisibility(View.GONE);
        scrim.setOnClickListener(new ClickDispatcher(this, 22));
        container.addView(scrim, 1);
        return container;
    }

    /**
     * Back simply calls navigateBack on the shared MainActivity instance.
     */
    @Override
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }
}
