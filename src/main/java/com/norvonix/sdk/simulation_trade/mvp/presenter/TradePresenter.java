/*
 * Connects the trade view to its model. Each public method starts one model request keyed by its
 * String argument and subscribes an anonymous SubscriberHandler built on the shared errorHandler.
 * The load methods forward obj.getData() to a matching show method on the view. Most write actions
 * (cancel, revoke, delete, clear, submit, update) only signal success, while uploadTacticsInfo
 * also returns the created account. Every failure goes to an error method on the view, and every
 * callback first checks that mRootView is non-null. Requests are independent and keep no state
 * between calls, so the view chooses their order and any refresh after a write.
 */
package com.norvonix.sdk.simulation_trade.mvp.presenter;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.SubscriberHandler;
import com.jess.arms.mvp.BasePresenter;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeContractModel;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventTactics;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIAccount;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIAccountProfitAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEaringLine;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIEntrust;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIFund;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIFundFound;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIPosition;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIProfitAnalyze;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIStrategyNote;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITacticsDetail;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UITradeDeal;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.UIUserTradeAccount;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every request passes the argument through the base presenter's a(String) helper and
 * subscribes via a(...); results go to the view only while it is still attached.
 */
@com.jess.arms.di.scope.ActivityScope
public class TradePresenter extends BasePresenter<TradeContractModel, TradeView> {

    @Inject
    RxErrorHandler errorHandler;

    /**
     * The injector uses this constructor; errorHandler is assigned afterwards through the
     * annotated field.
     */
    @Inject
    public TradePresenter(TradeContractModel model, TradeView rootView) {
        super(model, rootView);
    }

    /**
     * Builds a presenter without field injection by taking the handler as an argument and storing
     * it directly, so requests get a handler immediately.
     */
    public TradePresenter(TradeContractModel model, TradeView rootView, RxErrorHandler handler) {
        super(model, rootView);
        this.errorHandler = handler;
    }

    /**
     * Cancels the entrust named by the argument. The response body carries nothing the view needs,
     * so success is only signalled.
     */
    public void cancelEntrust(String entityId) {
        a(mModel.cancelEntrust(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse obj) {
                // A success whose body is null reaches neither the success callback nor the error
                // callback, so the view hears nothing for that request.
                if (mRootView != null && obj != null) {
                    mRootView.onCancelEntrustSuccess();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showCancelEntrustError(msg);
                }
            }
        });
    }

    /**
     * Fetches one account and hands the unwrapped UIAccount from the response to showAccount.
     */
    public void loadAccount(String entityId) {
        a(mModel.getAccount(a(entityId)), new SubscriberHandler<BaseResponse<UIAccount>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showAccountError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UIAccount> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showAccount(obj.getData());
                }
            }
        });
    }

    /**
     * Deletes a strategy note through deleteStrategyNote. Its success branch checks only the view,
     * so onDeleteStrategySuccess is called even when the body is null.
     */
    public void deleteStrategy(String entityId) {
        a(mModel.deleteStrategyNote(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showDeleteStrategyError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                if (mRootView != null) {
                    mRootView.onDeleteStrategySuccess();
                }
            }
        });
    }

    /**
     * Revokes an entrust through a model call that is separate from cancelEntrust. It has its own
     * success and error callbacks on the view, so the two actions can be reported differently.
     */
    public void revokeEntrust(String entityId) {
        a(mModel.revokeEntrust(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {

            @Override
            public void onSuccess(BaseResponse obj) {
                if (mRootView != null && obj != null) {
                    mRootView.onRevokeEntrustSuccess();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showRevokeEntrustError(msg);
                }
            }
        });
    }

    /**
     * Loads one page of entrusts and passes the whole BasePage to the view, so the page data and
     * the list arrive together. The presenter keeps no paging state, so each call is independent
     * of earlier pages.
     */
    public void loadEntrusts(String entityId) {
        a(mModel.getEntrustPage(a(entityId)), new SubscriberHandler<BaseResponse<BasePage<List<UIEntrust>>>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showEntrustsError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIEntrust>>> obj) {
                if (mRootView != null) {
                    mRootView.showEntrusts(obj.getData());
                }
            }
        });
    }

    /**
     * Fetches the event tactics list and forwards it exactly as it came in the response, without
     * filtering or sorting.
     */
    public void loadEventTactics(String entityId) {
        a(mModel.getEventTactics(a(entityId)), new SubscriberHandler<BaseResponse<List<EventTactics>>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showEventTacticsError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<EventTactics>> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showEventTactics(obj.getData());
                }
            }
        });
    }

    /**
     * Fetches fund data; errors go to showFundError, and the unwrapped UIFund goes to showFund
     * only when the body is present.
     */
    public void loadFund(String entityId) {
        a(mModel.getFund(a(entityId)), new SubscriberHandler<BaseResponse<UIFund>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showFundError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UIFund> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showFund(obj.getData());
                }
            }
        });
    }

    /**
     * Fetches positions as one complete list rather than a BasePage, unlike the entrust and deal
     * loaders.
     */
    public void loadPositions(String entityId) {
        a(mModel.getPositions(a(entityId)), new SubscriberHandler<BaseResponse<List<UIPosition>>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showPositionsError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<UIPosition>> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showPositions(obj.getData());
                }
            }
        });
    }

    /**
     * Fetches the user's trade accounts as a list of UIUserTradeAccount and passes it to the view
     * unchanged.
     */
    public void loadUserTradeAccounts(String entityId) {
        a(mModel.getUserTradeAccounts(a(entityId)), new SubscriberHandler<BaseResponse<List<UIUserTradeAccount>>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showUserTradeAccountsError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<UIUserTradeAccount>> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showUserTradeAccounts(obj.getData());
                }
            }
        });
    }

    /**
     * Loads the account-level profit analysis, which is separate from loadProfitAnalyze. It uses a
     * different model call, entity type and pair of view callbacks, so the two can be loaded and
     * shown independently.
     */
    public void loadAccountProfitAnalyze(String entityId) {
        a(mModel.getAccountProfitAnalyze(a(entityId)), new SubscriberHandler<BaseResponse<UIAccountProfitAnalyze>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showAccountProfitAnalyzeError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UIAccountProfitAnalyze> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showAccountProfitAnalyze(obj.getData());
                }
            }
        });
    }

    /**
     * Fetches a UIFundFound through getFundFound and shows it through its own view callbacks,
     * separate from loadFund and its UIFund.
     */
    public void loadFundFound(String entityId) {
        a(mModel.getFundFound(a(entityId)), new SubscriberHandler<BaseResponse<UIFundFound>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showFundFoundError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UIFundFound> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showFundFound(obj.getData());
                }
            }
        });
    }

    /**
     * Fetches the UIEaringLine data. The presenter does not transform it, so the entity reaches
     * showEaringLine exactly as received.
     */
    public void loadEaringLine(String entityId) {
        a(mModel.getEaringLine(a(entityId)), new SubscriberHandler<BaseResponse<UIEaringLine>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showEaringLineError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UIEaringLine> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showEaringLine(obj.getData());
                }
            }
        });
    }

    /**
     * Loads a page of strategy notes. Unlike the entrust and deal page loaders, this method skips
     * the view call when the body is null.
     */
    public void loadStrategyNotes(String entityId) {
        a(mModel.getStrategyNotePage(a(entityId)), new SubscriberHandler<BaseResponse<BasePage<List<UIStrategyNote>>>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showStrategyNotesError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIStrategyNote>>> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showStrategyNotes(obj.getData());
                }
            }
        });
    }

    /**
     * Fetches a single UITacticsDetail and forwards it to showTacticsDetail when both the view and
     * the body are present.
     */
    public void loadTacticsDetail(String entityId) {
        a(mModel.getTacticsDetail(a(entityId)), new SubscriberHandler<BaseResponse<UITacticsDetail>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showTacticsDetailError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UITacticsDetail> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showTacticsDetail(obj.getData());
                }
            }
        });
    }

    /**
     * Loads a page of UITradeDeal items. Each item supplies its own date tag through
     * SuspensionEntity, so the presenter passes the page through without grouping it.
     */
    public void loadTradeDeals(String entityId) {
        a(mModel.getTradeDealPage(a(entityId)), new SubscriberHandler<BaseResponse<BasePage<List<UITradeDeal>>>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showTradeDealsError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UITradeDeal>>> obj) {
                if (mRootView != null) {
                    mRootView.showTradeDeals(obj.getData());
                }
            }
        });
    }

    /**
     * Cancels an order through cancelOrder, which is separate from both cancelEntrust and
     * revokeEntrust and has its own view callbacks.
     */
    public void cancelOrder(String entityId) {
        a(mModel.cancelOrder(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showCancelOrderError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                if (mRootView != null && obj != null) {
                    mRootView.onCancelOrderSuccess();
                }
            }
        });
    }

    /**
     * Deletes a tactics record and tells the view only that the deletion succeeded; nothing here
     * triggers a reload of any list.
     */
    public void deleteTactics(String entityId) {
        a(mModel.deleteTactics(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showDeleteTacticsError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                if (mRootView != null && obj != null) {
                    mRootView.onDeleteTacticsSuccess();
                }
            }
        });
    }

    /**
     * Loads the profit analysis as a UIProfitAnalyze, independently of the account-level analysis
     * loaded by loadAccountProfitAnalyze.
     */
    public void loadProfitAnalyze(String entityId) {
        a(mModel.getProfitAnalyze(a(entityId)), new SubscriberHandler<BaseResponse<UIProfitAnalyze>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showProfitAnalyzeError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UIProfitAnalyze> obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showProfitAnalyze(obj.getData());
                }
            }
        });
    }

    /**
     * Runs a paged search and returns UISearchEntity results inside a BasePage. The argument is
     * the only query input and no earlier results are kept, so each call starts fresh.
     */
    public void searchEntities(String entityId) {
        a(mModel.getSearchPage(a(entityId)), new SubscriberHandler<BaseResponse<BasePage<List<UISearchEntity>>>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showSearchEntitiesError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<BasePage<List<UISearchEntity>>> obj) {
                if (mRootView != null) {
                    mRootView.showSearchEntities(obj.getData());
                }
            }
        });
    }

    /**
     * Clears trade accounts. As in deleteStrategy, the success branch checks only the view, so a
     * null body still triggers onClearTradeAccountsSuccess.
     */
    public void clearTradeAccounts(String entityId) {
        a(mModel.clearTradeAccounts(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showClearTradeAccountsError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                if (mRootView != null) {
                    mRootView.onClearTradeAccountsSuccess();
                }
            }
        });
    }

    /**
     * Creates the simulated account from the strategy info; the view gets the new account.
     */
    public void uploadTacticsInfo(String entityId) {
        a(mModel.submitTactics(a(entityId)), new SubscriberHandler<BaseResponse<UIAccount>>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.onAccountCreateError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse<UIAccount> obj) {
                // The view and the body must both be present; otherwise the created account is
                // dropped and no callback runs.
                if (mRootView != null && obj != null) {
                    mRootView.onAccountCreated(obj.getData());
                }
            }
        });
    }

    /**
     * Calls the model's updateAccount rather than a tactics-specific call. Failures go to the
     * view's general showError instead of a dedicated error method, and success calls
     * onModifySuccess.
     */
    public void updateTacticsInfo(String entityId) {
        a(mModel.updateAccount(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.showError(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                if (mRootView != null && obj != null) {
                    mRootView.onModifySuccess();
                }
            }
        });
    }

    /**
     * Submits a new entrust and reports the result through onSubmitEntrustFail or
     * onSubmitEntrustSuccess; a null body triggers neither.
     */
    public void submitEntrust(String entityId) {
        a(mModel.submitEntrust(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.onSubmitEntrustFail(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                if (mRootView != null && obj != null) {
                    mRootView.onSubmitEntrustSuccess();
                }
            }
        });
    }

    /**
     * Posts a strategy note (accountId, content); the add-note page closes on success and shows
     * the error's text on failure.
     */
    public void submitStrategyNote(String entityId) {
        // Posts the note through the model's submitStrategyNote. Errors are reported through the
        // view's onLogoutFailed and success through showEmptyState, so changing either view method
        // also changes this flow.
        a(mModel.submitStrategyNote(a(entityId)), new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onErrorMsg(e_2 e) {
                if (mRootView != null) {
                    mRootView.onLogoutFailed(e);
                }
            }

            @Override
            public void onSuccess(BaseResponse obj) {
                if (mRootView != null && obj != null) {
                    mRootView.showEmptyState();
                }
            }
        });
    }
}
