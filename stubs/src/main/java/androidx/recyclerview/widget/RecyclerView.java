// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX recyclerview): a scrolling list
// that makes one holder per item through its adapter and binds it; a data change (d_2.c()) binds
// the holders again. Items stand in one column or row, or in lines of spanCount for a grid manager.
// Obfuscated names as called: d_2 = Adapter (a() count, e(parent) create holder, d(holder, pos)
// bind, c() notifyDataSetChanged); z_2 = ViewHolder (b item view, e() position).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's RecyclerView, which extends ViewGroup and keeps only the items on screen
 * attached, this class is a LinearLayout. It keeps a holder and an attached view for every item
 * and recycles nothing.
 */
public class RecyclerView extends LinearLayout {
    private d_2 adapter;
    private LinearLayoutManager layoutManager;
    private final List<z_2> holders = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastPos;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = manager;
        if (manager != null) {
            // A manager that is already attached to another RecyclerView is simply taken over
            // here, whereas the library throws IllegalArgumentException in that case.
            manager.recyclerView = this;
        }
        arrange();
    }

    public void setAdapter(d_2 newAdapter) {
        if (adapter != null) {
            adapter.views.remove(this);
        }
        adapter = newAdapter;
        holders.clear();
        if (newAdapter != null) {
            newAdapter.views.add(this);
        }
        scrollTo(0, 0);
        dataChanged();
    }

    /** A size hint only; every list here is laid out the same way. */
    public void setHasFixedSize(boolean fixed) {
    }

    /** Makes holders for new items, drops those of removed ones, binds all at their positions. */
    void dataChanged() {
        if (adapter == null) {
            arrange();
            return;
        }
        int count = adapter.a();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).position = -1;
        }
        while (holders.size() < count) {
            holders.add(adapter.e(this));
        }
        // Every item is bound on each change, where the library binds only the items it lays out
        // on screen.
        for (int i = 0; i < count; i++) {
            z_2 holder = holders.get(i);
            holder.position = i;
            adapter.d(holder, i);
        }
        arrange();
    }

    /** Places the holders' views: a single line, or lines of spanCount items across. */
    void arrange() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof Line) {
                ((Line) child).removeAllViews();
            }
        }
        removeAllViews();
        if (layoutManager == null || adapter == null) {
            return;
        }
        setOrientation(layoutManager.orientation);
        int spans = layoutManager.spanCount();
        Line line = null;
        for (int i = 0; i < holders.size(); i++) {
            View item = holders.get(i).b;
            // An item view that already has a parent is silently moved here; the library throws
            // IllegalStateException when a newly created holder's view is already attached.
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            if (spans <= 1) {
                addView(item);
                continue;
            }
            if (i % spans == 0) {
                line = new Line(getContext(), spans, layoutManager.orientation == VERTICAL);
                addView(line);
            }
            line.addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Items are measured at their full length along the scroll direction; the list itself
        // keeps the size it is given and scrolls over the rest.
        boolean vertical = getOrientation() == VERTICAL;
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(vertical ? widthMeasureSpec : unbounded, vertical ? unbounded : heightMeasureSpec);
        int width = vertical ? getMeasuredWidth() : resolveSize(getMeasuredWidth(), widthMeasureSpec);
        int height = vertical ? resolveSize(getMeasuredHeight(), heightMeasureSpec) : getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    private int scrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View last = getChildAt(getChildCount() - 1);
        if (getOrientation() == VERTICAL) {
            return Math.max(0, last.getBottom() + getPaddingBottom() - getHeight());
        }
        return Math.max(0, last.getRight() + getPaddingRight() - getWidth());
    }

    /**
     * The library ignores scrollTo and logs that scrolling to an absolute position is unsupported;
     * this stub clamps the offset to the content and scrolls.
     */
    @Override
    public void scrollTo(int x, int y) {
        int range = scrollRange();
        if (getOrientation() == VERTICAL) {
            super.scrollTo(0, Math.max(0, Math.min(y, range)));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, range)), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastPos = getOrientation() == VERTICAL ? event.getY() : event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float along = getOrientation() == VERTICAL ? event.getY() - downY : event.getX() - downX;
                float across = getOrientation() == VERTICAL ? event.getX() - downX : event.getY() - downY;
                if (Math.abs(along) > touchSlop && Math.abs(along) > Math.abs(across)) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pos = getOrientation() == VERTICAL ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPos = pos;
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = Math.round(lastPos - pos);
                lastPos = pos;
                scrollTo(getScrollX() + (getOrientation() == VERTICAL ? 0 : delta),
                        getScrollY() + (getOrientation() == VERTICAL ? delta : 0));
                return true;
            // Lifting the finger only ends the drag: no velocity is tracked, so the list never
            // flings as the library's does.
            default:
                dragging = false;
                return true;
        }
    }

    /** One line of a grid: spanCount equal cells across, each item at the start of its cell. */
    private static final class Line extends ViewGroup {
        private final int spans;
        private final boolean row;

        Line(Context context, int spans, boolean row) {
            super(context);
            this.spans = spans;
            this.row = row;
            setLayoutParams(row ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int across = MeasureSpec.getSize(row ? widthMeasureSpec : heightMeasureSpec);
            int cell = across / spans;
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            int longest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                if (row) {
                    child.measure(getChildMeasureSpec(cellSpec, lp.leftMargin + lp.rightMargin, lp.width),
                            getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
                    longest = Math.max(longest, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                } else {
                    child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                            getChildMeasureSpec(cellSpec, lp.topMargin + lp.bottomMargin, lp.height));
                    longest = Math.max(longest, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                }
            }
            setMeasuredDimension(row ? across : longest, row ? longest : across);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int cell = (row ? r - l : b - t) / spans;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = (row ? i * cell : 0) + lp.leftMargin;
                int top = (row ? 0 : i * cell) + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }

        @Override
        protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
            return p instanceof MarginLayoutParams;
        }

        @Override
        protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
            return new MarginLayoutParams(p);
        }

        @Override
        protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
            return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adapter (obfuscated name d_2): a() item count, e(parent) new holder, d(holder, position) bind. */
    public abstract static class d_2 {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract int a();

        public abstract z_2 e(ViewGroup parent);

        public abstract void d(z_2 holder, int position);

        /** notifyDataSetChanged: every list showing this adapter binds its items again. */
        public final void c() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.dataChanged();
            }
        }
    }

    /** ViewHolder (obfuscated name z_2): b is the item view, e() the adapter position (-1 if none). */
    public abstract static class z_2 {
        public final View b;
        int position = -1;

        public z_2(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.b = itemView;
        }

        public final int e() {
            return position;
        }
    }
}
