/*
 * Presenter for the market, plate, fund and stock-detail screens: each public method takes a
 * request string pn, asks the model for an Observable, and subscribes a SubscriberHandler that
 * usually passes either the payload of a successful BaseResponse or the error message to one
 * matching method of PlateContract.MarketView. Most methods hand the Observable and handler to the
 * inherited a(...), while logResponse uses b(...) and stores its result through UserUtils instead
 * of calling the view. loadIndexInfo builds its own chain: it emits a copy cached through
 * CacheHelper before the network result and writes each result back, using the gson and disposable
 * fields. Apart from the inherited model and view, those two fields and the error handler are the
 * only state shared between calls.
 */
package com.rentetia.fortune.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evvovik.android.stock.style.chartview.bean.UIPlateTimeLine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.SubscriberHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.norvonix.sdk.kline.kline.index.UIIndexInfo;
import com.rentetia.fortune.mvp.contract.PlateContract;
import com.rentetia.fortune.mvp.ui.util.CacheHelper;
import com.rentetia.fortune.mvp.model.MarketModel;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MarketPresenter extends BasePresenter<PlateContract.Model, PlateContract.MarketView> {

    /**
     * Subscription of the latest background cache write in loadIndexInfo; it is disposed before
     * each new write is started, so an earlier pending write does not outlive a newer result.
     */
    private Disposable disposable;
    /**
     * Created lazily by loadIndexInfo on first use and reused afterwards; it is only used to parse
     * the cached index info.
     */
    private Gson gson;
    /**
     * Field-injected, so on the Dagger path it is still null inside the constructor body and only
     * set after construction; every SubscriberHandler built in this class receives it.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Constructor Dagger uses; errorHandler is filled afterwards through field injection rather
     * than passed here.
     */
    @Inject
    public MarketPresenter(PlateContract.Model service, PlateContract.MarketView view) {
        super(service, view);
    }

    /**
     * Constructor for building the presenter by hand with a MarketModel; it assigns errorHandler
     * itself, which the Dagger constructor leaves to field injection.
     */
    public MarketPresenter(MarketModel service, PlateContract.MarketView view, RxErrorHandler errorHandler) {
        super(service, view);
        this.errorHandler = errorHandler;
    }

    /**
     * Fetches market status and passes the payload, typed only as Object, to showDetail, so the
     * view has to interpret its shape. Only the response is null-checked, so a response with null
     * data still reaches showDetail.
     */
    public void loadDetail(String pn) {
        Observable<BaseResponse<Object>> detail = mModel.getMarketStatus(a(pn));
        a(detail, new SubscriberHandler<BaseResponse<Object>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 message) {
                // Every callback in this class checks mRootView first, so a result or error that
                // arrives while there is no view is dropped instead of throwing.
                if (mRootView != null)
                    mRootView.onDetailError(message);
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (mRootView != null && data != null)
                    mRootView.showDetail(data.getData());
            }
        });
    }

    /**
     * Same flow as loadDetail, but against getPlateStatus, with results and errors going to the
     * summary callbacks.
     */
    public void loadSummary(String pn) {
        Observable<BaseResponse<Object>> accuracy = mModel.getPlateStatus(a(pn));
        a(accuracy, new SubscriberHandler<BaseResponse<Object>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onSummaryError(message);
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (mRootView != null && data != null)
                    mRootView.showSummary(data.getData());
            }
        });
    }

    /**
     * Uses the same model call as removeAttention, addOptional and removeOptional, so pn is the
     * only thing that tells these requests apart. The EventAttent passed in is not sent; it is
     * captured and handed back unchanged to onAddAttention on success.
     */
    public void addAttention(String pn, final EventAttent attent) {
        Observable<BaseResponse> addAttention = mModel.submitMarketRequest(a(pn));
        a(addAttention, new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onAttentionError(message);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // Success needs only a non-null response; the server's data is ignored and only
                // the captured EventAttent reaches the view.
                if (mRootView != null && data != null)
                    mRootView.onAddAttention(attent);
            }
        });
    }

    /**
     * Same model call as addAttention. On success onRemoveAttention is called with no arguments,
     * and errors share onAttentionError with the add path, so the view cannot tell from the error
     * alone which action failed.
     */
    public void removeAttention(String pn) {
        Observable<BaseResponse> removeAttention = mModel.submitMarketRequest(a(pn));
        a(removeAttention, new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onAttentionError(message);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (mRootView != null && data != null)
                    mRootView.onRemoveAttention();
            }
        });
    }

    /**
     * Loads the UIConcernStock list and passes it to showConcernStocks as received, with no null
     * or empty check on the list itself.
     */
    public void loadConcernStocks(String pn) {
        Observable<BaseResponse<List<UIConcernStock>>> concernStocks = mModel.getConcernStocks(a(pn));
        a(concernStocks, new SubscriberHandler<BaseResponse<List<UIConcernStock>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onConcernStocksError(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<UIConcernStock>> data) {
                if (mRootView != null && data != null)
                    mRootView.showConcernStocks(data.getData());
            }
        });
    }

    /**
     * Calls updateMarketSetting and reports through the order callbacks, onOrderSuccess and
     * onOrderError, passing the untyped payload along.
     */
    public void loadQuote(String pn) {
        Observable<BaseResponse<Object>> quote = mModel.updateMarketSetting(a(pn));
        a(quote, new SubscriberHandler<BaseResponse<Object>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onOrderError(message);
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (mRootView != null && data != null)
                    mRootView.onOrderSuccess(data.getData());
            }
        });
    }

    /**
     * Reads an Integer count through getMarketCount; queryOptional uses the same model call but
     * reports to the optional-status callbacks.
     */
    public void loadCount(String pn) {
        Observable<BaseResponse<Integer>> count = mModel.getMarketCount(a(pn));
        a(count, new SubscriberHandler<BaseResponse<Integer>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onCountError(message);
            }

            @Override
            public void onSuccess(BaseResponse<Integer> data) {
                if (mRootView != null && data != null)
                    mRootView.showCount(data.getData());
            }
        });
    }

    /**
     * Sends updateMarketObject and passes the untyped payload to onSubmitSuccess; its error
     * callback onSubmitError is shared with addOptional and removeOptional.
     */
    public void submitOrder(String pn) {
        Observable<BaseResponse<Object>> order = mModel.updateMarketObject(a(pn));
        a(order, new SubscriberHandler<BaseResponse<Object>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onSubmitError(message);
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (mRootView != null && data != null)
                    mRootView.onSubmitSuccess(data.getData());
            }
        });
    }

    /**
     * Passes the whole BasePage to showHotStocks, not just its list, so whatever paging fields it
     * carries stay available to the view.
     */
    public void loadHotStocks(String pn) {
        Observable<BaseResponse<BasePage<List<UIHotStock>>>> hotStocks = mModel.getHotStocks(a(pn));
        a(hotStocks, new SubscriberHandler<BaseResponse<BasePage<List<UIHotStock>>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onHotStocksError(message);
            }

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIHotStock>>> data) {
                if (mRootView != null && data != null)
                    mRootView.showHotStocks(data.getData());
            }
        });
    }

    /**
     * Goes through b(...) rather than a(...), never touches mRootView, and its onErrorMsg is
     * empty. On success the payload is turned into text with "" + data, so an Integer 3 becomes
     * "3", and stored with UserUtils.saveQuoteLevel.
     */
    public void logResponse(String pn) {
        Observable<BaseResponse> addAttention = mModel.submitMarketExtra(a(pn));
        b(addAttention, new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
            }

            @Override
            public void onSuccess(BaseResponse data) {
                // Both the response and its data are checked, unlike in the view callbacks,
                // because "" + null would store the text "null".
                if (data != null && data.getData() != null) {
                    UserUtils.saveQuoteLevel("" + data.getData());
                }
            }
        });
    }

    /**
     * Uses getPlateListDetail and shows the result through showPlateList; loadPlateRanking gets
     * the same UIPlateListBean type from another model call.
     */
    public void loadPlateList(String pn) {
        Observable<BaseResponse<UIPlateListBean>> plateList = mModel.getPlateListDetail(a(pn));
        a(plateList, new SubscriberHandler<BaseResponse<UIPlateListBean>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onPlateListError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIPlateListBean> data) {
                if (mRootView != null && data != null)
                    mRootView.showPlateList(data.getData());
            }
        });
    }

    /**
     * Ranking counterpart of loadPlateList: it calls getPlateList instead of getPlateListDetail
     * and has its own error callback.
     */
    public void loadPlateRanking(String pn) {
        Observable<BaseResponse<UIPlateListBean>> plateList = mModel.getPlateList(a(pn));
        a(plateList, new SubscriberHandler<BaseResponse<UIPlateListBean>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onPlateRankingError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIPlateListBean> data) {
                if (mRootView != null && data != null)
                    mRootView.showPlateRanking(data.getData());
            }
        });
    }

    /**
     * Only the day-data list from getStockCompDayDataEx goes to showKLine, not the whole
     * UIPlateKLine. loadPlateMinuteLine feeds the same showKLine and onKLineError, so both kinds
     * of line reach the view through one entry point.
     */
    public void loadPlateKLine(String pn) {
        Observable<BaseResponse<UIPlateKLine>> plateList = mModel.getPlateKLine(a(pn));
        a(plateList, new SubscriberHandler<BaseResponse<UIPlateKLine>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onKLineError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIPlateKLine> data) {
                // Here getData() is dereferenced, so the response must carry a non-null
                // UIPlateKLine for this call to succeed.
                if (mRootView != null && data != null)
                    mRootView.showKLine(data.getData().getStockCompDayDataEx());
            }
        });
    }

    /**
     * Same handling as loadPlateKLine, including the dereference of getData(), but the data is
     * fetched through getPlateKLineDetail.
     */
    public void loadPlateMinuteLine(String pn) {
        Observable<BaseResponse<UIPlateKLine>> line = mModel.getPlateKLineDetail(a(pn));
        a(line, new SubscriberHandler<BaseResponse<UIPlateKLine>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onKLineError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIPlateKLine> data) {
                if (mRootView != null && data != null)
                    mRootView.showKLine(data.getData().getStockCompDayDataEx());
            }
        });
    }

    /**
     * The points arrive as UIPlateTimeLine, a bean type from the chart view package, so the list
     * goes to showTimeLine without any conversion here.
     */
    public void loadPlateTimeLine(String pn) {
        Observable<BaseResponse<List<UIPlateTimeLine>>> line = mModel.getPlateTimeLines(a(pn));
        a(line, new SubscriberHandler<BaseResponse<List<UIPlateTimeLine>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onTimeLineError(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<UIPlateTimeLine>> data) {
                if (mRootView != null && data != null)
                    mRootView.showTimeLine(data.getData());
            }
        });
    }

    /**
     * Loads a single UIFundFlow object into showFundFlow; the tabular fund-flow rows used by the
     * detail page come from requestFundFlow instead.
     */
    public void loadFundFlow(String pn) {
        Observable<BaseResponse<UIFundFlow>> line = mModel.getFundFlow(a(pn));
        a(line, new SubscriberHandler<BaseResponse<UIFundFlow>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onFundFlowError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIFundFlow> data) {
                if (mRootView != null && data != null)
                    mRootView.showFundFlow(data.getData());
            }
        });
    }

    /**
     * Same getFundInfo call as requestFundInfo. Both call showFundInfo on success, but this one
     * reports errors to onFundInfoError and the other to showFundInfoError.
     */
    public void loadFundInfo(String pn) {
        Observable<BaseResponse<UIFundInfo>> line = mModel.getFundInfo(a(pn));
        a(line, new SubscriberHandler<BaseResponse<UIFundInfo>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onFundInfoError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIFundInfo> data) {
                if (mRootView != null && data != null)
                    mRootView.showFundInfo(data.getData());
            }
        });
    }

    /**
     * Fetches plates through getPlateListAll as a plain list with no BasePage wrapper, unlike
     * loadPlateListPage.
     */
    public void loadPlateSectors(String pn) {
        Observable<BaseResponse<List<UIPlateListBean>>> line = mModel.getPlateListAll(a(pn));
        a(line, new SubscriberHandler<BaseResponse<List<UIPlateListBean>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onPlateSectorsError(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<UIPlateListBean>> data) {
                if (mRootView != null && data != null)
                    mRootView.showPlateSectors(data.getData());
            }
        });
    }

    /**
     * Passes the UIPlateIngredient list to showIngredients as received; no sorting or filtering
     * happens here.
     */
    public void loadPlateIngredients(String pn) {
        Observable<BaseResponse<List<UIPlateIngredient>>> ingredients = mModel.getPlateIngredients(a(pn));
        a(ingredients, new SubscriberHandler<BaseResponse<List<UIPlateIngredient>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onIngredientsError(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<UIPlateIngredient>> data) {
                if (mRootView != null && data != null)
                    mRootView.showIngredients(data.getData());
            }
        });
    }

    /**
     * Fetches the UIFundIn list through getFundInflows for showFundInflow, unchanged.
     */
    public void loadFundInflow(String pn) {
        Observable<BaseResponse<List<UIFundIn>>> ingredients = mModel.getFundInflows(a(pn));
        a(ingredients, new SubscriberHandler<BaseResponse<List<UIFundIn>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onFundInflowError(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<UIFundIn>> data) {
                if (mRootView != null && data != null)
                    mRootView.showFundInflow(data.getData());
            }
        });
    }

    /**
     * Results stay wrapped in BasePage, so the view receives paging data along with the
     * UIPlateSearch list. pn is the only input, so the request string must carry everything the
     * search needs.
     */
    public void searchPlates(String pn) {
        Observable<BaseResponse<BasePage<List<UIPlateSearch>>>> ingredients = mModel.searchPlates(a(pn));
        a(ingredients, new SubscriberHandler<BaseResponse<BasePage<List<UIPlateSearch>>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onSearchError(message);
            }

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIPlateSearch>>> data) {
                if (mRootView != null && data != null)
                    mRootView.showSearchResult(data.getData());
            }
        });
    }

    /**
     * Loads one UIFundItem through getFundItem and shows it with showFundItem.
     */
    public void loadFundItem(String pn) {
        Observable<BaseResponse<UIFundItem>> line = mModel.getFundItem(a(pn));
        a(line, new SubscriberHandler<BaseResponse<UIFundItem>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onFundItemError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIFundItem> data) {
                if (mRootView != null && data != null)
                    mRootView.showFundItem(data.getData());
            }
        });
    }

    /**
     * Rows arrive as lists of untyped Object cells, so the view must cast each cell itself;
     * requestFundFlow uses the same getMarketGridData call but draws through showFlowChart.
     */
    public void loadTable(String pn) {
        Observable<BaseResponse<List<List<Object>>>> line = mModel.getMarketGridData(a(pn));
        a(line, new SubscriberHandler<BaseResponse<List<List<Object>>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onTableError(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<List<Object>>> data) {
                if (mRootView != null && data != null)
                    mRootView.showTable(data.getData());
            }
        });
    }

    /**
     * Calls saveMarketState and shows whatever payload it returns through showStatus.
     */
    public void loadStatus(String pn) {
        Observable<BaseResponse<Object>> line = mModel.saveMarketState(a(pn));
        a(line, new SubscriberHandler<BaseResponse<Object>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onStatusError(message);
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (mRootView != null && data != null)
                    mRootView.showStatus(data.getData());
            }
        });
    }

    /**
     * Same getStockReal call as requestStockDetail. This one reports to showRealQuote and
     * onRealQuoteError, the other to onStockReal and onRequestError.
     */
    public void loadRealQuote(String pn) {
        Observable<BaseResponse<UIStockReal>> line = mModel.getStockReal(a(pn));
        a(line, new SubscriberHandler<BaseResponse<UIStockReal>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onRealQuoteError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIStockReal> data) {
                if (mRootView != null && data != null)
                    mRootView.showRealQuote(data.getData());
            }
        });
    }

    /**
     * Loads the UIUpDownCount summary through getUpDownCount and passes it to showUpDownCount.
     */
    public void loadUpDownCount(String pn) {
        Observable<BaseResponse<UIUpDownCount>> line = mModel.getUpDownCount(a(pn));
        a(line, new SubscriberHandler<BaseResponse<UIUpDownCount>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onUpDownError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIUpDownCount> data) {
                if (mRootView != null && data != null)
                    mRootView.showUpDownCount(data.getData());
            }
        });
    }

    /**
     * Receives a grid of Integers as nested lists from getIntegerGrid; the rows are passed on
     * unchanged, and rows of unequal length are not checked here.
     */
    public void loadHeatmap(String pn) {
        Observable<BaseResponse<List<List<Integer>>>> line = mModel.getIntegerGrid(a(pn));
        a(line, new SubscriberHandler<BaseResponse<List<List<Integer>>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onHeatmapError(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<List<Integer>>> data) {
                if (mRootView != null && data != null)
                    mRootView.showHeatmap(data.getData());
            }
        });
    }

    /**
     * Uses submitMarketBase, a different model call from addAttention, and passes the captured
     * EventAttent back through onToggleAttention. clearAttention shares the same model call and
     * the same error callback.
     */
    public void toggleAttention(String pn, final EventAttent attent) {
        Observable<BaseResponse> addAttention = mModel.submitMarketBase(a(pn));
        a(addAttention, new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onToggleError(message);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (mRootView != null && data != null)
                    mRootView.onToggleAttention(attent);
            }
        });
    }

    /**
     * Same submitMarketBase call as toggleAttention, but success calls onClearAttention with no
     * item.
     */
    public void clearAttention(String pn) {
        Observable<BaseResponse> addAttention = mModel.submitMarketBase(a(pn));
        a(addAttention, new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onToggleError(message);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (mRootView != null && data != null)
                    mRootView.onClearAttention();
            }
        });
    }

    /**
     * key is not sent to the model; it is captured and handed back unchanged with the page,
     * letting the view pair each page with the key it asked for.
     */
    public void loadPlateListPage(String pn, final String key) {
        Observable<BaseResponse<BasePage<List<UIPlateListBean>>>> list = mModel.getPlateListPage(a(pn));
        a(list, new SubscriberHandler<BaseResponse<BasePage<List<UIPlateListBean>>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onPlateListPageError(message);
            }

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIPlateListBean>>> data) {
                if (mRootView != null && data != null)
                    mRootView.showPlateListPage(data.getData(), key);
            }
        });
    }

    /**
     * Shows index info up to twice per call: first the copy cached under "user_vip_permission",
     * then the network result, each passed to showIndexInfo with the same changeVerticalScale
     * flag. concat subscribes to the network source only after the cache source completes, so the
     * cached copy reaches the view first whenever reading and parsing it succeed.
     */
    public void loadIndexInfo(String pn, final boolean changeVerticalScale) {
        // Reusing one Gson means repeated loads do not build a new parser each time.
        gson = gson == null ? new Gson() : gson;
        // Emit the cached index info first, then the result from the network
        Observable<BaseResponse<List<UIIndexInfo>>> indexInfo = Observable.concat(Observable.create(new ObservableOnSubscribe<BaseResponse<List<UIIndexInfo>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<BaseResponse<List<UIIndexInfo>>> emitter) throws Exception {
                        try {
                            // The save step below writes under the same key, so this read returns
                            // whatever the last successful load stored.
                            String valueStr = CacheHelper.read(AppManager.getAppManager().getApplication(), "user_vip_permission");
                            // The cached text is written by fastjson and read back here by Gson,
                            // so both must map BaseResponse and UIIndexInfo to the same field
                            // names. A parse failure, like a failed read, is caught below and
                            // emits nothing, so the network request still runs.
                            BaseResponse<List<UIIndexInfo>> value = TextUtils.isEmpty(valueStr) ? new BaseResponse<List<UIIndexInfo>>() :
                                    gson.fromJson(valueStr, new TypeToken<BaseResponse<List<UIIndexInfo>>>() {
                                    }.getType());
                            // An empty cache string still emits a fresh BaseResponse rather than
                            // nothing, so the view is called once before the network result.
                            emitter.onNext(value);
                        } catch (Exception e) {
                            // concat does not delay errors, so a failed cache read or parse is
                            // only logged and the network request is still subscribed.
                            e.printStackTrace();
                        }
                        // Completing unconditionally is what lets concat move on to the network
                        // source; without it the network request would never start.
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()),
                mModel.getIndexInfos(a(pn))
                        .subscribeOn(Schedulers.newThread()));


        // The cache read runs on the io scheduler and the network call on a new thread. observeOn
        // with delayError true queues an error behind items already emitted, so a fast network
        // failure does not discard the cached item before the view sees it. bindToLifecycle ties
        // the subscription to the view's lifecycle.
        indexInfo.observeOn(AndroidSchedulers.mainThread(), true)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new SubscriberHandler<BaseResponse<List<UIIndexInfo>>>(errorHandler) {


                    @Override
                    public void onErrorMsg(e_2 message) {
                        if (mRootView != null)
                            mRootView.onIndexError(message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UIIndexInfo>> data) {
                        if (mRootView != null && data != null) {
                            // This runs for both emissions, so the view has to accept a cached
                            // list followed by a fresh one.
                            mRootView.showIndexInfo(data.getData(), changeVerticalScale);
                            // The cache emission also starts a save, which only writes back what
                            // was just read. Disposing it here lets the network result's save
                            // replace it if it has not yet run.
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            // The write runs on the io scheduler, keeping file I/O and JSON
                            // encoding off the main thread where onSuccess runs.
                            disposable = Observable.just(data).subscribeOn(Schedulers.io())
                                    .subscribe(new Consumer<BaseResponse<List<UIIndexInfo>>>() {
                                        @Override
                                        public void accept(BaseResponse<List<UIIndexInfo>> dataStock) {
                                            try {
                                                // Only responses carrying data are written, so a
                                                // response whose data is null never replaces the
                                                // cached copy.
                                                if (dataStock != null && dataStock.getData() != null) {
                                                    // Cache the latest result for the next load
                                                    CacheHelper.save(AppManager.getAppManager().getApplication(), "user_vip_permission", JSON.toJSONString(dataStock));
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Calls deleteMarketItem and hands idx back with the payload to onDeleteSuccess, so the view
     * learns which position the request was for. idx is not sent to the model and is not
     * range-checked here.
     */
    public void loadByIndex(String pn, final int idx) {
        Observable<BaseResponse<Object>> delete = mModel.deleteMarketItem(a(pn));
        a(delete, new SubscriberHandler<BaseResponse<Object>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onDeleteError(message);
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (mRootView != null && data != null)
                    mRootView.onDeleteSuccess(data.getData(), idx);
            }
        });
    }


    // Stock detail and fund pages: the detail quote, the watch-list add/remove/query and the fund info/flow table.
    public void requestStockDetail(String pn) {
        // Same getStockReal call as loadRealQuote, routed to onStockReal and onRequestError
        // instead.
        Observable<BaseResponse<UIStockReal>> line = mModel.getStockReal(a(pn));
        a(line, new SubscriberHandler<BaseResponse<UIStockReal>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onRequestError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIStockReal> data) {
                if (mRootView != null && data != null)
                    mRootView.onStockReal(data.getData());
            }
        });
    }

    /**
     * Sends through submitMarketRequest like addAttention, but success calls onAddOptionalSuccess
     * with no item, and errors go to onSubmitError.
     */
    public void addOptional(String pn) {
        Observable<BaseResponse> line = mModel.submitMarketRequest(a(pn));
        a(line, new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onSubmitError(message);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (mRootView != null && data != null)
                    mRootView.onAddOptionalSuccess();
            }
        });
    }

    /**
     * Same model call and error callback as addOptional; only pn and the success callback,
     * onRemoveOptionalSuccess, differ.
     */
    public void removeOptional(String pn) {
        Observable<BaseResponse> line = mModel.submitMarketRequest(a(pn));
        a(line, new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onSubmitError(message);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (mRootView != null && data != null)
                    mRootView.onRemoveOptionalSuccess();
            }
        });
    }

    /**
     * Reuses getMarketCount from loadCount; the Integer payload goes to onOptionalStatus, and the
     * view decides what the number means.
     */
    public void queryOptional(String pn) {
        Observable<BaseResponse<Integer>> line = mModel.getMarketCount(a(pn));
        a(line, new SubscriberHandler<BaseResponse<Integer>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.onQueryError(message);
            }

            @Override
            public void onSuccess(BaseResponse<Integer> data) {
                if (mRootView != null && data != null)
                    mRootView.onOptionalStatus(data.getData());
            }
        });
    }

    /**
     * Same getFundInfo call as loadFundInfo, with errors sent to showFundInfoError rather than
     * onFundInfoError.
     */
    public void requestFundInfo(String pn) {
        Observable<BaseResponse<UIFundInfo>> line = mModel.getFundInfo(a(pn));
        a(line, new SubscriberHandler<BaseResponse<UIFundInfo>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.showFundInfoError(message);
            }

            @Override
            public void onSuccess(BaseResponse<UIFundInfo> data) {
                if (mRootView != null && data != null)
                    mRootView.showFundInfo(data.getData());
            }
        });
    }

    /**
     * Reuses the grid call of loadTable; the same List<List<Object>> rows feed showFlowChart
     * instead of showTable, and errors go to showFundFlowError.
     */
    public void requestFundFlow(String pn) {
        Observable<BaseResponse<List<List<Object>>>> line = mModel.getMarketGridData(a(pn));
        a(line, new SubscriberHandler<BaseResponse<List<List<Object>>>>(errorHandler) {

            @Override
            public void onErrorMsg(e_2 message) {
                if (mRootView != null)
                    mRootView.showFundFlowError(message);
            }

            @Override
            public void onSuccess(BaseResponse<List<List<Object>>> data) {
                if (mRootView != null && data != null)
                    mRootView.showFlowChart(data.getData());
            }
        });
    }
}
