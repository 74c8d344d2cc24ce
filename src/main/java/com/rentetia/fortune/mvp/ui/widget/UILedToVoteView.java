/*
 * Stacks cards vertically, one per LeadAllBean. Each card shows an account name, a certificate
 * number, a subscribe button and a percentage return. setLedToVoteItemList stores the list and
 * rebuilds every card at once. A card's position decides which return it shows: weekly for the
 * first, monthly for the second, total for the third. Tap handlers are attached while the cards
 * are built, so the LedVoteItemClickListener must be set before the list for the cards to respond.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.LeadAllBean;
import com.rentetia.fortune.mvp.ui.interfaces.LedVoteItemClickListener;

import java.util.List;

public class UILedToVoteView extends LinearLayout{
    private List<LeadAllBean> itemList;

    private LedVoteItemClickListener onChildClickListener;

    public UILedToVoteView(Context context) {
        this(context, null);
    }

    public UILedToVoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UILedToVoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Clears and re-inflates all cards. With a null or empty list the view is left empty and its
     * visibility is not changed.
     */
    private void populateItems() {
        removeAllViews();

        boolean hasList = null != itemList && itemList.size()>0;

        if (hasList) {
            for (int i = 0; i < itemList.size(); i++) {
                // Inflating with no parent gives a detached card, which addView then places at
                // index i with full width and wrapped height.
                View v = LayoutInflater.from(getContext()).inflate(R.layout.vlayout_led_to_vote,null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tv_led_to_vote = (TextView) v.findViewById(R.id.tv_led_to_vote);
                TextView tv_profit_type = (TextView) v.findViewById(R.id.tv_profit_type);
                TextView tv_bottom_dragon = (TextView) v.findViewById(R.id.tv_bottom_dragon);
                TextView tv_adviser_no = (TextView) v.findViewById(R.id.tv_adviser_no);
                TextView tv_sub_text = (TextView) v.findViewById(R.id.tv_sub_text);
                ImageView iv_sub_img = (ImageView) v.findViewById(R.id.iv_sub_img);
                QMUIRoundLinearLayout qb_subscribe_btn = (QMUIRoundLinearLayout) v.findViewById(R.id.qb_subscribe_btn);


                // A null entry still gets a card, with the layout's default content and no tap
                // handlers.
                LeadAllBean data = itemList.get(i);
                if (data != null) {
                    // An empty name leaves the layout's text in place, while an empty certificate
                    // number blanks its field.
                    if (!TextUtils.isEmpty(data.getAccountName())){
                        tv_bottom_dragon.setText(data.getAccountName());
                    }
                    if (TextUtils.isEmpty(data.getCertificater_num())){
                        tv_adviser_no.setText("");
                    }else {
                        tv_adviser_no.setText(data.getCertificater_num());
                    }
                    // The button's background is expected to be a QMUI round drawable, so its fill
                    // color can be swapped.
                    QMUIRoundButtonDrawable roundButton =  (QMUIRoundButtonDrawable)qb_subscribe_btn.getBackground();
                    // An isSub of "1" shows the subscribed state in the muted color with the icon
                    // hidden. Any other non-empty value shows the red subscribe state with the
                    // icon. An empty value keeps the layout's look.
                    if (!TextUtils.isEmpty(data.getIsSub())){
                        if ("1".equals(data.getIsSub())){
                            roundButton.setBgData(ContextCompat.getColorStateList(getContext(), R.color.live_no_color));
                            tv_sub_text.setText(getContext().getString(R.string.have_subscribe));
                            iv_sub_img.setVisibility(GONE);
                        }else {
                            roundButton.setBgData(ContextCompat.getColorStateList(getContext(), R.color.red_a));
                            iv_sub_img.setVisibility(VISIBLE);
                            tv_sub_text.setText(getContext().getString(R.string.subscribe));
                        }
                    }
                    // The index picks the metric. For example, a weekly income of 3.5 on the first
                    // card shows 3.5% under the weekly-earnings label. Cards from the fourth on
                    // match no case and keep the layout's default value and label.
                    switch (i){
                        case 0:
                            if (!TextUtils.isEmpty(data.getWeeklyIncome())){
                                tv_led_to_vote.setText(data.getWeeklyIncome() +"%");
                            }
                            tv_profit_type.setText(getContext().getString(R.string.week_earning));
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(data.getMonthlyIncome())){
                                tv_led_to_vote.setText(data.getMonthlyIncome() +"%");
                            }
                            tv_profit_type.setText(getContext().getString(R.string.month_earning));
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(data.getTotalIncome())){
                                tv_led_to_vote.setText(data.getTotalIncome() +"%");
                            }
                            tv_profit_type.setText(getContext().getString(R.string.all_earning));
                            break;
                    }

                    if (null != onChildClickListener) {
                        // Copied into an effectively final local so the lambdas can capture this
                        // card's index.
                        int position = i;
                        qb_subscribe_btn.setOnClickListener(view -> {
                            onChildClickListener.onSubscribeClick(view, data, position);
                        });

                        v.setOnClickListener(view -> {
                            onChildClickListener.onItemClick(view, data, position);
                        });
                    }
                }
                addView(v,i,layoutParams);


            }
        }
    }

    public List<LeadAllBean> getLedToVoteItemList() {
        return itemList;
    }

    public void setLedToVoteItemList(List<LeadAllBean> items) {
        this.itemList = items;
        populateItems();
    }


    public void setOnChildClickListener(LedVoteItemClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
