package com.example.marketmain.ui.market

import android.view.View
import com.example.marketmain.databinding.FragmentOptionMyBinding
import io.reactivex.rxjava3.functions.Predicate

class MyTopScreenFilter(private val fragment: OptionalMyFragment) :
    Predicate<List<*>> {
    override fun test(list: List<*>): Boolean {
        // Rows are filtered only while btTopEliminate is visible.
        if ((fragment.mViewBind as FragmentOptionMyBinding).btTopEliminate.visibility ==
            View.VISIBLE
        ) {
            // The Double code is truncated, so 600000.0 gives "600000".
            val stockCode = (list[2] as Double).toInt().toString()
            if (fragment.mTopScreenList.contains(stockCode)) return true
            // Match on the part after the full-width colon
            val stockName = list[5].toString()
            val split = stockName.split("：")
            // "A：B" matches on "B"; a name without a full-width colon (no risk tag) matches nothing.
            return fragment.mTopScreenList.contains(split.getOrNull(1))
        } else return true
    }
}
