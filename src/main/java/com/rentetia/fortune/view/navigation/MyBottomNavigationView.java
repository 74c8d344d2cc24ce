/*
 * A custom bottom tab bar that inflates six clickable tab containers, keeps one of them selected
 * and reports each new selection to an optional listener. User taps and the programmatic
 * setSelectedById and setSelectedByPosition all reach onClick, because the setters call
 * performClick. onClick clears every tab, selects the clicked one and switches the market tab
 * between its icon and an index quote panel. setIndexStockInfo writes into that panel only while
 * it is visible, and onClick hides it whenever the market tab is chosen.
 */
package com.rentetia.fortune.view.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.market.sdk.tcp.pojo.Realtime;
import com.market.sdk.tcp.utils.NumberUtil;
import com.rentetia.fortune.R;

public class MyBottomNavigationView extends LinearLayout implements View.OnClickListener {
    private LinearLayout ll_nav_home;
    private LinearLayout ll_nav_invest;
    private LinearLayout ll_nav_stock;
    private LinearLayout ll_nav_option;
    private LinearLayout ll_nav_market;
    private LinearLayout ll_nav_me;
    /**
     * Tab containers in bar order. An index into this array is the position that
     * setSelectedByPosition takes and getCurrentTabPosition returns.
     */
    private LinearLayout[] llGroup;
    private OnItemSelectedListener selectedListener;
    /**
     * The last tab handled by onClick, used to ignore a repeat click on the current tab. It starts
     * null, so the first click always goes through.
     */
    private View tempView = null;
    private ImageView ivNavMarket;
    private LinearLayout llIndexInfo;
    private TextView tvIndexName;
    private TextView tvIndexRate;

    public MyBottomNavigationView(Context context) {
        this(context, null);
    }

    public MyBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // This fills every field that onClick and the setters read. The layout must contain each
        // id, or the click-listener loop below dereferences null.
        inflate(getContext(), R.layout.view_bottom_navigation_layout, this);
        ll_nav_home = (LinearLayout) findViewById(R.id.ll_nav_home);
        ll_nav_invest = (LinearLayout) findViewById(R.id.ll_nav_invest);
        ll_nav_stock = (LinearLayout) findViewById(R.id.ll_nav_stock);
        ll_nav_option = (LinearLayout) findViewById(R.id.ll_nav_option);
        ll_nav_market = (LinearLayout) findViewById(R.id.ll_nav_market);
        ivNavMarket = (ImageView) findViewById(R.id.iv_nav_market);
        llIndexInfo = (LinearLayout) findViewById(R.id.ll_index_info);
        tvIndexName = (TextView) findViewById(R.id.tv_index_name);
        tvIndexRate = (TextView) findViewById(R.id.tv_index_rate);
        ll_nav_me = (LinearLayout) findViewById(R.id.ll_nav_me);
        llGroup = new LinearLayout[]{ll_nav_home, ll_nav_invest, ll_nav_stock, ll_nav_option, ll_nav_market, ll_nav_me};

        for (LinearLayout linearLayout : llGroup) {
            linearLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (tempView == v) return;   //防止重复点击

        // Recording the tab before notifying means that if the listener re-selects the same tab,
        // that call is ignored.
        tempView = v;
        // Clear all tabs first so only the clicked one ends up selected.
        for (LinearLayout linearLayout : llGroup) {
            linearLayout.setSelected(false);
        }

        v.setSelected(true);
        // This visibility swap is what gates setIndexStockInfo: the index panel is shown only
        // while a non-market tab is current.
        if (v.getId() == R.id.ll_nav_market) {
            ivNavMarket.setVisibility(View.VISIBLE);
            llIndexInfo.setVisibility(View.GONE);
        } else {
            ivNavMarket.setVisibility(View.GONE);
            llIndexInfo.setVisibility(View.VISIBLE);
        }

        if (selectedListener != null) {
            selectedListener.onNavigationItemSelected(v);
        }
    }

    public void setSelectedById(int id) {
        for (LinearLayout linearLayout : llGroup) {
            if (linearLayout.getId() == id) {
                // This runs the full onClick path, including the listener, just as a tap would. An
                // id that matches no tab changes nothing.
                linearLayout.performClick();
            }
        }
    }

    public void setSelectedByPosition(int position) {
        // A position outside 0..5 matches no tab, so the selection stays as it was.
        for (int i = 0; i < llGroup.length; i++) {
            if (i == position) {
                llGroup[i].performClick();
            }
        }
    }

    public int getCurrentTabPosition() {
        for (int i = 0; i < llGroup.length; i++) {
            if (llGroup[i].isSelected()) {
                return i;
            }
        }

        // Also returned when no tab has been selected yet, which looks the same as the first tab
        // being selected.
        return 0;
    }

    public void setIndexStockInfo(Realtime realtime) {
        // Quotes arriving while the market tab is current are dropped.
        if (llIndexInfo.getVisibility() == GONE) return;

        double newPrice = realtime.getNewPrice();
        double priceChange = NumberUtil.parseDouble(realtime.getPriceChange());

        // The colour follows the sign of the parsed change: 1.5 gives red, -0.8 gives green, and 0
        // stays white.
        int textColor = ContextCompat.getColor(getContext(), R.color.color_white);
        if (priceChange > 0) {
            textColor = ContextCompat.getColor(getContext(), R.color.color_red);
        } else if (priceChange < 0) {
            textColor = ContextCompat.getColor(getContext(), R.color.color_green);
        }

        String indexRate;
        // A zero latest price shows "--" whatever the change, though the colour above still
        // follows the change. Otherwise only a positive change gets an explicit plus, so "1.20%"
        // becomes "+1.20%"; negative and zero changes show the percent text as supplied.
        if (newPrice == 0) {
            indexRate = "--";
        } else if (priceChange > 0) {
            indexRate = "+" + realtime.getPriceChangePercent();
        } else if (priceChange < 0) {
            indexRate = realtime.getPriceChangePercent();
        } else {
            indexRate = realtime.getPriceChangePercent();
        }

        tvIndexRate.setText(indexRate);
        tvIndexRate.setTextColor(textColor);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * onClick ignores the boolean this returns.
     */
    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(View view);
    }
}
