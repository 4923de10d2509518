package app.invitation.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.invitationcard.invitationmaker.R;
import com.alvaria.invitationcard.invitationmaker.util.WrapContentGridLayoutManager;

import app.invitation.templates.AnniversaryTemplateView;
import app.invitation.templates.BabyShowerTemplateView;
import app.invitation.templates.BirthdayTemplateView;
import app.invitation.templates.DinnerPartyTemplateView;
import app.invitation.templates.EngagementTemplatesScreen;
import app.invitation.templates.FarewellTemplatesScreen;
import app.invitation.templates.HouseWarmingTemplatesScreen;
import app.invitation.templates.NewYearTemplatesScreen;
import app.invitation.templates.PartyTemplatesScreen;
import app.invitation.templates.ShareMenuD;
import app.text.AppUtils;
import template.RenderRequest;

import java.util.ArrayList;

/**
 * Outer RecyclerView adapter — one row per category. Each row = title bar
 * (category name + "See All" label) + horizontal {@link TemplateAdapter2}
 * carousel of 16 templates.
 *
 * <p>The {@link #numbers} list (1..16) is shared by every category's nested
 * {@link TemplateAdapter2}; the per-category difference is the {@code category}
 * string passed into each nested adapter, which routes click handlers.</p>
 *
 * <p>Tapping "See All" on a row opens that category's template screen via
 * the {@link CategoryViewHolder} click listener.</p>
 */
public final class CategoryAdapter extends RecyclerView.d_2 {

    public final Context context;
    /** Outer Activity ref — passed to nested {@link TemplateAdapter2} instances. */
    public final Activity activity;
    /** List of category names — drives {@link #a()}. */
    public final ArrayList<String> categories;
    /** Shared number list (1..16) handed to every nested {@link TemplateAdapter2}. */
    public final ArrayList<Integer> numbers = new ArrayList<>();
    /** Pixel screen width — used by row layout + nested adapter scaling. */
    public final int screenWidth;
    /** Typeface for the row labels; always null here. */
    public final Typeface typeface;
    /** Render callback forwarded to nested adapters. */
    public final RenderRequest callback;

    /**
     * @param context    host Context
     * @param activity   outer Activity ref — forwarded to nested adapters
     * @param categories list of category names
     * @param screenWidth pixel screen width
     * @param callback   render callback forwarded to nested adapters
     */
    public CategoryAdapter(Context context, Activity activity, ArrayList categories, int screenWidth, RenderRequest callback) {
        this.context = context;
        this.activity = activity;
        // Raw list: elements must be Strings, since d calls toUpperCase on them and the click
        // switch compares them to case labels.
        this.categories = categories;
        this.screenWidth = screenWidth;
        this.callback = callback;
        // Null is passed straight to styleLabel for both row labels.
        this.typeface = null;
        // Fills 1..16 once; every nested TemplateAdapter2 keeps this same list instance, so
        // changing it changes every row.
        for (int iCount = 1; iCount <= 16; iCount++) {
            numbers.add(iCount);
        }
    }

    /** @return number of categories (= rows). */
    @Override
    public int a() {
        return categories.size();
    }

    // ────────── Cell construction ──────────

    /**
     * Builds a vertical row programmatically:
     * <pre>
     * [vertical]
     *   [HORIZONTAL weight-sum 1]
     *     [TextView weight 1:    title]
     *     [TextView weight 1:    "See All"]
     *   [RecyclerView]                       // hosts the nested {@link TemplateAdapter2}
     * </pre>
     * Only "See All" is clickable (see {@link CategoryViewHolder}).
     */
    @Override
    public RecyclerView.z_2 e(ViewGroup parent) {
        LinearLayout root = new LinearLayout(context);

        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);

        // Title bar is 8% of screenWidth tall, e.g. 86 px for 1080 px.
        titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth * 8) / 100));
        titleBar.setGravity(Gravity.BOTTOM);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setWeightSum(1f);
        root.addView(titleBar);

        // gap is 2% of width: 1080 px gives 21, so the title gets 31 px left padding and 21 px
        // right.
        int gap = (screenWidth * 2) / 100;
        TextView titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth * 8) / 100, 1f));
        titleText.setGravity(Gravity.BOTTOM);
        titleText.setPadding((gap * 3) / 2, 0, gap, 0);
        AppUtils.styleLabel(titleText, Typeface.NORMAL, 15, "000000", typeface, Gravity.NO_GRAVITY);

        // Titles may wrap to two lines within the fixed-height bar.
        titleText.setMaxLines(2);
        titleText.setBackgroundColor(Color.TRANSPARENT);
        titleBar.addView(titleText);

        TextView seeAll = new TextView(context);
        seeAll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (screenWidth * 8) / 100, 1f));
        seeAll.setGravity(Gravity.BOTTOM);
        seeAll.setText(context.getResources().getString(R.string.see_all));
        seeAll.setPadding(0, 0, gap, 0);
        AppUtils.styleLabel(seeAll, Typeface.NORMAL, 11, "000000", typeface, Gravity.NO_GRAVITY);
        titleBar.addView(seeAll);

        RecyclerView templateList = new RecyclerView(context, null);

        LinearLayout.LayoutParams rvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rvLp.setMargins(0, 0, 0, 0);
        templateList.setLayoutParams(rvLp);

        templateList.setBackgroundColor(Color.parseColor("#80000000"));   // semi-transparent dim
        root.addView(templateList);

        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 1);

        layoutManager.i1(LinearLayoutManager.HORIZONTAL);
        templateList.setLayoutManager(layoutManager);
        return new CategoryViewHolder(root);
    }

    // ────────── Bind ──────────

    /** Sets the row title (upper-cased category name), gives the nested RecyclerView a fresh {@link TemplateAdapter2}, and tags the "See All" view so its click listener can route by category. */
    @Override
    public void d(RecyclerView.z_2 viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        int pos = holder.e();
        // Null list or an out-of-range position leaves the row as it was.
        if (categories == null || pos < 0 || pos >= categories.size()) return;

        // toUpperCase without an argument follows the device's default locale.
        holder.titleView.setText(categories.get(pos).toUpperCase());
        // A new TemplateAdapter2 is made on every bind, which also calls initCache on the shared
        // cache each time.
        holder.templateList.setAdapter(new TemplateAdapter2(context, activity, numbers, screenWidth, callback, categories.get(pos)));
        holder.templateList.setHasFixedSize(true);

        // Keyed tags need a resource id as key; onClick reads the same key, and the raw (not
        // upper-cased) name is stored so it matches the case labels.
        holder.seeAllView.setTag(R.string.TAG_CATEGORY, categories.get(pos));
    }

    /**
     * Outer view-holder + click listener — pre-resolves the title TextView,
     * the "See All" TextView, and the inner RecyclerView refs from the
     * programmatic row structure. The "See All" click routes by category
     * name → opens that category's {@code buildView()} screen.
     */
    public static final class CategoryViewHolder extends RecyclerView.z_2 implements View.OnClickListener {
        /** Title TextView (child index 0 of {@code [vertical]child[0]}). */
        public TextView titleView;
        /** "See All" TextView (child index 1 of {@code [vertical]child[0]}) — gets the click listener. */
        public TextView seeAllView;
        /** Nested horizontal RecyclerView (child index 1 of {@code [vertical]}). */
        public RecyclerView templateList;

        /** Wires up child refs + the see-all click listener. See class Javadoc for tree shape. */
        public CategoryViewHolder(LinearLayout v) {
            super(v);
            // Indices follow e: child 0 is the title bar (title, then "See All"), child 1 the
            // RecyclerView.
            titleView = (TextView) ((LinearLayout) v.getChildAt(0)).getChildAt(0);
            seeAllView = (TextView) ((LinearLayout) v.getChildAt(0)).getChildAt(1);
            templateList = (RecyclerView) v.getChildAt(1);
            // Set once per holder; the category changes per bind only through the tag, so the
            // listener needs no rebinding.
            seeAllView.setOnClickListener(this);
        }

        /**
         * "See All" click — read the category name from the view's tag,
         * dispatch to the matching screen's {@code buildView()}
         * factory, and show that screen via {@link AppUtils#showView}.
         * Unknown categories do nothing.
         */
        @Override
        public void onClick(View v) {
            RelativeLayout view = null;
            // Switching on a null tag throws NullPointerException; d sets the tag before the row
            // shows.
            String cat = (String) v.getTag(R.string.TAG_CATEGORY);
            //noinspection DataFlowIssue
            switch (cat) {
                case "Baby Shower":
                    view = new BabyShowerTemplateView().buildView();
                    break;
                case "Birthday":
                    view = new BirthdayTemplateView().buildView();
                    break;
                case "Anniversary":
                    view = new AnniversaryTemplateView().buildView();
                    break;
                case "Dinner Party":
                    view = new DinnerPartyTemplateView().buildView();
                    break;
                case "Engagement":
                    view = new EngagementTemplatesScreen().buildView();
                    break;
                case "Farewell Party":
                    view = new FarewellTemplatesScreen().buildView();
                    break;
                case "House Warming":
                    view = new HouseWarmingTemplatesScreen().buildView();
                    break;
                case "New Year Party":
                    view = new NewYearTemplatesScreen().buildView();
                    break;
                case "Party":
                    view = new PartyTemplatesScreen().buildView();
                    break;
                case "Wedding":
                    view = new ShareMenuD().buildView();
                    break;
                default:
                    return;
            }
            // The raw category name is the showView tag here, unlike the *_PREVIEW_VIEW tags in
            // TemplateClickListener.
            AppUtils.showView(view, cat);
        }
    }
}
