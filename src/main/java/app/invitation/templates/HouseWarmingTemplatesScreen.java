/*
 * Builds a full-screen picker listing 18 House Warming templates in a two-column grid. buildView
 * creates a root RelativeLayout with a grey template panel (header and RecyclerView) at index 0
 * and a transparent click shield at index 1, and stores all three in static fields, so other code
 * reaches the latest build. The adapter gets the ids, the screen size, a RenderRequest whose data
 * comes from a fixed-key data source lookup, and the label "House Warming". buildView also sets
 * this screen as the activity's back handler, and onBack passes the back action to MainActivity.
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
import app.invitation.ui.ScaledTemplateAdapter;
import app.invitation2.EditorCallback;
import app.text.PrefsManager;
import app.text.AppUtils;
import com.alvaria.invitationcard.invitationmaker.BaseInvitationFragment;
import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;
import com.alvaria.invitationcard.invitationmaker.util.WrapContentGridLayoutManager;
import template.RenderRequest;
import ui.listeners.ClickDispatcher;

import java.util.ArrayList;

public final class HouseWarmingTemplatesScreen extends BaseInvitationFragment implements EditorCallback {

    /**
     * Static, so it is replaced on every buildView call and shared with any code that reads it.
     * The annotation silences lint's static-view warning.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout container;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout templatePanel;
    /**
     * Null until buildView runs. It starts GONE and is the top layer of container.
     */
    public static RelativeLayout clickShield;
    public RenderRequest selector;
    /**
     * buildView adds 1 to 18 without clearing first, so repeated calls on one instance grow the
     * list with duplicates.
     */
    public final ArrayList<Integer> ids = new ArrayList<>();

    /**
     * Passes straight through to the activity's navigateBack(). This screen's fields are left
     * untouched.
     */
    @Override
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }

    public final RelativeLayout buildView() {
        // Has to run before context, screenWidth, screenHeight, dataSource and themeColor are read
        // below.
        initialize();
        MainActivity.instance.backHandler = this;
        for (int i = 1; i <= 18; i++) {
            ids.add(i);
        }
        // Its data field is set on the next line, before the adapter is built with this request.
        selector = new RenderRequest(3);
        selector.data = dataSource.findValentine("456110");
        container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        templatePanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        templatePanel.setLayoutParams(panelParams);
        templatePanel.setBackgroundColor(Color.parseColor("#AFAFAF"));
        templatePanel.setClickable(true);
        // Overwritten at once: the preference check below always leaves VISIBLE (preference false)
        // or GONE (preference true).
        templatePanel.setVisibility(View.INVISIBLE);
        if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_select_template)) {
            templatePanel.setVisibility(View.VISIBLE);
        } else {
            templatePanel.setVisibility(View.GONE);
        }
        // Header bar: back arrow, title and a square spacer
        int sidePadding = screenWidth * 2 / 100;
        LinearLayout header = new LinearLayout(context);
        // Truncating integer percentages: 1920*6/100 gives a 115-pixel header, and 1080*2/100
        // gives 21-pixel side padding.
        int headerHeight = screenHeight * 6 / 100;
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        // The weighted title fills the width between the headerHeight-square arrow and spacer,
        // which keeps it centred.
        header.setWeightSum(1f);
        header.setPadding(sidePadding, 0, sidePadding, 0);
        // The int returned here pads both the back arrow and the title.
        int iconPadding = androidx.activity.k_2.j(header, 16, "#", themeColor, headerHeight, 15, 100);
        ImageView backArrow = new ImageView(context);
        DrawingHelper.setIconWithRotation(headerHeight, headerHeight, backArrow, R.drawable.arrow, 180f);
        backArrow.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        header.addView(backArrow);
        // A shared static listener handles the arrow, not this screen's onBack.
        backArrow.setOnClickListener(ActionClickListener.THREE);
        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        title.setText("House Warming " + context.getResources().getString(R.string.templates));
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
        // Declares that adapter changes never change the RecyclerView's own size, so it does not
        // re-measure itself.
        recycler.setHasFixedSize(true);
        // Uses the same 6/100 share of screenHeight as the header, for example 115 pixels on a
        // 1920-pixel screen.
        DrawingHelper.setProportionalMargins(screenHeight, 6, 100, recyclerParams, 0, 0, 0);
        templatePanel.addView(recycler);
        // Two columns, so 18 ids make 9 rows.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
        layoutManager.i1(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        ScaledTemplateAdapter adapter = new ScaledTemplateAdapter(context, context, ids, screenWidth, screenHeight, selector, "House Warming");
        recycler.setAdapter(adapter);
        // Index 0 places the panel under the shield, which is added at index 1.
        container.addView(templatePanel, 0);
        // Transparent full-screen layer, hidden until needed
        clickShield = new RelativeLayout(context);
        RelativeLayout.LayoutParams shieldParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clickShield.setLayoutParams(shieldParams);
        clickShield.setBackgroundColor(Color.TRANSPARENT);
        clickShield.setVisibility(View.GONE);
        // While GONE the shield takes no taps. Once visible, it covers the screen, and its
        // listener carries this screen and the code 24.
        clickShield.setOnClickListener(new ClickDispatcher(this, 24));
        container.addView(clickShield, 1);
        return container;
    }
}
