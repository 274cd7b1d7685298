// Stand-in for AndroidX RecyclerView: a plain ViewGroup that creates and binds one view holder for
// every item its adapter reports (no recycling pool) and rebinds them all when the adapter calls
// notifyDataSetChanged(). Children are laid out top to bottom in rows of the layout manager's span
// count, each item taking its span size, with item decorations' offsets and the items' margins
// applied. A vertical drag scrolls the rows, stopping at the first and the last, as the platform's
// ScrollView does; a tap without a drag stays with the row under it. Hands on to
// android.view.ViewGroup.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter<ViewHolder> adapter;
    private LayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<Rect> frames = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private int contentHeight;
    private float downX, downY, lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
            for (ViewHolder holder : holders) {
                this.adapter.onViewRecycled(holder);
            }
            holders.clear();
            removeAllViews();
        }
        this.adapter = (Adapter<ViewHolder>) adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        dataChanged();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
    }

    // Keeps a holder per position: one whose view type still matches is rebound, any other is
    // replaced by a new one; holders past the item count are dropped.
    void dataChanged() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.itemViewType != type) {
                if (holder != null) {
                    adapter.onViewRecycled(holder);
                    removeView(holder.itemView);
                    holders.remove(i);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
                holders.add(i, holder);
                addView(holder.itemView, i);
            }
            holder.position = i;
            adapter.onBindViewHolder(holder, i, Collections.emptyList());
        }
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            adapter.onViewRecycled(holder);
            holder.position = NO_POSITION;
            removeView(holder.itemView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int width = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int spans = layout == null ? 1 : Math.max(1, layout.spans());
        int column = 0;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        frames.clear();
        Rect offsets = new Rect();
        Rect item = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            offsets.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            for (ItemDecoration decoration : decorations) {
                item.setEmpty();
                decoration.getItemOffsets(item, child, this, state);
                offsets.left += item.left;
                offsets.top += item.top;
                offsets.right += item.right;
                offsets.bottom += item.bottom;
            }
            int span = layout == null ? 1 : Math.max(1, Math.min(spans, layout.spanSize(i)));
            if (column + span > spans) {
                rowTop += rowHeight;
                rowHeight = 0;
                column = 0;
            }
            int cellLeft = width * column / spans;
            int cellWidth = width * (column + span) / spans - cellLeft;
            int cellSpec = widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            child.measure(getChildMeasureSpec(cellSpec, offsets.left + offsets.right, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            offsets.top + offsets.bottom, lp.height));
            int left = getPaddingLeft() + cellLeft + offsets.left;
            int top = rowTop + offsets.top;
            frames.add(new Rect(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight()));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + offsets.top + offsets.bottom);
            widest = Math.max(widest, cellLeft + child.getMeasuredWidth() + offsets.left + offsets.right);
            column += span;
        }
        int contentWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthSpec);
        contentHeight = rowTop + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(contentWidth, widthSpec), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < frames.size(); i++) {
            Rect frame = frames.get(i);
            getChildAt(i).layout(frame.left, frame.top, frame.right, frame.bottom);
        }
        scrollBy(0, 0); // keeps the scroll inside rows that have changed
    }

    // Clamps to the rows: from the first at the top to the last at the bottom.
    @Override
    public void scrollTo(int x, int y) {
        // The library's scrollTo only logs a warning and does not move, and its scrolling offsets
        // the children so getScrollY stays 0. This stub instead sets the view's own scroll,
        // clamped to the content.
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    // Takes the gesture from the rows once it moves further up or down than the slop and sideways.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The library starts a drag once the vertical move passes the slop, and only when the
        // layout manager can scroll vertically. This stub also needs the move to be more vertical
        // than sideways, and it never asks the layout manager.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(event.getY() - downY) > touchSlop
                && Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)) {
            dragging = true;
            lastY = event.getY();
        }
        return dragging;
    }

    // Also takes a drag that starts where no row is.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onInterceptTouchEvent(event);
        // The rows follow the finger only while it moves. Unlike the library, no fling continues
        // the scroll after the finger lifts.
        if (dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, Math.round(lastY - event.getY()));
            lastY = event.getY();
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // The library throws when no layout manager is set and otherwise returns the manager's
        // RecyclerView.LayoutParams. This stub always gives plain margin params.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();
        /** The data observable; its {@code a()} is notifyChanged. */
        public final DataObservable a_5 = new DataObservable(this);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        /**
         * Only a whole-set change exists here. The library's notifyItemChanged,
         * notifyItemInserted, notifyItemRemoved and their range forms are absent.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.dataChanged();
            }
        }
    }

    public static final class DataObservable {
        private final Adapter<?> adapter;

        DataObservable(Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void a() {
            adapter.notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    // Places the items: the recycler view asks it for the span count and each position's span.
    public abstract static class LayoutManager {
        int spans() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * This carries nothing, while the library's State reports the item count and the state of the
     * current layout pass.
     */
    public static class State {
    }
}
