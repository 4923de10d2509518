/*
 * Builds a full-screen picker showing 18 New Year templates in a two-column grid. buildView puts a
 * grey template panel (header bar and RecyclerView) at index 0 of a root RelativeLayout and a
 * transparent click shield at index 1, and keeps all three in static fields that the next build
 * overwrites. The adapter receives the ids, the screen size, a RenderRequest filled from a
 * fixed-key data source lookup, and the label "New Year Party". buildView also registers this
 * screen as the activity's back handler, and onBack hands back navigation to MainActivity.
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

public final class NewYearTemplatesScreen extends BaseInvitationFragment implements EditorCallback {

    /**
     * Static, so every build replaces the panel seen by all readers. The annotation silences the
     * lint warning about views in static fields.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout container;
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout templatePanel;
    /**
     * Null until the first build. It starts GONE and is always the top child of container.
     */
    public static RelativeLayout clickShield;
    public RenderRequest selector;
    /**
     * Each buildView call appends 1 to 18 and never clears the list, so a second call leaves 36
     * entries.
     */
    public final ArrayList<Integer> ids = new ArrayList<>();

    /**
     * Forwards straight to the activity's navigateBack(). It reads and changes no state of this
     * screen.
     */
    @Override
    public final void onBack() {
        MainActivity.instance.navigateBack();
    }

    public final RelativeLayout buildView() {
        // Runs first, because the inherited context, screen sizes, dataSource and themeColor are
        // used below.
        initialize();
        MainActivity.instance.backHandler = this;
        for (int i = 1; i <= 18; i++) {
            ids.add(i);
        }
        // Data is attached on the next line from a fixed-key lookup, before this same request is
        // handed to the adapter.
        selector = new RenderRequest(3);
        selector.data = dataSource.findNewYear("456109");
        container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        templatePanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        templatePanel.setLayoutParams(panelParams);
        templatePanel.setBackgroundColor(Color.parseColor("#AFAFAF"));
        templatePanel.setClickable(true);
        // Never the final state: the branch below sets VISIBLE when the preference is false and
        // GONE when it is true.
        templatePanel.setVisibility(View.INVISIBLE);
        if (!PrefsManager.getInstance2().getBooleanPref(R.string.pref_is_select_template)) {
            templatePanel.setVisibility(View.VISIBLE);
        } else {
            templatePanel.setVisibility(View.GONE);
        }
        // Header bar: back arrow, title and a square spacer
        int sidePadding = screenWidth * 2 / 100;
        LinearLayout header = new LinearLayout(context);
        // Integer division truncates. For a 1080x1920 screen, sidePadding is 21 pixels and
        // headerHeight is 115 pixels.
        int headerHeight = screenHeight * 6 / 100;
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        // The title alone carries weight, so it takes the width left between two headerHeight
        // squares and stays centred.
        header.setWeightSum(1f);
        header.setPadding(sidePadding, 0, sidePadding, 0);
        // The returned int becomes the padding for both the arrow and the title.
        int iconPadding = androidx.activity.k_2.j(header, 16, "#", themeColor, headerHeight, 15, 100);
        ImageView backArrow = new ImageView(context);
        DrawingHelper.setIconWithRotation(headerHeight, headerHeight, backArrow, R.drawable.arrow, 180f);
        backArrow.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        header.addView(backArrow);
        // The arrow relies on a shared static listener, not on onBack.
        backArrow.setOnClickListener(ActionClickListener.FOUR);
        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        title.setText("New Year " + context.getResources().getString(R.string.templates));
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
        // A fixed size lets RecyclerView avoid re-measuring itself when adapter data changes.
        recycler.setHasFixedSize(true);
        // Reuses the 6/100 ratio of screenHeight from the header height, for example 115 pixels at
        // a height of 1920.
        DrawingHelper.setProportionalMargins(screenHeight, 6, 100, recyclerParams, 0, 0, 0);
        templatePanel.addView(recycler);
        // With two columns, the 18 ids fill 9 rows.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
        layoutManager.i1(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        ScaledTemplateAdapter adapter = new ScaledTemplateAdapter(context, context, ids, screenWidth, screenHeight, selector, "New Year Party");
        recycler.setAdapter(adapter);
        // Index 0 keeps the panel beneath the shield that is added at index 1.
        container.addView(templatePanel, 0);
        // Transparent full-screen layer, hidden until needed
        clickShield = new RelativeLayout(context);
        RelativeLayout.LayoutParams shieldParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clickShield.setLayoutParams(shieldParams);
        clickShield.setBackgroundColor(Color.TRANSPARENT);
        clickShield.setVisibility(View.GONE);
        // While GONE the shield takes no taps. Made visible, it covers the screen, and its
        // listener holds this screen and the code 25.
        clickShield.setOnClickListener(new ClickDispatcher(this, 25));
        container.addView(clickShield, 1);
        return container;
    }
}
