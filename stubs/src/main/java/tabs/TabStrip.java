// Stand-in for com.google.android.material.tabs.TabLayout (Material Components), under the project
// name tabs.TabStrip: one tab (TabEntry, its view a TabView) per page of a PagerView; a tap on a tab
// selects that page, a page change selects its tab; the selected tab is underlined in the indicator colour.
package tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pager.PagerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs here get no text, whereas TabLayout sets each tab's text from the adapter's getPageTitle;
 * they are also not rebuilt when the adapter's data changes, as TabLayout's are.
 */
public class TabStrip extends LinearLayout {

    public static final class TabEntry {
        /** The tab's own view in the strip; it holds the custom view. */
        public View view;

        TabEntry(View view) {
            this.view = view;
        }

        /**
         * This returns nothing, whereas TabLayout.Tab.setCustomView returns the tab so calls can
         * be chained.
         */
        public void setCustomView(View custom) {
            ViewGroup tabView = (ViewGroup) view;
            tabView.removeAllViews();
            if (custom != null) {
                if (custom.getParent() instanceof ViewGroup) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                tabView.addView(custom);
            }
        }
    }

    private final List<TabEntry> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ColorStateList rippleColor;
    private PagerView pager;
    private int selected = -1;

    public TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0);
    }

    /** One tab per page of the pager's adapter; tabs and pages follow each other from now on. */
    public void setupWithViewPager(PagerView viewPager) {
        pager = viewPager;
        removeAllViews();
        tabs.clear();
        selected = -1;
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            LinearLayout tabView = new LinearLayout(getContext());
            tabView.setOrientation(VERTICAL);
            tabView.setGravity(Gravity.CENTER);
            tabView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabView.setClickable(true);
            applyRipple(tabView);
            final int position = i;
            tabView.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tabView);
            tabs.add(new TabEntry(tabView));
        }
        if (viewPager.pageChangeListeners == null) {
            viewPager.pageChangeListeners = new ArrayList<>();
        }
        viewPager.pageChangeListeners.add(new PagerView.PageChangeListener() {
            @Override
            public void scrollStateChanged(int state) {
            }

            // Scroll offsets are ignored, so the underline jumps to a tab only when its page is
            // selected, instead of sliding with the scroll as TabLayout's indicator does.
            @Override
            public void pageScrolled(int position, float offset) {
            }

            @Override
            public void pageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTabRippleColorResource(int colorResId) {
        rippleColor = getContext().getColorStateList(colorResId);
        for (TabEntry tab : tabs) {
            applyRipple(tab.view);
        }
    }

    public TabEntry getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    private void applyRipple(View tabView) {
        if (rippleColor != null) {
            // No content or mask layer is given, whereas TabLayout's default bounded ripple passes
            // both; a RippleDrawable without either is drawn on the nearest parent background.
            tabView.setBackground(new RippleDrawable(rippleColor, null, null));
        }
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= 0 && selected < tabs.size()) {
            View tabView = tabs.get(selected).view;
            canvas.drawRect(tabView.getLeft(), getHeight() - indicatorHeight, tabView.getRight(), getHeight(), indicatorPaint);
        }
    }
}
