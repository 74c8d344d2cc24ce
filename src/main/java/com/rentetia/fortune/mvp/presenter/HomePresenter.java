/*
 * Presenter for a home screen that requests each section's data from the model and hands results
 * or error messages to the view. Nearly every load method follows one pattern: it passes its
 * argument through a(...), builds a model request, and passes that request, with a
 * SubscriberHandler built on the injected errorHandler, to a(...). In that pattern, onSuccess does
 * nothing if the view is gone or the response is null, and otherwise hands data.getData() to the
 * matching show method. onErrorMsg passes the e_2 message to the matching error method while a
 * view is attached. checkAppUpdate differs: it uses b(...) and shows an UpdateAppDialog on the top
 * activity instead of calling the view on success.
 */
package com.rentetia.fortune.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.g_2;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.SubscriberHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.rentetia.fortune.mvp.contract.HomeContract;
import com.rentetia.fortune.module.ui.widget.dialog.UpdateAppDialog;
import com.rentetia.fortune.mvp.model.entity.UIAIStockPoolInfo;
import com.rentetia.fortune.mvp.model.entity.UIAdvisterInfo;
import com.rentetia.fortune.mvp.model.entity.UIAiStock;
import com.rentetia.fortune.mvp.model.entity.UIAllDayNews;
import com.rentetia.fortune.mvp.model.entity.UIClientProfit;
import com.rentetia.fortune.mvp.model.entity.UIEventNugget;
import com.rentetia.fortune.mvp.model.entity.UIFollowSize;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeIconEntity;
import com.rentetia.fortune.mvp.model.entity.UIHomeLive;
import com.rentetia.fortune.mvp.model.entity.UIHomeLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UIHotLive;
import com.rentetia.fortune.mvp.model.entity.UILiveMessageList;
import com.rentetia.fortune.mvp.model.entity.UILivePlan;
import com.rentetia.fortune.mvp.model.entity.UINewPosition;
import com.rentetia.fortune.mvp.model.entity.UIQuikMews;
import com.rentetia.fortune.mvp.model.entity.UIResearch;
import com.rentetia.fortune.mvp.model.entity.UIStockPool;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UITrendPanel;
import com.rentetia.fortune.mvp.model.entity.UIUpdateApk;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped with ActivityScope, so the activity-level Dagger component hands out one shared
 * presenter. State is limited to mModel, mRootView from BasePresenter, and errorHandler.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.LiveHomeView> {

    @Inject
    RxErrorHandler errorHandler;

    /**
     * Constructor Dagger uses; errorHandler is left for field injection.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.LiveHomeView rootView) {
        super(model, rootView);
    }

    /**
     * For building the presenter by hand; it takes the error handler directly because no field
     * injection happens on this path.
     */
    public HomePresenter(HomeContract.Model model, HomeContract.LiveHomeView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    /**
     * 获取后台轮播图
     */

    public void loadHomeBanners(final String type, final int position) {
        // The position argument is not sent with the request. It only comes back, unchanged,
        // beside the list in the two-argument showHomeBanners.
        a(mModel.getHomeBanners(a(type)), new SubscriberHandler<BaseResponse<List<UIHomeBannerEntity>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<UIHomeBannerEntity>> data) {
                // Returning here drops a late response once the view has been detached. Only a
                // null response is caught, so a null payload from data.getData() still reaches the
                // view.
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showHomeBanners(data.getData(), position);
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                // Errors are reported only while a view is attached; with no view the message is
                // dropped.
                if (mRootView != null) {
                    mRootView.showHomeBannersError(msg);
                }
            }
        });
    }


    public void loadAiStocks(final String currentPage) {
        // currentPage goes through a(...) like every other argument here. The view receives the
        // whole BasePage wrapper, not just the list inside it.
        a(mModel.getAiStockPage(a(currentPage)), new SubscriberHandler<BaseResponse<BasePage<List<UIAiStock>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIAiStock>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showAiStocks(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showAiStocksError(msg);
                }
            }
        });
    }

    public void loadAllDayNews(final String currentPage) {
        // Same paged shape as loadAiStocks; the BasePage is passed to showAllDayNews without
        // unwrapping.
        a(mModel.getAllDayNewsPage(a(currentPage)), new SubscriberHandler<BaseResponse<BasePage<List<UIAllDayNews>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIAllDayNews>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showAllDayNews(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showAllDayNewsError(msg);
                }
            }
        });
    }

    public void loadAiStockPools(final String token) {
        // The token is passed to a(...) before the model call; the paged result goes to
        // showAiStockPools whole.
        a(mModel.getAiStockPoolPage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UIAIStockPoolInfo>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIAIStockPoolInfo>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showAiStockPools(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showAiStockPoolsError(msg);
                }
            }
        });
    }


    /**
     * 检查更新
     */
    public void checkAppUpdate(String type) {
        // The only request in this class that goes through b(...) instead of a(...).
        b(mModel.checkUpdateApk(a(type)), new SubscriberHandler<BaseResponse<UIUpdateApk>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UIUpdateApk> data) {
                // Unlike the other callbacks, this one neither checks data or info for null nor
                // checks for a view. The dialog is shown on the fragment manager taken from
                // AppManager.getAppManager().getTopActivity(), not on mRootView.
                UIUpdateApk info = data.getData();
                // Which dialog appears depends on the pair (type, lookType): type 2 calls show()
                // whatever lookType is; type 1 with lookType 0 calls showDialog(); any other pair,
                // such as type 1 with lookType 1 or type 0, shows nothing and makes no view call.
                if (info.getType() == 2) {
                    UpdateAppDialog dialog = new UpdateAppDialog();
                    // When the dialog reports a download URL, it is forwarded as a(uRL, null) on
                    // g_2.b().a(), but only if that call returns non-null; otherwise the URL is
                    // dropped with no error.
                    dialog.setDownloadListener(uRL -> {
                        if (g_2.b().a() != null) {
                            g_2.b().a().a(uRL, null);
                        }
                    });
                    dialog.setUpdateInfo(info);
                    // The cast to BaseActivity fails at runtime if the object from AppManager.getAppManager().getTopActivity() is not a BaseActivity.
                    dialog.show(((BaseActivity) AppManager.getAppManager().getTopActivity()).getSupportFragmentManager(), "updateApp");
                } else if (info.getType() == 1 && info.getLookType() == 0) {
                    UpdateAppDialog dialog = new UpdateAppDialog();
                    dialog.setDownloadListener(uRL -> {
                        if (g_2.b().a() != null) {
                            g_2.b().a().a(uRL, null);
                        }
                    });
                    dialog.setUpdateInfo(info);
                    // Same setup as the type 2 branch but opened through showDialog instead of
                    // show; both branches use the tag "updateApp".
                    dialog.showDialog(((BaseActivity) AppManager.getAppManager().getTopActivity()).getSupportFragmentManager(), "updateApp");
                }

            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    // A failed update check reaches the view, unlike a successful one, which works
                    // only through the dialog.
                    mRootView.showAppUpdateError(msg);
                }
            }
        });
    }

    //客户盈利
    public void loadClientProfit(final String token) {
        // The response is a single UIClientProfit object, not a list or page.
        a(mModel.getClientProfit(a(token)), new SubscriberHandler<BaseResponse<UIClientProfit>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UIClientProfit> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showClientProfit(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showClientProfitError(msg);
                }
            }
        });
    }

    //智富事件
    public void loadEventNuggets(final String token) {
        // A plain list response; the list goes to showEventNuggets without a BasePage wrapper.
        a(mModel.getEventNuggets(a(token)), new SubscriberHandler<BaseResponse<List<UIEventNugget>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<List<UIEventNugget>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showEventNuggets(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showEventNuggetsError(msg);
                }
            }
        });
    }

    public void loadHomeBannersAgain(final String type) {
        // Sends the same banner request as loadHomeBanners but uses the one-argument
        // showHomeBanners overload, so no position is returned. Both methods report failures to
        // showHomeBannersError, so the view cannot tell which call failed.
        a(mModel.getHomeBanners(a(type)), new SubscriberHandler<BaseResponse<List<UIHomeBannerEntity>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<UIHomeBannerEntity>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showHomeBanners(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showHomeBannersError(msg);
                }
            }
        });
    }

    public void loadHomeIcons(final String type) {
        // The icon list goes straight to showHomeIcons; an empty list is passed on like any other.
        a(mModel.getHomeIcons(a(type)), new SubscriberHandler<BaseResponse<List<UIHomeIconEntity>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<List<UIHomeIconEntity>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showHomeIcons(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showHomeIconsError(msg);
                }
            }
        });
    }

    public void loadHotLives(final String token) {
        // The paged hot-live result goes to showHotLives unchanged.
        a(mModel.getHotLivePage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UIHotLive>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIHotLive>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showHotLives(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showHotLivesError(msg);
                }
            }
        });
    }

    public void loadTopics(final String token) {
        // Sends the same getTopicPage request as loadHotTalkList; only the view callbacks differ.
        a(mModel.getTopicPage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UITopic>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UITopic>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showTopics(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showTopicsError(msg);
                }
            }
        });
    }

    /** The hot-topic list page's topics (getTopicPage), handed to its list callbacks. */
    public void loadHotTalkList(final String token) {
        // Independent of loadTopics: calling both sends two requests, and each result goes only to
        // its own callback.
        a(mModel.getTopicPage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UITopic>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UITopic>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.onHotTalkList(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onHotTalkListError(msg);
                }
            }
        });
    }

    public void loadHomeLives(final String token) {
        // The paged live list goes to showHomeLives as received.
        a(mModel.getHomeLivePage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UIHomeLive>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIHomeLive>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showHomeLives(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showHomeLivesError(msg);
                }
            }
        });
    }

    public void loadAdvisers(final String token) {
        // Adviser pages go to showAdvisers; failures go to showAdvisersError.
        a(mModel.getAdviserPage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UIAdvisterInfo>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIAdvisterInfo>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showAdvisers(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showAdvisersError(msg);
                }
            }
        });
    }

    public void loadLiveMessages(final String token) {
        // A plain list response, unlike most requests in this class, which return a BasePage.
        a(mModel.getLiveMessageList(a(token)), new SubscriberHandler<BaseResponse<List<UILiveMessageList>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<List<UILiveMessageList>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                // The success callback is named showLiveMessageList while the error callback is
                // showLiveMessagesError; a change to the view interface must keep both names.
                mRootView.showLiveMessageList(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showLiveMessagesError(msg);
                }
            }
        });
    }

    public void loadLivePlans(final String token) {
        // Live plans arrive paged and go to showLivePlans whole.
        a(mModel.getLivePlanPage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UILivePlan>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UILivePlan>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showLivePlans(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showLivePlansError(msg);
                }
            }
        });
    }

    public void loadNewPositions(final String token) {
        // Gets its request from getNewPositionsObservable, so this method and outside callers of
        // that getter send the same model call.
        a(getNewPositionsObservable(token), new SubscriberHandler<BaseResponse<BasePage<List<UINewPosition>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UINewPosition>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showNewPositions(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showNewPositionsError(msg);
                }
            }
        });
    }

    /**
     * Returns the model's Observable without subscribing or attaching errorHandler; a caller who
     * subscribes itself must handle errors and view callbacks on its own.
     */
    public Observable<BaseResponse<BasePage<List<UINewPosition>>>> getNewPositionsObservable(final String token) {
        return mModel.getNewPositionPage(a(token));
    }

    public void loadFollowSize(final String token) {
        // Built from getFollowSizeObservable, the same way loadNewPositions uses its getter.
        a(getFollowSizeObservable(token), new SubscriberHandler<BaseResponse<UIFollowSize>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<UIFollowSize> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showFollowSize(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showFollowSizeError(msg);
                }
            }
        });
    }

    /**
     * Gives raw access to the follow-size request; nothing is subscribed and the view is not
     * called.
     */
    public Observable<BaseResponse<UIFollowSize>> getFollowSizeObservable(final String token) {
        return mModel.getFollowSize(a(token));
    }

    public void loadStockPools(final String token) {
        // A plain list of UIStockPool, with no page wrapper.
        a(mModel.getStockPool(a(token)), new SubscriberHandler<BaseResponse<List<UIStockPool>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<List<UIStockPool>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showStockPools(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showStockPoolsError(msg);
                }
            }
        });
    }

    public void loadQuikMews(final String token) {
        // The paged result goes to showQuikMews whole; the name is used as spelled throughout the
        // model and view.
        a(mModel.getQuikMewsPage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UIQuikMews>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIQuikMews>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showQuikMews(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showQuikMewsError(msg);
                }
            }
        });
    }

    public void loadResearch(final String token) {
        // Research pages go to showResearch; failures go to showResearchError.
        a(mModel.getResearchPage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UIResearch>>>>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIResearch>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showResearch(data.getData());
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showResearchError(msg);
                }
            }
        });
    }


    //直播间信息
    public void loadHomeLiveInfo(final String token, final boolean isRefresh) {
        // The isRefresh flag is not sent to the model; it is only handed back to the view on
        // success.
        a(mModel.getHomeLiveInfo(a(token)), new SubscriberHandler<BaseResponse<UIHomeLiveInfo>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showHomeLiveInfoError(msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UIHomeLiveInfo> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                // Example: loadHomeLiveInfo(t, true) ends in showHomeLiveInfo(info, true) if it
                // succeeds. On failure only the message is passed on and the flag is lost.
                mRootView.showHomeLiveInfo(data.getData(), isRefresh);
            }
        });
    }

    //趋势盘面
    public void loadTrendPanels(final String token, final String tab) {
        // Only the token is sent. The tab comes back to the view on both success and failure, so
        // each result can be tied to the tab that asked for it.
        a(mModel.getTrendPanelPage(a(token)), new SubscriberHandler<BaseResponse<BasePage<List<UITrendPanel>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UITrendPanel>>> data) {
                if (mRootView == null || data == null) {
                    return;
                }
                mRootView.showTrendPanels(data.getData(), tab);
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    // Unlike most error callbacks here, this one also passes the tab, so the view
                    // gets the same routing value on failure as on success.
                    mRootView.showTrendPanelsError(msg, tab);
                }
            }
        });
    }

    public void requestAndNotify(final String token, final String tab, final int type) {
        // The response is a raw BaseResponse; its payload is never read, only checked for null.
        a(mModel.postHomeAction(a(token)), new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse data) {
                if (mRootView == null || data == null) {
                    return;
                }
                // Returns the caller's own tab and type, not server data. Example:
                // requestAndNotify(t, "x", 3) ends in showRequestResult("x", 3) on success.
                mRootView.showRequestResult(tab, type);
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    // On failure the message alone is passed on; tab and type are not, unlike the
                    // success path.
                    mRootView.showRequestError(msg);
                }
            }
        });
    }

}
