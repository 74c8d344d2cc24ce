/*
 * Spaces items in a four-column grid: only items spanning a single column get offsets, and each
 * one's spacing is split by its column so that all columns stay equally wide.
 */
package com.rentetia.fortune.mvp.ui.widget.suspension;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvovik.android.stock.util.DensityUtil;

public class IndexDecoration extends RecyclerView.ItemDecoration {
    private final int itemSpacing;
    /**
     * Must match the GridLayoutManager's span count, because it is passed to getSpanIndex and used
     * in the split.
     */
    private int spanCount = 4;

    public IndexDecoration(Context context) {
        // 转px
        itemSpacing = DensityUtil.dpToPx(context, 8f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //判断当前的是第几个孩子
        int pos = parent.getChildAdapterPosition(view);

        // The cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int type = layoutManager.getSpanSizeLookup().getSpanSize(pos);
        // Items spanning more than one column get no offsets at all.
        if (type == 1) {
            int per = layoutManager.getSpanSizeLookup().getSpanIndex(pos, spanCount);
            //当前条目所在的下标
            int column = per % spanCount;

            //设置左右两边的间距  - 分割到左右两侧的间隙
            outRect.left = column * itemSpacing / spanCount;
            // With 8px spacing, the left and right offsets for columns 0 to 3 are 0 and 6, 2 and
            // 4, 4 and 2, and 6 and 0, so every column loses 6px.
            outRect.right = itemSpacing - (column + 1) * itemSpacing / spanCount;
            // Every single-span item gets top spacing, including items in the first row.
            outRect.top = itemSpacing;
        }
    }
}
