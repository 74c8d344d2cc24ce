package com.example.marketmain.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.marketmain.entity.event.EventMainBottomNav;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.lib.util.SpTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * NAV-8 / NAV-9: a server-configured banner's action switches MainActivity's bottom tab (through
 * the event MainActivity listens for); an item marked isLogin=1 does nothing but the login gate for a
 * signed-out user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelJumpUtilTest {

    public static class Tabs {
        final List<EventMainBottomNav> got = new ArrayList<>();

        @Subscribe
        public void on(EventMainBottomNav e) {
            got.add(e);
        }
    }

    private static BannerResultBean.DataDTO banner(String action, int isLogin) {
        BannerResultBean.DataDTO item = new BannerResultBean.DataDTO();
        item.action = action;
        item.isLogin = isLogin;
        item.parameter = new BannerResultBean.DataDTO.ParameterDTO();
        return item;
    }

    @Test
    public void marketBannerSwitchesTabUnlessTheLoginGateStopsIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpTools.setBoolean(host, "user_login_on", false);
        Tabs tabs = new Tabs();
        EventBus.getDefault().register(tabs);
        try {
            HomeChannelJumpUtil.homeChaneljump(host, banner("Market", 0));
            assertEquals(1, tabs.got.size());
            assertEquals(EventMainBottomNav.NAV_MARKET_INDEX, tabs.got.get(0).getIndex());

            HomeChannelJumpUtil.homeChaneljump(host, banner("Market", 1));
            assertTrue("signed out: the gated action is not carried out", tabs.got.size() == 1);
        } finally {
            EventBus.getDefault().unregister(tabs);
        }
    }
}
