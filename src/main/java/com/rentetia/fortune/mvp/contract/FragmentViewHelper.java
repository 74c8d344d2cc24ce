package com.rentetia.fortune.mvp.contract;

import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.mvp.c_2;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.rentetia.fortune.mvp.model.entity.EventAttent;
import com.rentetia.fortune.mvp.model.entity.UIConcernStock;
import com.rentetia.fortune.mvp.model.entity.UIFundFlow;
import com.rentetia.fortune.mvp.model.entity.UIFundIn;
import com.rentetia.fortune.mvp.model.entity.UIFundInfo;
import com.rentetia.fortune.mvp.model.entity.UIFundItem;
import com.rentetia.fortune.mvp.model.entity.UIHotStock;
import com.rentetia.fortune.mvp.model.entity.UIPlateIngredient;
import com.rentetia.fortune.mvp.model.entity.UIPlateKLine;
import com.rentetia.fortune.mvp.model.entity.UIPlateListBean;
import com.rentetia.fortune.mvp.model.entity.UIPlateSearch;
import com.rentetia.fortune.mvp.model.entity.UIStockReal;
import com.rentetia.fortune.mvp.model.entity.UIUpDownCount;
import java.util.List;

/**
 * Bodies of the default methods of PlateContract.MarketView (the form D8 gives interface default methods):
 * a page that overrides a callback may hand it back here. Callbacks a page does not show do
 * nothing; showLoading / hideLoading / killMyself do what IView does.
 */
public final class FragmentViewHelper {
    private FragmentViewHelper() {
    }

    public static void y(MarketView view, ErrorMessage message) {
    }

    public static void y(MarketView view, e_2 errorMessage) {
    }

    public static void l(MarketView view, ErrorMessage message) {
    }

    public static void l(MarketView view, e_2 errorMessage) {
    }

    public static void q(MarketView view, ErrorMessage message) {
    }

    public static void q(MarketView view, e_2 errorMessage) {
    }

    public static void a(MarketView view, BasePage<List<UIPlateListBean>> listBasePage, String value) {
    }

    public static void b(MarketView view, BasePage<List<UIPlateSearch>> listBasePage) {
    }

    public static void a(MarketView view, BaseResponse response) {
    }

    public static void b(MarketView view, ErrorMessage message) {
    }

    public static void a(MarketView view, EventAttent message) {
    }

    public static void a(MarketView view, Integer data) {
    }

    public static void h(MarketView view, List<List<Integer>> data) {
    }

    public static void a(MarketView view, List<UIIndexInfo> data, boolean isMinute) {
    }

    public static void c(MarketView view, Object value) {
    }

    public static void a(MarketView view, Object data, int type) {
    }

    public static void a(MarketView view, UIFundFlow data) {
    }

    public static void a(MarketView view, UIFundInfo data) {
    }

    public static void a(MarketView view, UIFundItem data) {
    }

    public static void a(MarketView view, UIPlateListBean data) {
    }

    public static void a(MarketView view, UIStockReal data) {
    }

    public static void a(MarketView view, UIUpDownCount data) {
    }

    public static void b(MarketView view, e_2 errorMessage) {
    }

    public static void a(MarketView view, final EventAttent response) {
    }

    public static void a(MarketView view, BasePage<List<UIHotStock>> data) {
    }

    public static void f(MarketView view, ErrorMessage message) {
    }

    public static void b(MarketView view, EventAttent message) {
    }

    public static void a(MarketView view, List<UIConcernStock> listBasePage) {
    }

    public static void d(MarketView view, Object response) {
    }

    public static void b(MarketView view, UIPlateListBean data) {
    }

    public static void f(MarketView view, e_2 errorMessage) {
    }

    public static void a(MarketView view, ErrorMessage message) {
    }

    public static void f(MarketView view, List<UIPlateTimeLine> data) {
    }

    public static void b(MarketView view, Object response) {
    }

    public static void a(MarketView view, e_2 errorMessage) {
    }

    public static void a(MarketView view) {
    }

    public static void C(MarketView view, ErrorMessage message) {
    }

    public static void d(MarketView view, List<UIPlateIngredient> uiPlateIngredients) {
    }

    public static void a(MarketView view, Object response) {
    }

    public static void b(MarketView view) {
    }

    public static void v(MarketView view, ErrorMessage message) {
    }

    public static void c(MarketView view, List<UIFundIn> listBasePage) {
    }

    public static void e(MarketView view, Object response) {
    }

    public static void v(MarketView view, e_2 errorMessage) {
    }

    public static void n(MarketView view, ErrorMessage message) {
    }

    public static void b(MarketView view, List<UIPlateListBean> data) {
    }

    public static void n(MarketView view, e_2 errorMessage) {
    }

    public static void s(MarketView view, ErrorMessage message) {
    }

    public static void g(MarketView view, List<List<Object>> data) {
    }

    public static void s(MarketView view, e_2 errorMessage) {
    }

    public static void t(MarketView view, ErrorMessage message) {
    }

    public static void e(MarketView view, List<UIPlateKLine.StockCompDayDataExBean> data) {
    }

    public static void t(MarketView view, e_2 errorMessage) {
    }

    public static void o(MarketView view, ErrorMessage message) {
    }

    public static void o(MarketView view, e_2 errorMessage) {
    }

    public static void h(MarketView view, ErrorMessage message) {
    }

    public static void h(MarketView view, e_2 errorMessage) {
    }

    public static void r(MarketView view, ErrorMessage message) {
    }

    public static void r(MarketView view, e_2 errorMessage) {
    }

    public static void A(MarketView view, ErrorMessage message) {
    }

    public static void A(MarketView view, e_2 errorMessage) {
    }

    public static void e(MarketView view, ErrorMessage message) {
    }

    public static void d(MarketView view, ErrorMessage message) {
    }

    public static void d(MarketView view, e_2 errorMessage) {
    }

    public static void k(MarketView view, ErrorMessage message) {
    }

    public static void k(MarketView view, e_2 errorMessage) {
    }

    public static void m(MarketView view, ErrorMessage message) {
    }

    public static void m(MarketView view, e_2 errorMessage) {
    }

    public static void c(MarketView view, ErrorMessage message) {
    }

    public static void c(MarketView view, e_2 errorMessage) {
    }

    public static void u(MarketView view, ErrorMessage message) {
    }

    public static void u(MarketView view, e_2 errorMessage) {
    }

    public static void i(MarketView view, ErrorMessage message) {
    }

    public static void i(MarketView view, e_2 errorMessage) {
    }

    public static void x(MarketView view, ErrorMessage message) {
    }

    public static void x(MarketView view, e_2 errorMessage) {
    }

    public static void w(MarketView view, ErrorMessage message) {
    }

    public static void w(MarketView view, e_2 errorMessage) {
    }

    public static void B(MarketView view, ErrorMessage message) {
    }

    public static void z(MarketView view, ErrorMessage message) {
    }

    public static void z(MarketView view, e_2 errorMessage) {
    }

    public static void j(MarketView view, ErrorMessage message) {
    }

    public static void j(MarketView view, e_2 errorMessage) {
    }

    public static void p(MarketView view, ErrorMessage message) {
    }

    public static void p(MarketView view, e_2 errorMessage) {
    }

    public static void g(MarketView view, ErrorMessage message) {
    }
}
