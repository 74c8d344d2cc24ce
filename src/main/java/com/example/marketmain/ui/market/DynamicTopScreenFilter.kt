package com.example.marketmain.ui.market

import android.view.View
import com.example.marketmain.databinding.FragmentOptionDynamicBinding
import io.reactivex.rxjava3.functions.Predicate

class DynamicTopScreenFilter(private val fragment: OptionalDynamicFragment) :
    Predicate<List<*>> {
    override fun test(list: List<*>): Boolean {
        // When btTopEliminate is hidden, every row passes.
        return if ((fragment.mViewBind as FragmentOptionDynamicBinding).btTopEliminate.visibility ==
            View.VISIBLE
        ) {
            // The code arrives as a Double, so 600000.0 becomes "600000".
            val code = (list[2] as Double).toInt().toString()
            if (fragment.mTopScreenList.contains(code)) return true
            // Match on the part after the full-width colon
            val name = list[5].toString()
            val split = name.split("：")
            // "A：B" matches on "B"; a name without a full-width colon (no risk tag) matches nothing.
            fragment.mTopScreenList.contains(split.getOrNull(1))
        } else true
    }
}
