/*
 * Sets horizontal insets for the first six adapter positions of a RecyclerView; later items, and
 * views with no adapter position, keep the zero insets from the base call.
 */
package com.example.marketmain.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.market.marketlibrary.chart.util.AdaptScreenUtils;

public class StockDivider extends RecyclerView.ItemDecoration {

    private int mDividerHeight;
    private int mDivider;


    /**
     *  在这里修改分割线的属性
     * @param context
     */
    public StockDivider(Context context) {
        mDividerHeight = AdaptScreenUtils.dip2px(context,4);
        mDivider = AdaptScreenUtils.dip2px(context,15);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        /**
         * position 0 :上证指数
         * position 1 :深证成指
         * position 2 :创业板
         * position 3 :科创板
         * position 4 :北证50
         * position 5 :代表领涨板块（均值分割线）
         */

        int position  = parent.getChildAdapterPosition(view);
        // Neighbouring insets add up: items within 0 to 2 and within 3 to 5 are 8dp apart (4 + 4),
        // while the gap between positions 2 and 3 is 30dp (15 + 15), which splits the row into two
        // groups. Position 0 has no left inset.
        switch(position){
            case 0:
                outRect.set(0, 0, mDividerHeight, 0);
                break;
            case 1:
                outRect.set(mDividerHeight,0,mDividerHeight,0);
                break;
            case 2:
                outRect.set(mDividerHeight,0,mDivider,0);
                break;
            case 3:
                outRect.set(mDivider,0,mDividerHeight,0);
                break;
            case 4:
            case 5:
                outRect.set(mDividerHeight,0,mDividerHeight,0);
                break;
        }
    }
}
