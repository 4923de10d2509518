/*
 * Builds the screen where the user picks an anniversary template: a full-screen transparent
 * container holding a grey overlay with a header row and a grid of numbered template entries, plus
 * a hidden scrim layered above it. The inherited fields context, screenWidth, screenHeight,
 * themeColor and dataSource are read only after initialize() runs, and the fragment is stored in
 * MainActivity's backHandler before any view exists. The overlay shows only while the
 * select-template preference is false. The grid's adapter receives the page numbers, the screen
 * size and a render request loaded for this category, and onBack just navigates back.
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
import app.invitation.actions.ActionClickListener;
import app.invitation.ui.ScaledTemplateAdapter;
import app.invitation2.EditorCallback;
import app.text.AppUtils;
import app.text.PrefsManager;
import details.DetailsClickListener;
import template.RenderRequest;

import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import com.alvaria.invitationcard.invitationmaker.util.WrapContentGridLayoutManager;

import java.util.ArrayList;

public final class AnniversaryTemplateView extends BaseInvitationFragment implements EditorCallback {

    /**
     * Static, so each buildView call, on any instance, replaces the views stored by an earlier
     * build; the lint suppression covers keeping Context-bearing views in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout container, overlay;
    public static RelativeLayout scrim;

    /**
     * Numbers handed to the adapter; buildView appends to this list and never clears it.
     */
    public final ArrayList<Integer> pageNumbers = new ArrayList<>();
    /**
     * Render request passed to the adapter, built with 3 and given its data from the data source
     * in buildView.
     */
    public RenderRequest config;

    public final RelativeLayout buildView() {
        initialize();
        MainActivity.instance.backHandler = this;
        // i runs 0 to 19 and adds i + 1, so the grid lists entries 1 through 20.
        for (int i = 0; i <= 19; i++) {
            pageNumbers.add(i + 1);
        }
        config = new RenderRequest(3);
        // The lookup key is fixed for this category; each template view passes its own key to its
        // own finder.
        config.data = dataSource.findAnniversary("456103");
        container = new RelativeLayout(context);
        // Sized in pixels to the inherited screen width and height rather than MATCH_PARENT.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        //Overlay
        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        overlay.setLayoutParams(overlayParams);
        overlay.setBackgroundColor(Color.parseColor("#AFAFAF"));
        overlay.setClickable(true);
        // This state is overwritten just below: VISIBLE when the preference is false, GONE, taking
        // no space or touches, when it is true.
        overlay.setVisibility(View.INVISIBLE);
        if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_select_template)) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams headerParams;
        // Header Layout
        LinearLayout headerLayout = new LinearLayout(context);
        // Header height is 6% of the screen, e.g. 2000 * 6 / 100 = 120 px; integer division
        // truncates, so 1999 gives 119.
        headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight * 6 / 100);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setWeightSum(1f);
        // Side padding is 2% of the width, e.g. 1080 * 2 / 100 = 21 px after truncating 21.6.
        headerLayout.setPadding(screenWidth * 2 / 100, 0, screenWidth * 2 / 100, 0);
        // Back Icon Padding
        int backIconPadding = androidx.activity.k_2.j(headerLayout, 16, "#", themeColor, screenHeight * 6 / 100, 15, 100);
        // Back Icon
        ImageView backIcon = new ImageView(context);
        // The arrow drawable is rotated 180 degrees, and both size arguments equal the header
        // height, giving a square cell at the row's start.
        DrawingHelper.setIconWithRotation(screenHeight * 6 / 100, screenHeight * 6 / 100, backIcon, R.drawable.arrow, 180f);
        // The int returned by the header call above is reused as even padding on the icon and as
        // horizontal padding on the title.
        backIcon.setPadding(backIconPadding, backIconPadding, backIconPadding, backIconPadding);
        headerLayout.addView(backIcon);
        // The back arrow and the scrim get different listener types: the scrim's
        // ActionClickListener comes from app.invitation.actions, not the same-named class in this
        // package.
        backIcon.setOnClickListener(DetailsClickListener.navigateBackE);
        // Header Name
        TextView headerName = new TextView(context);
        // Zero width with weight 1 against the header's weight sum of 1 gives the title all the
        // width left after the icon and filler.
        headerName.setLayoutParams(new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        headerName.setText("Anniversary " + context.getResources().getString(R.string.templates));
        AppUtils.styleLabel(headerName, 20, 0, "ffffff", null, 1);
        headerName.setGravity(Gravity.CENTER);
        headerName.setPadding(backIconPadding, 0, backIconPadding, 0);
        View fillerView = androidx.activity.k_2.l(headerLayout, headerName, context);
        // The filler gets the same square size as the back icon, so the weighted title sits
        // centred between equal-width ends.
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
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates need
        // not request a new layout of the list.
        templateRv.setHasFixedSize(true);
        // Uses the same 6 / 100 ratio of screenHeight as the header height.
        DrawingHelper.setProportionalMargins(screenHeight, 6, 100, templateRvParams, 0, 0, 0);
        overlay.addView(templateRv);
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
        layoutManager.i1(1);
        templateRv.setLayoutManager(layoutManager);
        // The adapter gets the context twice, the page numbers, screen size, the loaded render
        // request and the category label.
        ScaledTemplateAdapter templateAdapter = new ScaledTemplateAdapter(context, context,
                pageNumbers, screenWidth, screenHeight, config, "Anniversary");
        templateRv.setAdapter(templateAdapter);
        // Child order matters: overlay at index 0, scrim at index 1, so the scrim draws above the
        // overlay and, once shown, receives touches first.
        container.addView(overlay, 0);
        scrim = new RelativeLayout(context);
        RelativeLayout.LayoutParams scrimParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrim.setLayoutParams(scrimParams);
        scrim.setBackgroundColor(Color.TRANSPARENT);
        // Starts GONE, so it covers nothing and takes no clicks until shown.
        scrim.setVisibility(View.GONE);
        scrim.setOnClickListener(new ActionClickListener(this, 18));
        container.addView(scrim, 1);
        return container;
    }

    /**
     * Back handling for this screen is a single call to navigateBack on MainActivity's shared
     * instance.
     */
    @Override
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }
}
