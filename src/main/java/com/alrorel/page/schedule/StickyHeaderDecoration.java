/*
 * Draws section headers over a RecyclerView and reserves space for them above the first item of
 * each section. getItemOffsets leaves a header-high gap above each item whose header id differs
 * from the previous position's. onDrawOver then draws one header per run of equal ids among the
 * visible children, using a view cached per header id. The topmost header is clamped to the top
 * edge and pushed up when the next section's header reaches it. Header views are created, bound
 * and measured once per id and never rebound.
 */
package com.alrorel.page.schedule;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private StickyHeaderAdapter adapter;
    /**
     * Keyed by header id; each holder keeps the content bound for the first position that produced
     * that id, and entries are never removed.
     */
    private Map<Long, RecyclerView.ViewHolder> headerCache;
    /**
     * Always false through the only non-private constructor; when true, getHeaderHeight returns 0
     * and no gap is reserved.
     */
    private boolean sticky;

    /**
     * Creates the decoration with sticky off, so headers reserve their own height.
     */
    StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this(adapter, false);
    }

    /**
     * Example: header ids 1, 1, 2 at positions 0 to 2 give true, false, true.
     */
    private boolean isFirstInSection(int position) {
        return position == 0
                || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    private StickyHeaderDecoration(StickyHeaderAdapter adapter, boolean sticky) {
        this.adapter = adapter;
        headerCache = new HashMap<>();
        this.sticky = sticky;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Only the top inset is set; a child that has no adapter position, such as one being
        // removed, gets no gap.
        outRect.set(0, pos != RecyclerView.NO_POSITION && hasHeader(pos) && isFirstInSection(pos)
                ? getHeaderHeight(getHeaderViewHolder(parent, pos).itemView) : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // hasHeader already excludes RecyclerView.NO_ID, so the first child that has a header
        // always draws it.
        long previousHeaderId = RecyclerView.NO_ID;
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos != RecyclerView.NO_POSITION && hasHeader(adapterPos)) {
                long headerId = adapter.getHeaderId(adapterPos);
                // Because the run starts at the first visible child, a section whose first item
                // has scrolled off still draws its header on its first visible child.
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId;
                    View header = getHeaderViewHolder(parent, adapterPos).itemView;
                    canvas.save();
                    final int left = child.getLeft();
                    // For any child but the first, the header sits right above the child; only the
                    // first child's header is clamped or pushed.
                    final int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);
                    canvas.translate(left, top);
                    header.setTranslationX(left);
                    header.setTranslationY(top);
                    header.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

    /**
     * RecyclerView.NO_ID (-1) from the adapter means the item has no header.
     */
    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) != RecyclerView.NO_ID;
    }

    private RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        // A hit returns the holder bound for whichever position first created it; later positions
        // with the same id reuse that content.
        if (headerCache.containsKey(key)) {
            return headerCache.get(key);
        } else {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;
            //noinspection unchecked
            adapter.onBindHeaderViewHolder(holder, position);
            // Measures the header as a child of the parent: exact parent width and unbounded
            // height, less padding, following its layout params. Example: a parent 1080 wide with
            // 16 padding on each side and a MATCH_PARENT header gives an exact width of 1048.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
            // header.getLayoutParams() must not be null, or this line throws.
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // Laid out at 0,0; onDrawOver places it by translating the canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
            return holder;
        }
    }

    /**
     * Example for the first child: headers 100 high and the next section's first visible child at
     * y = 150 give offset 150 - 200 = -50, so the header is drawn at -50 and ends exactly where
     * the next header starts at 50. With that child at y = 250 the offset is 50, no push is
     * applied, and the header is clamped instead.
     */
    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = getHeaderHeight(header);
        // The header's bottom meets the child's top; for the first child this can be negative,
        // hence the clamp below.
        int top = ((int) child.getY()) - headerHeight;
        if (layoutPos == 0) {
            final int count = parent.getChildCount();
            final long currentId = adapter.getHeaderId(adapterPos);
            // find the next view with a different header and compute the offscreen push if needed
            for (int i = 1; i < count; i++) {
                int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (adapterPosHere != RecyclerView.NO_POSITION) {
                    long nextId = adapter.getHeaderId(adapterPosHere);
                    if (nextId != currentId) {
                        final View next = parent.getChildAt(i);
                        final int offset = ((int) next.getY()) - (headerHeight + getHeaderViewHolder(parent, adapterPosHere).itemView.getHeight());
                        if (offset < 0) {
                            return offset;
                        } else {
                            // Only the nearest different section matters, since any later one lies
                            // lower still.
                            break;
                        }
                    }
                }
            }

            // Pins the header to the top edge while its first child is partly scrolled off.
            // Example: child y = -40 and height 100 give -140, clamped to 0.
            top = Math.max(0, top);
        }
        return top;
    }

    private int getHeaderHeight(View header) {
        // With sticky set, headers count as height 0: no gap in getItemOffsets and no push in
        // getHeaderTop.
        return sticky ? 0 : header.getHeight();
    }
}
