/*
 * Tells DiffUtil how to match and compare Realtime quotes. Two items are the same stock when both
 * codes and both names are non-empty and equal. Their contents match when the new price and the
 * change-percent text are equal, and no partial payload is produced.
 */
package com.example.marketmain.helper;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.market.sdk.tcp.pojo.Realtime;

public class DiffRealtimeCallback extends DiffUtil.ItemCallback<Realtime> {


    @Override
    public boolean areItemsTheSame(Realtime oldItem, Realtime newItem) {
        // An empty code or name on either side never matches, so such rows are handled as removed
        // and re-added.
        return !TextUtils.isEmpty(oldItem.getCode()) && !TextUtils.isEmpty(newItem.getCode()) && !TextUtils.isEmpty(oldItem.getName()) && !TextUtils.isEmpty(newItem.getName())
                && oldItem.getCode().equals(newItem.getCode()) && oldItem.getName().equals(newItem.getName());
    }

    @Override
    public boolean areContentsTheSame(Realtime oldItem, Realtime newItem) {
        return (oldItem.getNewPrice() == newItem.getNewPrice())  && oldItem.getPriceChangePercent().equals(newItem.getPriceChangePercent());
    }

    @Override
    public Object getChangePayload(Realtime oldItem, Realtime newItem) {
        //如果有需要可以进行判断，然后返回一个object，这个object可以是任何你想要放进去的变量
        return null;
    }
}
