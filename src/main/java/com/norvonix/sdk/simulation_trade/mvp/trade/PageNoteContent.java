/*
 * Activity that shows one strategy note handed over in the intent and lets the user delete it.
 * initData sets the title, copies the note's text and creation time from the "BUNDLE_NOTE_DETAIL"
 * extra into the bound views, and wires the delete icon. A confirmed click sends the note's id to
 * deleteStrategy on e. onDeleteNoteSuccess then posts an EventNoteRefresh and calls e0(), while
 * onDeleteNoteFailed only passes the error text on to b. currentNote is the one piece of state
 * that loading and deleting share, and every other TradeView callback forwards to TradeViewHelper
 * or c_2 without logic of its own.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.util.TimeFormatter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.c_2;
import com.norvonix.sdk.simulation_trade.R;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeViewHelper;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.di.component.TradeComponent;
import com.norvonix.sdk.simulation_trade.di.module.TradeModule;
import com.norvonix.sdk.simulation_trade.mvp.model.entity.EventNoteRefresh;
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
import com.norvonix.sdk.simulation_trade.mvp.presenter.TradePresenter;
import com.norvonix.sdk.simulation_trade.utils.TitleBarUtils;

import com.jakewharton.rxbinding2.view.RxView;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers the screen with ARouter under "/simulation/noteDetail". Callers reaching it by this
 * path need to put the note under the BUNDLE_NOTE_DETAIL extra, or no note is shown and delete
 * sends nothing.
 */
@Route(path = "/simulation/noteDetail", extras = 6886)
public class PageNoteContent extends BaseActivity<TradePresenter> implements TradeView {

    /**
     * Assigned by PageNoteContent_ViewBinding from the matching layout ids and set back to null by
     * its unbind, so these fields are usable only between the two.
     */
    @BindView(R2.id.tv_note_time)
    TextView tvNoteTime;
    @BindView(R2.id.tv_note_content)
    TextView tvNoteContent;
    @BindView(R2.id.iv_delete_note)
    ImageView ivDeleteNote;

    /**
     * The note being shown. It is null when the extra is absent, and in that case deleteNote sends
     * nothing.
     */
    private UIStrategyNote currentNote;

    /**
     * Builds a TradeComponent around a TradeModule that holds this activity as its view, then
     * injects into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        TradeComponent
                .builder()
                .appComponent(appComponent)
                .tradeModule(new TradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that must contain tv_note_time, tv_note_content and iv_delete_note, the three ids
        // the view binding requires.
        return R.layout.activity_page_note_content;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TitleBarUtils.initTitleBar(this, getString(R.string.note_content));

        // Runs before the click stream is set up, so currentNote is already fixed by the time the
        // first delete click can arrive.
        loadNoteFromIntent();

        // Ask for confirmation before deleting the note
        RxView.clicks(ivDeleteNote)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) this))
                .subscribe(unit -> {
                    // throttleFirst lets one click through per 500 ms window and drops the rest;
                    // taps at 0, 200 and 600 ms give two prompts, at 0 and 600. Of the two
                    // callbacks handed to b, the first calls N() and then deleteNote(), and the
                    // second calls only N(), so deletion happens only through the first.
                    b("\u662f\u5426\u8981\u5220\u9664\u8be5\u7b14\u8bb0\uff1f", view -> {
                        N();
                        deleteNote();
                    }, view -> N());
                });
    }

    /**
     * Does nothing without a note. Otherwise the note id goes under the key "noteId", and
     * deleteStrategy receives the params' string form, not the object itself.
     */
    private void deleteNote() {
        if (currentNote != null) {
            StringMapper params = StringMapper.a("noteId", currentNote.getId());
            e.deleteStrategy(params.toString());
        }
    }

    /**
     * A null extra leaves currentNote null and both views as the layout set them, while an extra
     * of another type fails the cast with ClassCastException. An empty text or an empty ctime
     * skips only its own view.
     */
    private void loadNoteFromIntent() {
        Serializable serializable = getIntent().getSerializableExtra("BUNDLE_NOTE_DETAIL");
        currentNote = (UIStrategyNote) serializable;
        if (currentNote != null) {
            if (!TextUtils.isEmpty(currentNote.getText())) {
                tvNoteContent.setText(currentNote.getText());
            }
            if (!TextUtils.isEmpty(currentNote.getCtime())) {
                // Parses ctime with the pattern that includes seconds and rewrites it with the
                // pattern that ends at minutes, so the shown time drops the seconds field.
                String dateText = TimeFormatter.convertFormat(currentNote.getCtime(), "yyyy-MM-dd HH:mm:ss" ,"yyyy-MM-dd HH:mm");
                tvNoteTime.setText(dateText);
            }
        }
    }

    /**
     * Only reports the error, passing errorMessage.b() and 3 to b. Unlike the success path, it
     * posts no event and calls no e0().
     */
    @Override
    public void onDeleteNoteFailed(e_2 errorMessage) {
        b(errorMessage.b(), 3);
    }

    @Override
    public void showLoading() {
        TradeViewHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        TradeViewHelper.hideLoading(this);
    }

    @Override
    public void showRetry() {
        TradeViewHelper.showRetry(this);
    }

    /**
     * Passes a message and 2 to b first, then posts EventNoteRefresh through EventBusManager to
     * its subscribers, and calls e0() last.
     */
    @Override
    public void onDeleteNoteSuccess() {
        b("\u5220\u9664\u6210\u529f", 2);
        EventBusManager.getInstance().post(new EventNoteRefresh());
        e0();
    }

    /**
     * Like every show*(e_2) callback below, this hands the error on to the TradeViewHelper method
     * of the same name, with this activity, and adds no handling here.
     */
    @Override
    public void showNotePage(e_2 errorMessage) {
        TradeViewHelper.showNotePage(this, errorMessage);
    }

    @Override
    public void showNoteDetail(e_2 errorMessage) {
        TradeViewHelper.showNoteDetail(this, errorMessage);
    }

    @Override
    public void showTacticsPage(e_2 errorMessage) {
        TradeViewHelper.showTacticsPage(this, errorMessage);
    }

    @Override
    public void showTradeInfo(e_2 errorMessage) {
        TradeViewHelper.showTradeInfo(this, errorMessage);
    }

    @Override
    public void showDealDetail(e_2 errorMessage) {
        TradeViewHelper.showDealDetail(this, errorMessage);
    }

    @Override
    public void showDealPage(e_2 errorMessage) {
        TradeViewHelper.showDealPage(this, errorMessage);
    }

    @Override
    public void showFeedPage(e_2 errorMessage) {
        TradeViewHelper.showFeedPage(this, errorMessage);
    }

    @Override
    public void showUserInfo(e_2 errorMessage) {
        TradeViewHelper.showUserInfo(this, errorMessage);
    }

    @Override
    public void showStrategyPage(e_2 errorMessage) {
        TradeViewHelper.showStrategyPage(this, errorMessage);
    }

    @Override
    public void showEntrustPage(e_2 errorMessage) {
        TradeViewHelper.showEntrustPage(this, errorMessage);
    }

    @Override
    public void showLoadError(e_2 errorMessage) {
        TradeViewHelper.showLoadError(this, errorMessage);
    }

    @Override
    public void showSearchPage(e_2 errorMessage) {
        TradeViewHelper.showSearchPage(this, errorMessage);
    }

    @Override
    public void showAccountPage(e_2 errorMessage) {
        TradeViewHelper.showAccountPage(this, errorMessage);
    }

    @Override
    public void showUserPage(e_2 errorMessage) {
        TradeViewHelper.showUserPage(this, errorMessage);
    }

    @Override
    public void showPositionPage(e_2 errorMessage) {
        TradeViewHelper.showPositionPage(this, errorMessage);
    }

    /**
     * The data callbacks from here down likewise pass this activity and any argument straight to
     * the same-named TradeViewHelper method, and this screen keeps none of it.
     */
    @Override
    public void showAccount(UIAccount uiAccount) {
        TradeViewHelper.showAccount(this, uiAccount);
    }

    @Override
    public void showFund(UIFund uiFund) {
        TradeViewHelper.showFund(this, uiFund);
    }

    @Override
    public void showFundFound(UIFundFound uiFundFound) {
        TradeViewHelper.showFundFound(this, uiFundFound);
    }

    @Override
    public void showAccounts(List<UIUserTradeAccount> uiTradeAccounts) {
        TradeViewHelper.showAccounts(this, uiTradeAccounts);
    }

    @Override
    public void showTactics(List<EventTactics> list) {
        TradeViewHelper.showTactics(this, list);
    }

    @Override
    public void showProfitAnalyze(UIAccountProfitAnalyze uiAccountProfitAnalyze) {
        TradeViewHelper.showProfitAnalyze(this, uiAccountProfitAnalyze);
    }

    @Override
    public void showPositions(List<UIPosition> positions) {
        TradeViewHelper.showPositions(this, positions);
    }

    @Override
    public void showSearchResult(BasePage<List<UISearchEntity>> listBasePage) {
        TradeViewHelper.showSearchResult(this, listBasePage);
    }

    @Override
    public void showTacticsDetail(UITacticsDetail detail) {
        TradeViewHelper.showTacticsDetail(this, detail);
    }

    @Override
    public void showRefreshDone() {
        TradeViewHelper.showRefreshDone(this);
    }

    @Override
    public void showNotes(BasePage<List<UIStrategyNote>> listBasePage) {
        TradeViewHelper.showNotes(this, listBasePage);
    }

    @Override
    public void showEntrusts(BasePage<List<UIEntrust>> listBasePage) {
        TradeViewHelper.showEntrusts(this, listBasePage);
    }

    @Override
    public void showDeals(BasePage<List<UITradeDeal>> listBasePage) {
        TradeViewHelper.showDeals(this, listBasePage);
    }

    @Override
    public void showEarningPage(e_2 errorMessage) {
        TradeViewHelper.showEarningPage(this, errorMessage);
    }

    @Override
    public void showFundPage(e_2 errorMessage) {
        TradeViewHelper.showFundPage(this, errorMessage);
    }

    @Override
    public void cacheProfitAnalyze(UIProfitAnalyze profitAnalyze) {
        TradeViewHelper.cacheProfitAnalyze(this, profitAnalyze);
    }

    @Override
    public void showEarningLine(UIEaringLine line) {
        TradeViewHelper.showEarningLine(this, line);
    }

    @Override
    public void showTradeDeal(e_2 errorMessage) {
        TradeViewHelper.showTradeDeal(this, errorMessage);
    }

    @Override
    public void showEarningCurve(e_2 errorMessage) {
        TradeViewHelper.showEarningCurve(this, errorMessage);
    }

    @Override
    public void showEmptyList() {
        TradeViewHelper.showEmptyList(this);
    }

    /**
     * a(), a(Intent), b(), a(String) and c() each hand this activity to c_2, along with the intent
     * or message where one is given.
     */
    @Override
    public void a() {
        c_2.b(this);
    }

    @Override
    public void a(@NonNull Intent intent) {
        c_2.launchActivity(this, intent);
    }

    @Override
    public void b() {
        c_2.a(this);
    }

    @Override
    public void a(@NonNull String message) {
        c_2.showMessage(this, message);
    }

    @Override
    public void c() {
        c_2.c(this);
    }
}
