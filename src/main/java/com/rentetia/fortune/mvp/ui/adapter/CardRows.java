package com.rentetia.fortune.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentetia.fortune.R;

/** Fills the card row (item_card_w2) the home lists share: picture, title, sub line and side text. */
final class CardRows {
    private CardRows() {
    }

    static void bind(BaseViewHolder helper, String img, String title, String sub, String side) {
        ImageView image = helper.getView(R.id.iv_card_img);
        if (TextUtils.isEmpty(img)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(image.getContext()).load(img).into(image);
        }
        helper.setText(R.id.tv_card_title, title == null ? "" : title);
        helper.setText(R.id.tv_card_sub, sub == null ? "" : sub);
        helper.setText(R.id.tv_card_side, side == null ? "" : side);
    }

    /** A card of a horizontal list keeps the width the page gives it (0 = as laid out). */
    static void width(BaseViewHolder helper, int itemWidth) {
        if (itemWidth > 0) {
            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
            if (lp != null && lp.width != itemWidth) {
                lp.width = itemWidth;
                helper.itemView.setLayoutParams(lp);
            }
        }
    }
}
