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
import app.invitation.ui.ScaledTemplateAdapter;
import app.invitation2.EditorCallback;
import app.text.PrefsManager;
import app.text.AppUtils;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import com.alvaria.invitationcard.invitationmaker.util.WrapContentGridLayoutManager;
import app.invitation.actions.ActionClickListener;
import details.DetailsClickListener;
import template.RenderRequest;

import java.util.ArrayList;

public final class FarewellTemplatesScreen extends BaseInvitationFragment implements EditorCallback {

    /**
     * Static, so every buildView call replaces the panel that other code reads. The annotation
     * silences lint's static-view warning.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout container;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout templatePanel;
    /**
     * Static and null until buildView runs. It starts GONE and sits above the panel in container.
     */
    public static RelativeLayout clickShield;
    public RenderRequest selector;
    /**
     * Filled with 1 to 20 by buildView, which never clears it. Calling buildView twice on one
     * instance gives 40 entries, each id appearing twice.
     */
    public final ArrayList<Integer> ids = new ArrayList<>();

    /**
     * Hands the back action to the activity's navigateBack(). Nothing in this screen changes.
     */
    @Override
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }

    public final RelativeLayout buildView() {
        // Must come before the inherited context, screen sizes, dataSource and themeColor are read
        // below.
        initialize();
        MainActivity.instance.backHandler = this;
        for (int i = 1; i <= 20; i++) {
            ids.add(i);
        }
        // Data for the request is filled on the next line from a lookup with a fixed key, and the
        // same object is later passed to the adapter.
        selector = new RenderRequest(3);
        selector.data = dataSource.findFarewell("456108");
        container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        templatePanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        templatePanel.setLayoutParams(panelParams);
        templatePanel.setBackgroundColor(Color.parseColor("#AFAFAF"));
        templatePanel.setClickable(true);
        // This INVISIBLE value is always overwritten just below. If the preference is false the
        // panel shows; if true it is GONE and takes no layout space.
        templatePanel.setVisibility(View.INVISIBLE);
        if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_select_template)) {
            templatePanel.setVisibility(View.VISIBLE);
        } else {
            templatePanel.setVisibility(View.GONE);
        }
        // Header bar: back arrow, title and a square spacer
        int sidePadding = screenWidth * 2 / 100;
        LinearLayout header = new LinearLayout(context);
        // Integer math truncates. With a 1080x1920 screen, sidePadding is 21 pixels and
        // headerHeight is 1920*6/100 = 115 pixels.
        int headerHeight = screenHeight * 6 / 100;
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        // The title is the only weighted child, so it fills the gap between the square arrow and
        // the square spacer and stays centred.
        header.setWeightSum(1f);
        header.setPadding(sidePadding, 0, sidePadding, 0);
        // The returned int is used as the padding for both the arrow and the title.
        int iconPadding = androidx.activity.k_2.j(header, 16, "#", themeColor, headerHeight, 15, 100);
        ImageView backArrow = new ImageView(context);
        DrawingHelper.setIconWithRotation(headerHeight, headerHeight, backArrow, R.drawable.arrow, 180f);
        backArrow.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        header.addView(backArrow);
        // The arrow gets a static listener from DetailsClickListener rather than this screen's
        // onBack.
        backArrow.setOnClickListener(DetailsClickListener.navigateBackK);
        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        title.setText("Farewell " + context.getResources().getString(R.string.templates));
        AppUtils.styleLabel(title, 20, 0, "ffffff", null, 1);
        title.setGravity(Gravity.CENTER);
        title.setPadding(iconPadding, 0, iconPadding, 0);
        View spacer = androidx.activity.k_2.l(header, title, context);
        spacer.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        header.addView(spacer);
        templatePanel.addView(header);
        RecyclerView recycler = new RecyclerView(context, null);
        LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        recyclerParams.gravity = Gravity.CENTER_HORIZONTAL;
        recycler.setLayoutParams(recyclerParams);
        recycler.setBackgroundColor(Color.parseColor("#AFAFAF"));
        // RecyclerView may skip re-measuring itself when adapter contents change, since its size
        // is declared fixed.
        recycler.setHasFixedSize(true);
        // Uses the 6/100 ratio of screenHeight that also sizes the header; on a 1920-pixel screen
        // that is 115 pixels.
        DrawingHelper.setProportionalMargins(screenHeight, 6, 100, recyclerParams, 0, 0, 0);
        templatePanel.addView(recycler);
        // A two-column grid, so 20 ids give 10 rows.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
        layoutManager.i1(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        ScaledTemplateAdapter adapter = new ScaledTemplateAdapter(context, context, ids, screenWidth, screenHeight, selector, "Farewell Party");
        recycler.setAdapter(adapter);
        // Index 0 keeps the panel underneath the shield that is added next at index 1.
        container.addView(templatePanel, 0);
        // Transparent full-screen layer, hidden until needed
        clickShield = new RelativeLayout(context);
        RelativeLayout.LayoutParams shieldParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clickShield.setLayoutParams(shieldParams);
        clickShield.setBackgroundColor(Color.TRANSPARENT);
        clickShield.setVisibility(View.GONE);
        // While GONE the shield takes no taps. When shown, it covers the screen, and taps go to a
        // listener built with this screen and the code 19.
        clickShield.setOnClickListener(new ActionClickListener(this, 19));
        container.addView(clickShield, 1);
        return container;
    }
}
