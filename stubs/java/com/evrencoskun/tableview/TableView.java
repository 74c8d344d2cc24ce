// Stand-in for the TableView fork (com.evrencoskun.tableview, com.evrencoskun.library:tableview), not served
// by any registry. Written from the callers in this repo (paged rows: setTotalCount / changeOtherItem /
// getOtherItem, setChildItemCount, setScollLisenter).
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.evrencoskun.tableview.listener.scroll.OnScollLisenter;

/**
 * A table: corner view and row headers on the left, column headers over the cells on the right.
 * Rows scroll vertically together with their headers; headers and cells scroll horizontally together.
 * Column widths follow the column headers' widths.
 */
public class TableView extends FrameLayout {
    private final FrameLayout mCornerContainer;
    private final RecyclerView mRowHeaderRecyclerView;
    private final RecyclerView mColumnHeaderRecyclerView;
    private final RecyclerView mCellRecyclerView;
    private final HorizontalScrollView mHorizontalScroll;
    private AbstractTableAdapter mAdapter;
    private ITableViewListener mTableViewListener;
    private OnScollLisenter mScrollListener;
    private OnScollLisenter mHorizontalScrollListener;
    private boolean mIgnoreSelectionColors;
    private int mChildItemCount = -1;
    private int[] mColumnWidths = new int[0];
    private boolean mSyncing;
    private boolean mHorizontalMoving;
    private final Runnable mHorizontalIdle = new Runnable() {
        @Override public void run() {
            mHorizontalMoving = false;
            if (mHorizontalScrollListener != null)
                mHorizontalScrollListener.onScrollStateChanged(mCellRecyclerView, RecyclerView.SCROLL_STATE_IDLE);
        }
    };

    public TableView(Context context) { this(context, null); }
    public TableView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        root.addView(left, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCornerContainer = new FrameLayout(context);
        left.addView(mCornerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRowHeaderRecyclerView = new RecyclerView(context);
        mRowHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        left.addView(mRowHeaderRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));

        mHorizontalScroll = new HorizontalScrollView(context);
        mHorizontalScroll.setFillViewport(true);
        root.addView(mHorizontalScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        mHorizontalScroll.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mColumnHeaderRecyclerView = new RecyclerView(context);
        mColumnHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        right.addView(mColumnHeaderRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCellRecyclerView = new RecyclerView(context);
        mCellRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        right.addView(mCellRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));

        mCellRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!mSyncing) { mSyncing = true; mRowHeaderRecyclerView.scrollBy(0, dy); mSyncing = false; }
                if (mScrollListener != null) mScrollListener.onScrolled(rv, dx, dy);
            }
            @Override public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (mScrollListener != null) mScrollListener.onScrollStateChanged(rv, newState);
            }
        });
        mRowHeaderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!mSyncing) { mSyncing = true; mCellRecyclerView.scrollBy(0, dy); mSyncing = false; }
            }
        });
        mHorizontalScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (mHorizontalScrollListener == null) return;
            if (!mHorizontalMoving) {
                mHorizontalMoving = true;
                mHorizontalScrollListener.onScrollStateChanged(mCellRecyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
            }
            mHorizontalScrollListener.onScrolled(mCellRecyclerView, x - oldX, 0);
            removeCallbacks(mHorizontalIdle);
            postDelayed(mHorizontalIdle, 150);
        });
        mColumnHeaderRecyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            ViewGroup.LayoutParams lp = mCornerContainer.getLayoutParams();
            if (lp.height != b - t && b - t > 0) { lp.height = b - t; mCornerContainer.setLayoutParams(lp); }
        });
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        mAdapter = adapter;
        adapter.setTableView(this);
        mColumnHeaderRecyclerView.setAdapter(adapter.getColumnHeaderRecyclerViewAdapter());
        mRowHeaderRecyclerView.setAdapter(adapter.getRowHeaderRecyclerViewAdapter());
        mCellRecyclerView.setAdapter(adapter.getCellRecyclerViewAdapter());
        mCornerContainer.removeAllViews();
        View corner = adapter.onCreateCornerView(mCornerContainer);
        if (corner != null) mCornerContainer.addView(corner);
    }
    public AbstractTableAdapter getAdapter() { return mAdapter; }

    public void setTableViewListener(ITableViewListener listener) { mTableViewListener = listener; }
    public ITableViewListener getTableViewListener() { return mTableViewListener; }

    /** Vertical scrolling of the rows. */
    public void setScollLisenter(OnScollLisenter listener) { mScrollListener = listener; }
    /** Horizontal scrolling of the columns. */
    public void setHorizontalScollLisenter(OnScollLisenter listener) { mHorizontalScrollListener = listener; }

    /**
     * The flag is only stored, and nothing in this stub reads it. In upstream TableView, selection
     * handling leaves row, column and cell colours alone when the flag is set.
     */
    public void setIgnoreSelectionColors(boolean ignore) { mIgnoreSelectionColors = ignore; }
    public boolean isIgnoreSelectionColors() { return mIgnoreSelectionColors; }

    /** Number of cells shown in each row (the column count). */
    public void setChildItemCount(int count) { mChildItemCount = count; }
    public int getChildItemCount() { return mChildItemCount; }

    /** Columns drawn per row: the child item count when set, else the number of column headers. */
    public int getColumnCount() {
        if (mChildItemCount >= 0) return mChildItemCount;
        return mAdapter == null ? 0 : mAdapter.getColumnHeaderRecyclerViewAdapter().getItemCount();
    }

    public void scrollToRowPosition(int row) {
        mCellRecyclerView.scrollToPosition(row);
        mRowHeaderRecyclerView.scrollToPosition(row);
    }

    public RecyclerView getCellRecyclerView() { return mCellRecyclerView; }
    public RecyclerView getRowHeaderRecyclerView() { return mRowHeaderRecyclerView; }
    public RecyclerView getColumnHeaderRecyclerView() { return mColumnHeaderRecyclerView; }

    /** Called by the adapter after setAllItems. */
    public void onItemsChanged() {
        mColumnWidths = new int[0];
    }

    /** Wires a bound column header: click/long-press and width tracking. */
    public void attachColumnHeader(final AbstractViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int column = holder.getBindingAdapterPosition();
            if (mTableViewListener != null && column != RecyclerView.NO_POSITION) mTableViewListener.onColumnHeaderClicked(holder, column);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int column = holder.getBindingAdapterPosition();
            if (mTableViewListener != null && column != RecyclerView.NO_POSITION) mTableViewListener.onColumnHeaderLongPressed(holder, column);
            return mTableViewListener != null;
        });
        holder.itemView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                int column = holder.getBindingAdapterPosition();
                if (column == RecyclerView.NO_POSITION) return;
                if (column >= mColumnWidths.length) mColumnWidths = java.util.Arrays.copyOf(mColumnWidths, column + 1);
                if (mColumnWidths[column] != r - l) {
                    mColumnWidths[column] = r - l;
                    post(() -> { if (mCellRecyclerView.getAdapter() != null) mCellRecyclerView.getAdapter().notifyDataSetChanged(); });
                }
            }
        });
    }

    /** Wires a bound row header's click and long press. */
    public void attachRowHeader(final AbstractViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int row = holder.getBindingAdapterPosition();
            if (mTableViewListener != null && row != RecyclerView.NO_POSITION) mTableViewListener.onRowHeaderClicked(holder, row);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int row = holder.getBindingAdapterPosition();
            if (mTableViewListener != null && row != RecyclerView.NO_POSITION) mTableViewListener.onRowHeaderLongPressed(holder, row);
            return mTableViewListener != null;
        });
    }

    /** Wires a bound cell: click/long-press with its column and row, width of its column. */
    public void attachCell(final AbstractViewHolder cell, final int column, final int row) {
        cell.itemView.setOnClickListener(v -> {
            if (mTableViewListener != null) mTableViewListener.onCellClicked(cell, column, row);
        });
        cell.itemView.setOnLongClickListener(v -> {
            if (mTableViewListener != null) mTableViewListener.onCellLongPressed(cell, column, row);
            return mTableViewListener != null;
        });
        // Each cell takes its column header's measured width, so a cell wider than its header is
        // cut to that width. Upstream TableView instead widens each column to the widest of its
        // header and its cells.
        if (column < mColumnWidths.length && mColumnWidths[column] > 0) {
            ViewGroup.LayoutParams lp = cell.itemView.getLayoutParams();
            if (lp == null) lp = new LinearLayout.LayoutParams(mColumnWidths[column], ViewGroup.LayoutParams.WRAP_CONTENT);
            if (lp.width != mColumnWidths[column]) {
                lp.width = mColumnWidths[column];
                cell.itemView.setLayoutParams(lp);
            }
        }
    }
}
