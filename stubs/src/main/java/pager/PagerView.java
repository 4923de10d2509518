// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX viewpager), under the project name
// pager.PagerView: pages side by side, one shown; each page holds the view of its adapter's fragment
// (b0_2), made for the pages within the offscreen limit of the current one. setCurrentItem, a tab
// tap or a horizontal swipe change the page and call pageSelected on every PageChangeListener.
package pager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.b0_2;

import java.util.ArrayList;
import java.util.List;

public class PagerView extends ViewGroup {

    public interface PageChangeListener {
        void scrollStateChanged(int state);

        void pageScrolled(int position, float offset);

        void pageSelected(int position);
    }

    /** Listeners told about page changes; made on first use (null until then). */
    public List<PageChangeListener> pageChangeListeners;

    private b0_2 adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private final SparseArray<FrameLayout> pages = new SparseArray<>();
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(b0_2 newAdapter) {
        for (int i = pages.size() - 1; i >= 0; i--) {
            adapter.destroyItem(pages.valueAt(i), pages.keyAt(i));
        }
        pages.clear();
        removeAllViews();
        adapter = newAdapter;
        if (adapter != null) {
            currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
            populate();
        }
    }

    public b0_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows page item; before an adapter is set the item is kept and shown once one is. */
    public void setCurrentItem(int item) {
        // Unlike ViewPager, which ignores setCurrentItem while it has no adapter or no pages, this
        // keeps the item (clamped below at 0) for the next setAdapter.
        if (adapter == null) {
            currentItem = Math.max(0, item);
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (target == currentItem && pages.get(target) != null) {
            scrollTo(target * getWidth(), 0);
            return;
        }
        // The change is a jump, because populate ends in scrollTo, where ViewPager smooth-scrolls
        // to the new item after its first layout.
        currentItem = target;
        populate();
        if (pageChangeListeners != null) {
            for (PageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                listener.pageSelected(target);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (adapter != null) {
            populate();
        }
    }

    /** Makes the pages within the limit of the current one, takes away the views of the others. */
    private void populate() {
        int count = adapter.getCount();
        for (int position = 0; position < count; position++) {
            boolean wanted = Math.abs(position - currentItem) <= offscreenPageLimit;
            FrameLayout page = pages.get(position);
            if (wanted && page == null) {
                // Each page gets its own FrameLayout as the container handed to instantiateItem
                // and destroyItem; ViewPager passes itself, so the adapter's views become its
                // direct children.
                page = new FrameLayout(getContext());
                pages.put(position, page);
                addView(page, pages.indexOfKey(position));
                adapter.instantiateItem(page, position);
            } else if (!wanted && page != null) {
                adapter.destroyItem(page, position);
                removeView(page);
                pages.remove(position);
            }
        }
        requestLayout();
        scrollTo(currentItem * getWidth(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < pages.size(); i++) {
            int left = pages.keyAt(i) * width + getPaddingLeft();
            FrameLayout page = pages.valueAt(i);
            page.layout(left, getPaddingTop(), left + page.getMeasuredWidth(), getPaddingTop() + page.getMeasuredHeight());
        }
        if (!dragging) {
            scrollTo(currentItem * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    startDrag();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    int max = (adapter.getCount() - 1) * getWidth();
                    int x = Math.max(0, Math.min(max, getScrollX() + Math.round(lastX - event.getX())));
                    scrollTo(x, 0);
                    if (getWidth() > 0 && pageChangeListeners != null) {
                        for (PageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                            listener.pageScrolled(x / getWidth(), (x % getWidth()) / (float) getWidth());
                        }
                    }
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int width = Math.max(1, getWidth());
                    int target = Math.round(getScrollX() / (float) width);
                    int minFling = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
                    if (Math.abs(velocity) > minFling && Math.abs(event.getX() - downX) > touchSlop) {
                        // A fling steps one page from currentItem once the drag passes touch slop;
                        // ViewPager checks a fixed fling distance and steps from the page under
                        // the scroll position.
                        target = velocity < 0 ? currentItem + 1 : currentItem - 1;
                    }
                    dragging = false;
                    // Goes straight from dragging (1) to idle (0) with a jump to the page;
                    // ViewPager reports settling (2) and calls pageScrolled while it animates
                    // there.
                    setScrollState(0);
                    setCurrentItem(target);
                    scrollTo(currentItem * getWidth(), 0);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(1);
    }

    private void setScrollState(int state) {
        if (pageChangeListeners != null) {
            for (PageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                listener.scrollStateChanged(state);
            }
        }
    }
}
