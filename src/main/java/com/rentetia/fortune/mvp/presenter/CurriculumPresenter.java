/*
 * Turns view requests about courses, live classes, topics and information items into model calls,
 * and routes each reply back to one view callback. Every public method follows the same path: its
 * string argument goes through a, the matching mModel method returns an Observable, and an
 * anonymous SubscriberHandler built on errorHandler receives the outcome. The Observable and
 * handler are then passed together to a. On success the handler gives the view response.getData(),
 * an int the caller passed in, or nothing. On failure it gives the view the e_2 error. The methods
 * share only mModel, mRootView and errorHandler, and none depends on another having run first.
 */
package com.rentetia.fortune.mvp.presenter;

import com.jess.arms.base.BasePage;
import com.jess.arms.base.BaseResponse;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.ErrorMessage;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.SubscriberHandler;
import com.jess.arms.mvp.BasePresenter;
import com.rentetia.fortune.mvp.contract.CurriculumContract;
import com.rentetia.fortune.mvp.model.entity.LiveMsgBean;
import com.rentetia.fortune.mvp.model.entity.UIAdviserInfo;
import com.rentetia.fortune.mvp.model.entity.UIClassItem;
import com.rentetia.fortune.mvp.model.entity.UICurriculum;
import com.rentetia.fortune.mvp.model.entity.UICurriculumDetail;
import com.rentetia.fortune.mvp.model.entity.UICurriculumType;
import com.rentetia.fortune.mvp.model.entity.UIIntelligence;
import com.rentetia.fortune.mvp.model.entity.UIInvestVideo;
import com.rentetia.fortune.mvp.model.entity.UIJumpQuery;
import com.rentetia.fortune.mvp.model.entity.UILiveDetail;
import com.rentetia.fortune.mvp.model.entity.UILiveInfo;
import com.rentetia.fortune.mvp.model.entity.UILiveVideo;
import com.rentetia.fortune.mvp.model.entity.UIPhotoLiveInfo;
import com.rentetia.fortune.mvp.model.entity.UITalkInfo;
import com.rentetia.fortune.mvp.model.entity.UITopic;
import com.rentetia.fortune.mvp.model.entity.UIUserBuyCurriculum;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped, so one presenter serves one screen's view for that scope. Each method builds a
 * fresh handler per call, so repeated or overlapping calls each get their own callback pair rather
 * than sharing one.
 */
@ActivityScope
public class CurriculumPresenter extends BasePresenter<CurriculumContract.CurriculumModel2, CurriculumContract.CurriculumView> {
    /**
     * Every SubscriberHandler below is built on this field, so it must hold the handler before any
     * request method runs. With the injected constructor it is filled by field injection after the
     * constructor returns. With the three-argument constructor it is set directly.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Path used by dependency injection: only the model and view are passed in, and errorHandler
     * arrives afterwards through the annotated field.
     */
    @Inject
    public CurriculumPresenter(CurriculumContract.CurriculumModel2 model, CurriculumContract.CurriculumView rootView) {
        super(model, rootView);
    }

    /**
     * Path for building the presenter by hand without field injection. It sets errorHandler
     * straight away so the handlers created later are built on it.
     */
    public CurriculumPresenter(CurriculumContract.CurriculumModel2 model, CurriculumContract.CurriculumView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    /**
     * Only the id goes to the model. The progress value never leaves the presenter and is handed
     * back to the view unchanged once the server accepts. For example, updateProgress("c1", 40)
     * calls onProgressUpdated(40) on success.
     */
    public void updateProgress(String id, int progress) {
        Observable<BaseResponse> observable = mModel.updateCurriculum(a(id));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Both checks guard each success path below. With no view attached when the reply
                // lands, or with a null response, nothing is shown, and the failure callback is
                // not called either.
                if (mRootView != null && response != null) {
                    mRootView.onProgressUpdated(progress);
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                // Failures only need the view check, because the error object comes from the
                // handler rather than from a response body.
                if (mRootView != null) {
                    mRootView.onUpdateProgressFailed(msg);
                }
            }
        };
        // No method subscribes directly; each request and its callbacks depend on handing the
        // Observable and its handler to a.
        a(observable, handler);
    }


    /**
     * The lesson id is sent, and position stays local. For example, markLessonDone("L7", 3) leads
     * to onLessonMarkedDone(3), so the view can update the row it tapped. It goes through
     * submitCurriculumAction, the same model call used by the like, jump and talk-sending methods
     * further down.
     */
    public void markLessonDone(String lessonId, int position) {
        Observable<BaseResponse> observable = mModel.submitCurriculumAction(a(lessonId));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onLessonMarkedDone(position);
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onMarkLessonDoneFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * The view receives response.getData() as it is, so a reply whose data is null still reaches
     * showAdviserInfo as null.
     */
    public void loadAdviserInfo(String curriculumId) {
        Observable<BaseResponse<UIAdviserInfo>> observable = mModel.getAdviserInfo(a(curriculumId));
        SubscriberHandler<BaseResponse<UIAdviserInfo>> handler = new SubscriberHandler<BaseResponse<UIAdviserInfo>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UIAdviserInfo> response) {
                if (mRootView != null && response != null) {
                    mRootView.showAdviserInfo(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadAdviserInfoFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Same single-object pattern as the adviser request, with the video entity in place of the
     * adviser entity.
     */
    public void loadInvestVideo(String curriculumId) {
        Observable<BaseResponse<UIInvestVideo>> observable = mModel.getInvestVideo(a(curriculumId));
        SubscriberHandler<BaseResponse<UIInvestVideo>> handler = new SubscriberHandler<BaseResponse<UIInvestVideo>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UIInvestVideo> response) {
                if (mRootView != null && response != null) {
                    mRootView.showInvestVideo(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadInvestVideoFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * The purchase reply carries no data the presenter reads. The view is told only that the
     * server accepted the purchase.
     */
    public void confirmPurchase(String curriculumId) {
        Observable<BaseResponse> observable = mModel.buyCurriculum(a(curriculumId));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onPurchaseConfirmed();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onConfirmPurchaseFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Fetches one course's detail by id and forwards the data object unchanged, including a null
     * data field.
     */
    public void loadCurriculumDetail(String id) {
        Observable<BaseResponse<UICurriculumDetail>> observable = mModel.getCurriculumDetail(a(id));
        SubscriberHandler<BaseResponse<UICurriculumDetail>> handler = new SubscriberHandler<BaseResponse<UICurriculumDetail>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UICurriculumDetail> response) {
                if (mRootView != null && response != null) {
                    mRootView.showCurriculumDetail(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadCurriculumDetailFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * The view gets the whole BasePage wrapper rather than just the inner list, so paging fields
     * on BasePage travel with the items.
     */
    public void loadCurriculumList(String curriculumTypeId) {
        Observable<BaseResponse<BasePage<List<UICurriculum>>>> observable = mModel.getCurriculumPage(a(curriculumTypeId));
        SubscriberHandler<BaseResponse<BasePage<List<UICurriculum>>>> handler = new SubscriberHandler<BaseResponse<BasePage<List<UICurriculum>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UICurriculum>>> response) {
                if (mRootView != null && response != null) {
                    mRootView.showCurriculumList(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadCurriculumListFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Uses mModel.rateCurriculum, the same model call as reportLearning. The two methods differ
     * only in which view callbacks they reach.
     */
    public void cancelSubscription(String investId) {
        Observable<BaseResponse> observable = mModel.rateCurriculum(a(investId));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onSubscriptionCancelled();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onCancelSubscriptionFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * The type id goes to getCurriculumTypes, and the returned list is passed to the view without
     * filtering, even if it is empty.
     */
    public void loadCurriculumTypes(String curriculumTypeId) {
        Observable<BaseResponse<List<UICurriculumType>>> observable = mModel.getCurriculumTypes(a(curriculumTypeId));
        SubscriberHandler<BaseResponse<List<UICurriculumType>>> handler = new SubscriberHandler<BaseResponse<List<UICurriculumType>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<UICurriculumType>> response) {
                if (mRootView != null && response != null) {
                    mRootView.showCurriculumTypes(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadCurriculumTypesFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Goes through mModel.subscribeCurriculum. On success the view is only told it has joined; no
     * data is read from the reply.
     */
    public void joinLive(String classId) {
        Observable<BaseResponse> observable = mModel.subscribeCurriculum(a(classId));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onLiveJoined();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onJoinLiveFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Page of class items for one course, forwarded as the BasePage wrapper like the course list.
     */
    public void loadClassItems(String curriculumId) {
        Observable<BaseResponse<BasePage<List<UIClassItem>>>> observable = mModel.getClassItemPage(a(curriculumId));
        SubscriberHandler<BaseResponse<BasePage<List<UIClassItem>>>> handler = new SubscriberHandler<BaseResponse<BasePage<List<UIClassItem>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIClassItem>>> response) {
                if (mRootView != null && response != null) {
                    mRootView.showClassItems(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadClassItemsFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * The share text comes from getCurriculumText as a plain String and is passed to showShareUrl
     * without any parsing or checking.
     */
    public void loadShareUrl(String curriculumId) {
        Observable<BaseResponse<String>> observable = mModel.getCurriculumText(a(curriculumId));
        SubscriberHandler<BaseResponse<String>> handler = new SubscriberHandler<BaseResponse<String>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (mRootView != null && response != null) {
                    mRootView.showShareUrl(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadShareUrlFailed(msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * Same model call as getTopicIntelligenceList. This path reports to showIntelligenceList and
     * onLoadIntelligenceListFailed instead of the topic callbacks.
     */
    public void loadIntelligenceList(String curriculumId) {
        Observable<BaseResponse<BasePage<List<UIIntelligence>>>> observable = mModel.getIntelligencePage(a(curriculumId));
        SubscriberHandler<BaseResponse<BasePage<List<UIIntelligence>>>> handler = new SubscriberHandler<BaseResponse<BasePage<List<UIIntelligence>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIIntelligence>>> response) {
                if (mRootView != null && response != null) {
                    mRootView.showIntelligenceList(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadIntelligenceListFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Shares getTalkInfoPage with loadInformationTalk, but reports to the curriculum-side talk
     * callbacks.
     */
    public void loadTalkList(String curriculumId) {
        Observable<BaseResponse<BasePage<List<UITalkInfo>>>> observable = mModel.getTalkInfoPage(a(curriculumId));
        SubscriberHandler<BaseResponse<BasePage<List<UITalkInfo>>>> handler = new SubscriberHandler<BaseResponse<BasePage<List<UITalkInfo>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UITalkInfo>>> response) {
                if (mRootView != null && response != null) {
                    mRootView.showTalkList(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadTalkListFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Shares getJumpQuery with loadInformationLikeInfo. Only the target view callbacks differ.
     */
    public void loadJumpQuery(String curriculumId) {
        Observable<BaseResponse<UIJumpQuery>> observable = mModel.getJumpQuery(a(curriculumId));
        SubscriberHandler<BaseResponse<UIJumpQuery>> handler = new SubscriberHandler<BaseResponse<UIJumpQuery>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UIJumpQuery> response) {
                if (mRootView != null && response != null) {
                    mRootView.showJumpQuery(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadJumpQueryFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Live detail for one course id, forwarded as a single object.
     */
    public void loadLiveDetail(String curriculumId) {
        Observable<BaseResponse<UILiveDetail>> observable = mModel.getLiveDetail(a(curriculumId));
        SubscriberHandler<BaseResponse<UILiveDetail>> handler = new SubscriberHandler<BaseResponse<UILiveDetail>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UILiveDetail> response) {
                if (mRootView != null && response != null) {
                    mRootView.showLiveDetail(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadLiveDetailFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Takes a class id rather than a course id and forwards the single live-info object.
     */
    public void loadLiveInfo(String classId) {
        Observable<BaseResponse<UILiveInfo>> observable = mModel.getLiveInfo(a(classId));
        SubscriberHandler<BaseResponse<UILiveInfo>> handler = new SubscriberHandler<BaseResponse<UILiveInfo>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UILiveInfo> response) {
                if (mRootView != null && response != null) {
                    mRootView.showLiveInfo(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadLiveInfoFailed(msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * The message list is passed as returned, so the server's order is what the view shows.
     */
    public void loadLiveMessages(String classId) {
        Observable<BaseResponse<List<LiveMsgBean>>> observable = mModel.getLiveMessages(a(classId));
        SubscriberHandler<BaseResponse<List<LiveMsgBean>>> handler = new SubscriberHandler<BaseResponse<List<LiveMsgBean>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<LiveMsgBean>> response) {
                if (mRootView != null && response != null) {
                    mRootView.showLiveMessages(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadLiveMessagesFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Fetches a value for investId, hands it to UserUtils.saveSessionId, then reports it to the view.
     */
    public void saveSessionId(String investId) {
        // The status value requested here is a String read from getCurriculumStatus, and the same
        // String goes both to UserUtils.saveSessionId and to the view.
        Observable<BaseResponse<String>> observable = mModel.getCurriculumStatus(a(investId));
        SubscriberHandler<BaseResponse<String>> handler = new SubscriberHandler<BaseResponse<String>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // UserUtils.saveSessionId runs only inside this check. If the view is gone when the response
                // arrives, the value is neither handed to UserUtils.saveSessionId nor shown.
                if (mRootView != null && response != null) {
                    // Runs before the view callback, so code triggered by onSessionIdLoaded
                    // already finds the value passed to UserUtils.saveSessionId.
                    UserUtils.saveSessionId(response.getData());
                    mRootView.onSessionIdLoaded(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                // On failure nothing is passed to UserUtils.saveSessionId; only the view's failure
                // callback runs.
                if (mRootView != null) {
                    mRootView.onSaveSessionIdFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Unlocking returns no data the presenter reads; success only signals the view.
     */
    public void unlockCurriculum(String curriculumId) {
        Observable<BaseResponse> observable = mModel.unlockCurriculum(a(curriculumId));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onCurriculumUnlocked();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onUnlockCurriculumFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Video list for a class id, passed through as a plain list with no paging wrapper.
     */
    public void loadLiveVideos(String classId) {
        Observable<BaseResponse<List<UILiveVideo>>> observable = mModel.getLiveVideos(a(classId));
        SubscriberHandler<BaseResponse<List<UILiveVideo>>> handler = new SubscriberHandler<BaseResponse<List<UILiveVideo>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<List<UILiveVideo>> response) {
                if (mRootView != null && response != null) {
                    mRootView.showLiveVideos(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadLiveVideosFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Single photo-live object for a class id, forwarded unchanged.
     */
    public void loadPhotoLiveInfo(String classId) {
        Observable<BaseResponse<UIPhotoLiveInfo>> observable = mModel.getPhotoLiveInfo(a(classId));
        SubscriberHandler<BaseResponse<UIPhotoLiveInfo>> handler = new SubscriberHandler<BaseResponse<UIPhotoLiveInfo>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UIPhotoLiveInfo> response) {
                if (mRootView != null && response != null) {
                    mRootView.showPhotoLiveInfo(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadPhotoLiveInfoFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Goes through deleteCurriculumAction, which the cancel-like and cancel-jump methods below
     * also use.
     */
    public void deleteCurriculum(String curriculumId) {
        Observable<BaseResponse> observable = mModel.deleteCurriculumAction(a(curriculumId));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Unlike the other success handlers, this one checks only the view.
                // onCurriculumDeleted runs even when the response itself is null.
                if (mRootView != null) {
                    mRootView.onCurriculumDeleted();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onDeleteCurriculumFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Goes through mModel.collectCurriculum. On success the view only gets onFavoriteRemoved, with
     * no data read from the reply.
     */
    public void removeFavorite(String investId) {
        Observable<BaseResponse> observable = mModel.collectCurriculum(a(investId));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onFavoriteRemoved();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onRemoveFavoriteFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Loads one topic by id and forwards the data object to showTopic.
     */
    public void loadTopic(String topicId) {
        Observable<BaseResponse<UITopic>> observable = mModel.getTopic(a(topicId));
        SubscriberHandler<BaseResponse<UITopic>> handler = new SubscriberHandler<BaseResponse<UITopic>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UITopic> response) {
                if (mRootView != null && response != null) {
                    mRootView.showTopic(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadTopicFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * The user's purchased courses for a type id, forwarded as the BasePage wrapper.
     */
    public void loadPurchasedCurriculum(String curriculumTypeId) {
        Observable<BaseResponse<BasePage<List<UIUserBuyCurriculum>>>> observable = mModel.getUserBuyCurriculumPage(a(curriculumTypeId));
        SubscriberHandler<BaseResponse<BasePage<List<UIUserBuyCurriculum>>>> handler = new SubscriberHandler<BaseResponse<BasePage<List<UIUserBuyCurriculum>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIUserBuyCurriculum>>> response) {
                if (mRootView != null && response != null) {
                    mRootView.showPurchasedCurriculum(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLoadPurchasedCurriculumFailed(msg);
                }
            }
        };
        a(observable, handler);
    }


    /**
     * Uses rateCurriculum like cancelSubscription, and reports through onLearningReported or
     * onReportLearningFailed.
     */
    public void reportLearning(String curriculumId) {
        Observable<BaseResponse> observable = mModel.rateCurriculum(a(curriculumId));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onLearningReported();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onReportLearningFailed(msg);
                }
            }
        };
        a(observable, handler);
    }



    // Intelligence (information) pages: like ("jump") and its cancel go out as an action and its
    // removal, the position (or type) the page sent comes back on success; topic lists, like state
    // and comments are read with the intelligence, like-query and talk pages.
    public void jumpIntelligence(String params, int position) {
        // The caller builds params, and a with submitCurriculumAction sends them. Position is
        // echoed back: jumpIntelligence(p, 5) yields onLike(5).
        Observable<BaseResponse> observable = mModel.submitCurriculumAction(a(params));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onLike(position);
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    // The like-error callback takes ErrorMessage, so the e_2 error is cast before
                    // it is passed on.
                    mRootView.onLikeError((ErrorMessage) msg);
                }
            }
        };
        a(observable, handler);
    }

    public void cancelJumpIntelligence(String params, int position) {
        // The undo side of jumpIntelligence goes through deleteCurriculumAction. For example,
        // cancelJumpIntelligence(p, 5) yields onCancelLike(5).
        Observable<BaseResponse> observable = mModel.deleteCurriculumAction(a(params));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onCancelLike(position);
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onCancelLikeError((ErrorMessage) msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * Same model call as loadIntelligenceList. Results go to onIntelligenceListLoaded, and errors
     * go, cast, to onTopicError.
     */
    public void getTopicIntelligenceList(String params) {
        Observable<BaseResponse<BasePage<List<UIIntelligence>>>> observable = mModel.getIntelligencePage(a(params));
        SubscriberHandler<BaseResponse<BasePage<List<UIIntelligence>>>> handler = new SubscriberHandler<BaseResponse<BasePage<List<UIIntelligence>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UIIntelligence>>> response) {
                if (mRootView != null && response != null) {
                    mRootView.onIntelligenceListLoaded(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onTopicError((ErrorMessage) msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * Success reports onJumpSucceeded(position). Failure goes uncast to the generic
     * showRequestError instead of a dedicated callback.
     */
    public void reportJump(String params, int position) {
        Observable<BaseResponse> observable = mModel.submitCurriculumAction(a(params));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onJumpSucceeded(position);
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showRequestError(msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * Sends through deleteCurriculumAction and, on success, calls onJumpCancelled with the echoed
     * position. Errors go to showRequestError like reportJump.
     */
    public void reportLike(String params, int position) {
        Observable<BaseResponse> observable = mModel.deleteCurriculumAction(a(params));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onJumpCancelled(position);
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.showRequestError(msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * The int echoed here is a type, not a list position: likeInformation(p, 2) yields
     * onLikeSuccess(2). Errors share onLikeError with jumpIntelligence, so that callback alone
     * does not tell the view which request failed.
     */
    public void likeInformation(String params, int type) {
        Observable<BaseResponse> observable = mModel.submitCurriculumAction(a(params));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onLikeSuccess(type);
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLikeError((ErrorMessage) msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * Undo counterpart of likeInformation. deleteCurriculumAction is used, and the type comes back
     * through onCancelLikeSuccess.
     */
    public void cancelInformationLike(String params, int type) {
        Observable<BaseResponse> observable = mModel.deleteCurriculumAction(a(params));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onCancelLikeSuccess(type);
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onCancelLikeError((ErrorMessage) msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * Like state for an information item comes from the same getJumpQuery call as loadJumpQuery,
     * reported through onLikeQueryLoaded.
     */
    public void loadInformationLikeInfo(String params) {
        Observable<BaseResponse<UIJumpQuery>> observable = mModel.getJumpQuery(a(params));
        SubscriberHandler<BaseResponse<UIJumpQuery>> handler = new SubscriberHandler<BaseResponse<UIJumpQuery>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<UIJumpQuery> response) {
                if (mRootView != null && response != null) {
                    mRootView.onLikeQueryLoaded(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onLikeQueryError((ErrorMessage) msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * Comments for an information item, read as a BasePage from getTalkInfoPage and passed whole
     * to onTalkListLoaded.
     */
    public void loadInformationTalk(String params) {
        Observable<BaseResponse<BasePage<List<UITalkInfo>>>> observable = mModel.getTalkInfoPage(a(params));
        SubscriberHandler<BaseResponse<BasePage<List<UITalkInfo>>>> handler = new SubscriberHandler<BaseResponse<BasePage<List<UITalkInfo>>>>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse<BasePage<List<UITalkInfo>>> response) {
                if (mRootView != null && response != null) {
                    mRootView.onTalkListLoaded(response.getData());
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onTalkListError((ErrorMessage) msg);
                }
            }
        };
        a(observable, handler);
    }

    /**
     * Posting a comment reuses submitCurriculumAction, and the server decides what params mean.
     * Success carries no data, so the view must reload the talk page itself to see the new entry.
     */
    public void sendInformationTalk(String params) {
        Observable<BaseResponse> observable = mModel.submitCurriculumAction(a(params));
        SubscriberHandler<BaseResponse> handler = new SubscriberHandler<BaseResponse>(errorHandler) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null && response != null) {
                    mRootView.onSendTalkSuccess();
                }
            }

            @Override
            public void onErrorMsg(e_2 msg) {
                if (mRootView != null) {
                    mRootView.onSendTalkError((ErrorMessage) msg);
                }
            }
        };
        a(observable, handler);
    }
}
