/*
 * Builds the wedding template picker as a view tree. A transparent container holds a grey panel (a
 * header plus a two-column grid of templates 1 to 16) at child index 0 and a transparent
 * full-screen layer at index 1 above it. buildView sets this object as MainActivity's back
 * handler, so a back press reaches onBack and navigates back. The container, panel and layer are
 * kept in static fields, which each buildView call replaces.
 */
package app.invitation.templates;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import template.RenderRequest;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import com.alvaria.invitationcard.invitationmaker.util.WrapContentGridLayoutManager;

import java.util.ArrayList;

/**
 * Full-screen picker that lists wedding templates in a two-column grid, with a transparent tap
 * layer stacked above the list.
 */
public final class ShareMenuD extends BaseInvitationFragment implements EditorCallback {

    /**
     * Static, so the views stay reachable after this object is gone, until the next buildView
     * overwrites them.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout container;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout templatePanel;
    public static RelativeLayout clickShield;
    public RenderRequest selector;
    /**
     * Template numbers for the adapter; buildView appends 1 to 16 without clearing, so a second
     * call on the same object leaves 32 entries.
     */
    public final ArrayList<Integer> ids = new ArrayList<>();

    @Override
    public final void onBack() {
        // Back leaves this screen.
        MainActivity.instance.navigateBack();
    }

    public final RelativeLayout buildView() {
        // Runs before context, screenWidth and screenHeight are read below.
        initialize();
        // MainActivity passes back presses to backHandler, so from here on back calls onBack.
        MainActivity.instance.backHandler = this;
        for (int i = 1; i <= 16; i++) {
            ids.add(i);
        }
        // Type 3 makes this a render request; its data is the wedding record that findWedding
        // returns for key "456102", and the adapter receives the whole request.
        selector = new RenderRequest(3);
        selector.data = dataSource.findWedding("456102");
        container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        templatePanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        templatePanel.setLayoutParams(panelParams);
        templatePanel.setBackgroundColor(Color.parseColor("#AFAFAF"));
        templatePanel.setClickable(true);
        templatePanel.setVisibility(View.INVISIBLE);
        // The panel shows only while the pref is false; otherwise GONE takes it out of layout,
        // leaving only the layer above, which also starts GONE.
        if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_select_template)) {
            templatePanel.setVisibility(View.VISIBLE);
        } else {
            templatePanel.setVisibility(View.GONE);
        }
        // Header bar: back arrow, title and a square spacer
        int sidePadding = screenWidth * 2 / 100;
        LinearLayout header = new LinearLayout(context);
        int headerHeight = screenHeight * 6 / 100;
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        header.setWeightSum(1f);
        header.setPadding(sidePadding, 0, sidePadding, 0);
        int iconPadding = androidx.activity.k_2.j(header, 16, "#", themeColor, headerHeight, 15, 100);
        ImageView backArrow = new ImageView(context);
        // The arrow is a headerHeight square turned 180 degrees.
        DrawingHelper.setIconWithRotation(headerHeight, headerHeight, backArrow, R.drawable.arrow, 180f);
        backArrow.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        header.addView(backArrow);
        backArrow.setOnClickListener(app.invitation.templates.ActionClickListener.ZERO);
        TextView title = new TextView(context);
        // Zero width with weight 1 gives the title all width left between the arrow and the
        // spacer.
        title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        title.setText("Wedding " + context.getResources().getString(R.string.templates));
        AppUtils.styleLabel(title, 20, 0, "ffffff", null, 1);
        title.setGravity(Gravity.CENTER);
        title.setPadding(iconPadding, 0, iconPadding, 0);
        View spacer = androidx.activity.k_2.l(header, title, context);
        // The spacer is the same square as the arrow, so the title is centred on the screen.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        header.addView(spacer);
        templatePanel.addView(header);
        RecyclerView recycler = new RecyclerView(context, null);
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        recyclerParams.gravity = Gravity.CENTER_HORIZONTAL;
        recycler.setLayoutParams(recyclerParams);
        recycler.setBackgroundColor(Color.parseColor("#AFAFAF"));
        recycler.setHasFixedSize(true);
        DrawingHelper.setProportionalMargins(screenHeight, 6, 100, recyclerParams, 0, 0, 0);
        templatePanel.addView(recycler);
        // Two columns, so the 16 ids fill 8 rows.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
        layoutManager.i1(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // "Wedding" is the category label passed to the adapter.
        ScaledTemplateAdapter adapter = new ScaledTemplateAdapter(context, context, ids, screenWidth, screenHeight, selector, "Wedding");
        recycler.setAdapter(adapter);
        // Index 0 puts the panel beneath the layer added at index 1.
        container.addView(templatePanel, 0);
        // Transparent full-screen layer, hidden until needed
        clickShield = new RelativeLayout(context);
        RelativeLayout.LayoutParams shieldParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clickShield.setLayoutParams(shieldParams);
        clickShield.setBackgroundColor(Color.TRANSPARENT);
        clickShield.setVisibility(View.GONE);
        // Once made VISIBLE, this layer fills the container above the panel and receives taps
        // before the list does.
        clickShield.setOnClickListener(new ActionClickListener(this, 21));
        container.addView(clickShield, 1);
        return container;
    }
}
