/*
 * Groups static methods that each take a PlateContract.MarketView first and then the payload,
 * error or flag of one callback, and every body is empty. Nothing is read, stored or returned, so
 * no state is shared, and calls may come in any order, any number of times, with null arguments
 * included. Many methods share a letter and differ only in the static types of their later
 * parameters, so overload resolution at compile time fixes which empty body runs.
 */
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
    /**
     * Private and empty, so no instance can be made; every method is reached statically.
     */
    private FragmentViewHelper() {
    }

    /**
     * The compiler picks between each letter's ErrorMessage and e_2 overloads by the declared type
     * of the second argument; both bodies are empty, so which one runs changes nothing at run
     * time.
     */
    public static void y(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void y(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void l(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void l(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void q(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void q(PlateContract.MarketView view, e_2 errorMessage) {
    }

    /**
     * The String third parameter keeps this apart from a(view, Object, int): a(view, page, "x")
     * lands here, while a(view, page, 2) goes there.
     */
    public static void a(PlateContract.MarketView view, BasePage<List<UIPlateListBean>> listBasePage, String value) {
    }

    public static void b(PlateContract.MarketView view, BasePage<List<UIPlateSearch>> listBasePage) {
    }

    /**
     * With this many single-payload a overloads, a(view, null) does not compile: Integer and
     * List<UIConcernStock> are both applicable, neither is a subtype of the other, so no overload
     * is most specific, and the null needs a cast to choose one.
     */
    public static void a(PlateContract.MarketView view, BaseResponse response) {
    }

    public static void b(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void a(PlateContract.MarketView view, EventAttent message) {
    }

    /**
     * An int argument ends up here: a(view, 5) needs boxing for both this and the Object overload,
     * and Integer is the more specific of the two.
     */
    public static void a(PlateContract.MarketView view, Integer data) {
    }

    public static void h(PlateContract.MarketView view, List<List<Integer>> data) {
    }

    public static void a(PlateContract.MarketView view, List<UIIndexInfo> data, boolean isMinute) {
    }

    /**
     * This is the catch-all for c. c(view, msg) with an ErrorMessage goes to the ErrorMessage
     * overload, but the same value passed as (Object) msg lands here.
     */
    public static void c(PlateContract.MarketView view, Object value) {
    }

    /**
     * The int last parameter separates it from the list-and-boolean and page-and-string
     * three-argument a overloads, so a(view, data, 1) resolves here.
     */
    public static void a(PlateContract.MarketView view, Object data, int type) {
    }

    public static void a(PlateContract.MarketView view, UIFundFlow data) {
    }

    public static void a(PlateContract.MarketView view, UIFundInfo data) {
    }

    public static void a(PlateContract.MarketView view, UIFundItem data) {
    }

    public static void a(PlateContract.MarketView view, UIPlateListBean data) {
    }

    public static void a(PlateContract.MarketView view, UIStockReal data) {
    }

    public static void a(PlateContract.MarketView view, UIUpDownCount data) {
    }

    public static void b(PlateContract.MarketView view, e_2 errorMessage) {
    }

    /**
     * The paged form and the List<UIConcernStock> form erase to different types, so both can sit
     * beside a(view, Object). A further a(view, List<...>) overload would have the same erasure as
     * the List one and fail to compile.
     */
    public static void a(PlateContract.MarketView view, BasePage<List<UIHotStock>> data) {
    }

    public static void f(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void b(PlateContract.MarketView view, EventAttent message) {
    }

    /**
     * A List<String> is not a List<UIConcernStock>, so a(view, stringList) skips this overload and
     * resolves to a(view, Object).
     */
    public static void a(PlateContract.MarketView view, List<UIConcernStock> listBasePage) {
    }

    public static void d(PlateContract.MarketView view, Object response) {
    }

    public static void b(PlateContract.MarketView view, UIPlateListBean data) {
    }

    public static void f(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void a(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void f(PlateContract.MarketView view, List<UIPlateTimeLine> data) {
    }

    public static void b(PlateContract.MarketView view, Object response) {
    }

    public static void a(PlateContract.MarketView view, e_2 errorMessage) {
    }

    /**
     * Takes the view alone and, like every method here, never touches it, so a null view raises
     * nothing.
     */
    public static void a(PlateContract.MarketView view) {
    }

    public static void C(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void d(PlateContract.MarketView view, List<UIPlateIngredient> uiPlateIngredients) {
    }

    /**
     * Gets any single value that fits no more specific a overload. A String is one example, since
     * String is not any of the other parameter types.
     */
    public static void a(PlateContract.MarketView view, Object response) {
    }

    public static void b(PlateContract.MarketView view) {
    }

    public static void v(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void c(PlateContract.MarketView view, List<UIFundIn> listBasePage) {
    }

    public static void e(PlateContract.MarketView view, Object response) {
    }

    public static void v(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void n(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void b(PlateContract.MarketView view, List<UIPlateListBean> data) {
    }

    public static void n(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void s(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void g(PlateContract.MarketView view, List<List<Object>> data) {
    }

    public static void s(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void t(PlateContract.MarketView view, ErrorMessage message) {
    }

    /**
     * For a matching list this overload beats e(view, Object) because it is more specific. Other
     * values go to the Object form or the ErrorMessage form.
     */
    public static void e(PlateContract.MarketView view, List<UIPlateKLine.StockCompDayDataExBean> data) {
    }

    public static void t(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void o(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void o(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void h(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void h(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void r(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void r(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void A(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void A(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void e(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void d(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void d(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void k(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void k(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void m(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void m(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void c(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void c(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void u(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void u(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void i(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void i(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void x(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void x(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void w(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void w(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void B(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void z(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void z(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void j(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void j(PlateContract.MarketView view, e_2 errorMessage) {
    }

    public static void p(PlateContract.MarketView view, ErrorMessage message) {
    }

    public static void p(PlateContract.MarketView view, e_2 errorMessage) {
    }

    /**
     * Unlike most letters, g, B, C and e have an ErrorMessage form but no e_2 form.
     */
    public static void g(PlateContract.MarketView view, ErrorMessage message) {
    }
}
