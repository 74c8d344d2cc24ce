/*
 * Shows IndexFormulaList items in a multi-type list, where each item's own itemType picks one of
 * three providers. Type 0 draws a rounded-corner button whose background and text colour follow
 * item.select. Type 1 changes only the text colour. Type 2 shows a title. Both index types show
 * the lock icon when isBuy is 0. Selection is read only at bind time, so changing select shows
 * only once the row is bound again.
 */
package com.example.marketmain.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.R
import com.example.marketmain.entity.IndexFormulaList
import com.rentetia.lib.util.roundcorners.RCTextView

class StockDetailFragmentIndexAdapter : BaseProviderMultiAdapter<IndexFormulaList>() {

    private class IndexTypeItemProviderP : BaseItemProvider<IndexFormulaList>() {

        override val layoutId: Int get() {
            return R.layout.item_individual_stock_detail_p
        }

        override fun convert(helper: BaseViewHolder, item: IndexFormulaList) {
            val btn = helper.getView<RCTextView>(R.id.tv_text)
            helper.setText(R.id.tv_text, item.name)
            // The lock icon is visible only when isBuy equals 0; any other value hides it.
            helper.setVisible(R.id.iv_lock, item.isBuy == 0)
            // Each branch sets both the background and the text colour, so a reused view never
            // keeps the other state's colours.
            if (item.select) {
                btn.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.stock_detail_color_index_bg_selected
                    )
                )
                btn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.stock_detail_color_index_txt_selected
                    )
                )
            } else {
                btn.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.stock_detail_color_index_bg_unselected
                    )
                )
                btn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.stock_detail_color_index_txt_unselected
                    )
                )
            }
        }

        /**
         * This value must equal the itemType that getItemType returns for items meant to use this
         * provider.
         */
        override val itemViewType: Int = 0
    }

    private class IndexTypeItemProviderL : BaseItemProvider<IndexFormulaList>() {

        override val layoutId: Int get() {
            return R.layout.item_individual_stock_detail_l
        }

        override fun convert(helper: BaseViewHolder, item: IndexFormulaList) {
            val btn = helper.getView<TextView>(R.id.tv_text)
            helper.setText(R.id.tv_text, item.name)
            helper.setVisible(R.id.iv_lock, item.isBuy == 0)
            // Only the text colour is switched here, so the layout's own background stays the same
            // in both states.
            if (item.select) {
                btn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.stock_detail_color_index_txt_selected
                    )
                )
            } else {
                btn.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.stock_detail_color_index_txt_unselected
                    )
                )
            }
        }

        /**
         * Rows with itemType 1 are bound by this provider.
         */
        override val itemViewType: Int = 1
    }

    private class TitleItemProvider : BaseItemProvider<IndexFormulaList>() {

        override val layoutId: Int get() {
            return R.layout.item_individual_stock_detail_title
        }

        override fun convert(helper: BaseViewHolder, item: IndexFormulaList) {
            helper.setText(R.id.tv_title, item.name)
        }

        /**
         * Rows with itemType 2 are bound by this provider as plain titles.
         */
        override val itemViewType: Int = 2
    }

    init {
        // Registers one provider for each type 0, 1 and 2; an itemType without a registered
        // provider has nothing to bind it.
        addItemProvider(IndexTypeItemProviderP())
        addItemProvider(IndexTypeItemProviderL())
        addItemProvider(TitleItemProvider())
    }

    override fun getItemType(data: List<IndexFormulaList>, position: Int): Int {
        // The view type comes straight from the data, so each item must carry a valid itemType
        // before it is shown.
        return data[position].itemType
    }
}
