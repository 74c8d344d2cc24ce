/*
 * Binds search results into rows showing name, code and a follow icon. The first match of the
 * current keyword in the name and in the code is colored red by the companion helper. The keyword
 * is stored by setKeyWord and read on every bind, so it must be non-null before any row is bound.
 * After the keyword changes, the adapter has to be refreshed for the highlights to follow it.
 */
package com.rentetia.fortune.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentetia.fortune.R
import com.rentetia.lib.bean.HotSearchListResult

class SearchMatchLiveAdapter : BaseQuickAdapter<HotSearchListResult.DataDTO.RecordsDTO, BaseViewHolder>(R.layout.item_search_stock_match) {

    init {
        // Registers the rl view so taps on it reach the adapter's child-click callback.
        addChildClickViewIds(R.id.rl)
    }

    var mKeyWord: String? = null

    fun setKeyWord(keyword: String?){
        mKeyWord = keyword
    }

    override fun convert(holder: BaseViewHolder, recordsDTO: HotSearchListResult.DataDTO.RecordsDTO) {
        val mTvFollow = holder.getView<ImageView>(R.id.follow)
        val mTvName = holder.getView<TextView>(R.id.name)
        val mTvCode = holder.getView<TextView>(R.id.code)
        holder.getView<TextView>(R.id.is_self_selection).visibility =View.GONE

        // A blank keyword or no match sets plain text, which also drops a span left on the view
        // from an earlier bind.
        if (mKeyWord!!.trim { it <= ' ' }.isEmpty() || !recordsDTO.secName.contains(mKeyWord!!)) {
            mTvName.setText(recordsDTO.secName)
        } else {
            stringInterceptionChangeRed(mTvName, mKeyWord, recordsDTO.secName)
        }
        if (mKeyWord!!.trim { it <= ' ' }.isEmpty() || !recordsDTO.secCode.contains(mKeyWord!!)) {
            mTvCode.setText(recordsDTO.secCode)
        } else {
            stringInterceptionChangeRed(mTvCode, mKeyWord, recordsDTO.secCode)
        }

        // isConcern 0 shows the add icon; any other value shows the remove icon.
        if (recordsDTO.isConcern == 0) {
            mTvFollow.setBackgroundResource(R.drawable.search_add)
        } else {
            mTvFollow.setBackgroundResource(R.drawable.search_remove_write)
        }
    }

    companion object {

        /**
         * Colors only the first occurrence of the keyword. For example, with string ABCD and
         * keyword BC, begin is 1 and end is 3, so B and C turn red. A null, blank or absent
         * keyword returns without touching the text.
         */
        fun stringInterceptionChangeRed(
            textView: TextView,
            keyword: String?,
            string: String,
        ) {
            if (keyword == null) {
                return
            }
            //逻辑：如果有搜索内容，且搜索内容（去掉首尾空白）长度不等于0，就截取变色
            if (keyword.trim { it <= ' ' }.isNotEmpty() && string.contains(keyword)) {
                val begin = string.indexOf(keyword)
                val end = begin + keyword.length
                if (end != 0 && begin != -1) {
                    val stringBuilder = SpannableStringBuilder()
                    stringBuilder.append(string)
                    stringBuilder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(
                            textView.context, R.color.search_color_txt_red)),
                        begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.text = stringBuilder
                }
            }
        }
    }
}
