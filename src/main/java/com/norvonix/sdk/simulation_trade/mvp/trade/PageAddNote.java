/*
 * A screen for writing a note for the account id it was opened with. The user types into
 * editAddNote, and the right title action checks for text and hands it with mAnalogAccountId to
 * submitNote. The back key or the left title action goes through confirmExit, which may store the
 * text as a draft through UserUtils. initData restores any stored draft once the main looper goes
 * idle, and showEmptyState clears that draft and posts EventNoteRefresh. The account id arrives
 * from the Intent through the generated ARouter injector, and most TradeView callbacks only
 * forward to TradeViewHelper or c_2.
 */
package com.norvonix.sdk.simulation_trade.mvp.trade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.android.stock.util.EditTextUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.R;
import com.jess.arms.base.BasePage;
import com.jess.arms.base.StringMapper;
import com.jess.arms.base.event.UISearchEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.UserUtils;
import com.jess.arms.utils.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.e_2;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.c_2;
import com.norvonix.sdk.simulation_trade.R2;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeContract.TradeView;
import com.norvonix.sdk.simulation_trade.mvp.contract.TradeViewHelper;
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
import com.norvonix.sdk.simulation_trade.utils.EntrustColorUtils;

import java.util.List;

/**
 * Callers open this page through ARouter with this path and should supply mAnalogAccountId as an
 * Intent extra for the injector to read.
 */
@Route(path = "/simulation/noteWrite", extras = 6886)
public class PageAddNote extends BaseActivity<TradePresenter> implements TradeView {

  /**
   * Bound by PageAddNote_ViewBinding; confirmExit, the submit action, the draft restore and
   * onResume all read or write this one field.
   */
  @BindView(R2.id.edit_add_note) EditText editAddNote;

  /**
   * Filled by PageAddNote$$ARouter$$Autowired from the Intent extra of the same name and sent as
   * the accountId value by submitNote; null if the extra was absent.
   */
  @Autowired String mAnalogAccountId;

  /**
   * Sets the status bar to white_c with dark icons, and keyboardEnable lets the layout make room
   * for the soft keyboard over the note field.
   */
  @Override protected void S() {
    g = ImmersionBar.with(this);
    g.statusBarColor(R.color.white_c)
        .statusBarDarkFont(true, 0.2f)
        .fitsSystemWindows(true)
        .keyboardEnable(true)
        .init();
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    // This layout must contain edit_add_note, since PageAddNote_ViewBinding requires that id and
    // throws without it.
    return com.norvonix.sdk.simulation_trade.R.layout.activity_page_add_note;
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the back key so the default handling does not run; leaving is then
    // up to confirmExit and its dialog.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      confirmExit();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, not just the first, so the keyboard opens again whenever the page
    // comes back to the front.
    KeyboardUtils.getInstance().showKeyboard(editAddNote);
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the trade component with this page handed to TradeModule as the view, then injects
    // this page's dependencies.
    TradeComponent.builder()
        .appComponent(appComponent)
        .tradeModule(new TradeModule(this))
        .build().inject(this);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // The title bar gets two text actions: the left one shares the exit path of the back key, the
    // right one checks the text and calls submitNote.
    UITitleBar headerBar = EntrustColorUtils.initTitleBar(this,
        getString(com.norvonix.sdk.simulation_trade.R.string.strategy_note_add));
    headerBar.setLeftAction(new UITitleBar.TitleBarListener() {
      @Override public void onClick(View view) {
        confirmExit();
      }

      @Override public String getText() {
        return getString(com.norvonix.sdk.simulation_trade.R.string.cancel);
      }

      @Override public int getDrawable() {
        return 0;
      }
    });
    headerBar.setRightAction(new UITitleBar.TitleBarListener() {
      @Override public void onClick(View view) {
        String content = EditTextUtils.getText(editAddNote);
        // TextUtils.isEmpty is true for null and for length 0, so only in those cases is the
        // prompt passed to b with 4 and submitNote skipped.
        if (TextUtils.isEmpty(content)) {
          PageAddNote.this.b("请填写笔记内容", 4);
          return;
        }
        submitNote(content);
      }

      @Override public String getText() {
        return getString(com.norvonix.sdk.simulation_trade.R.string.write_public);
      }

      @Override public int getDrawable() {
        return 0;
      }
    });
    // Restore the saved draft once the UI is idle
    Looper.myQueue().addIdleHandler(() -> {
      // Runs when the main queue next has no pending messages, after the startup messages already
      // ahead of it, and reads the stored draft.
      String cacheTxt = UserUtils.getNoteDraft();
      if (!TextUtils.isEmpty(cacheTxt)) {
        editAddNote.setText(cacheTxt);
        // Moves the cursor after the restored text, e.g. a 12-character draft gives selection 12,
        // so typing continues at the end.
        editAddNote.setSelection(cacheTxt.length());
      }
      // Returning false removes the idle handler, so the draft is restored only once per call of
      // initData.
      return false;
    });
  }

  /**
   * Shared by the back key and the left title action. With text present, the dialog decides
   * whether the text is passed to UserUtils.saveNoteDraft before e0(). With no text, e0() runs at once.
   */
  private void confirmExit() {
    String content = EditTextUtils.getText(editAddNote);
    // content is read once here and captured by the first handler, so the draft saved is the text
    // as it was when the dialog opened.
    if (!TextUtils.isEmpty(content)) {
      // The first handler passes the current text to UserUtils.saveNoteDraft. Both handlers call N() and then e0(),
      // so the page ends either way.
      b("是否保存笔记草稿？", v -> {
        N();
        UserUtils.saveNoteDraft(content);
        e0();
      }, v -> {
        N();
        e0();
      });
    } else {
      // Empty field: no dialog and no save, so any draft stored earlier is left as it was.
      e0();
    }
  }

  private void submitNote(String content) {
    // Builds the request string from two pairs, accountId then content; the text is passed on
    // exactly as read, with no trimming in this method.
    String json = StringMapper.a("accountId", mAnalogAccountId)
        .put("content", content)
        .toString();
    // submitNote neither clears the draft nor calls e0(); both of those happen in showEmptyState.
    e.submitStrategyNote(json);
  }

  /**
   * Success path for a posted note: shows a message and passes "" to UserUtils.saveNoteDraft so the next visit
   * restores no text. It posts EventNoteRefresh for other screens, then calls e0().
   */
  @Override public void showEmptyState() {
    b("笔记添加成功", 2);
    UserUtils.saveNoteDraft("");
    EventBusManager.getInstance().post(new EventNoteRefresh());
    e0();
  }

  @Override public void hideEmptyState() {
    // From here on each TradeView callback except showEmptyState and onLogoutFailed forwards to
    // TradeViewHelper or c_2 with this page, so their behaviour is set there rather than in this
    // class.
    TradeViewHelper.hideEmptyState(this);
  }

  @Override public void showTradePage(BasePage<List<UITradeDeal>> page) {
    TradeViewHelper.showTradePage(this, page);
  }

  @Override public void showEntrustPage(BasePage<List<UIEntrust>> page) {
    TradeViewHelper.showEntrustPage(this, page);
  }

  @Override public void showPositions(List<UIPosition> data) {
    TradeViewHelper.showPositions(this, data);
  }

  @Override public void showEmptyList() {
    TradeViewHelper.showEmptyList(this);
  }

  @Override public void showAccount(UIAccount account) {
    TradeViewHelper.showAccount(this, account);
  }

  @Override public void showProfitAnalyze(UIProfitAnalyze data) {
    TradeViewHelper.showProfitAnalyze(this, data);
  }

  @Override public void showEarningLine(UIEaringLine data) {
    TradeViewHelper.showEarningLine(this, data);
  }

  @Override public void showFund(UIFund info) {
    TradeViewHelper.showFund(this, info);
  }

  @Override public void showAccountProfitAnalyze(UIAccountProfitAnalyze data) {
    TradeViewHelper.showAccountProfitAnalyze(this, data);
  }

  @Override public void showFundFound(UIFundFound data) {
    TradeViewHelper.showFundFound(this, data);
  }

  @Override public void showStrategyPage(BasePage<List<UIStrategyNote>> page) {
    TradeViewHelper.showStrategyPage(this, page);
  }

  @Override public void showSearchPage(BasePage<List<UISearchEntity>> page) {
    TradeViewHelper.showSearchPage(this, page);
  }

  @Override public void showTacticsDetail(UITacticsDetail data) {
    TradeViewHelper.showTacticsDetail(this, data);
  }

  @Override public void refreshTacticsList(List<EventTactics> tactics) {
    TradeViewHelper.refreshTacticsList(this, tactics);
  }

  @Override public void showUserAccounts(List<UIUserTradeAccount> data) {
    TradeViewHelper.showUserAccounts(this, data);
  }

  @Override public void showLoadingState() {
    TradeViewHelper.showLoadingState(this);
  }

  @Override public void hideLoadingState() {
    TradeViewHelper.hideLoadingState(this);
  }

  @Override public void showError(e_2 message) {
    TradeViewHelper.showError(this, message);
  }

  /**
   * The names cross: a() calls c_2.b and b() calls c_2.a, so check c_2 before renaming or swapping
   * either one.
   */
  @Override public void a() {
    c_2.b(this);
  }

  @Override public void b() {
    c_2.a(this);
  }

  @Override public void a(@NonNull Intent intent) {
    c_2.launchActivity(this, intent);
  }

  @Override public void c() {
    c_2.c(this);
  }

  @Override public void a(@NonNull String message) {
    c_2.showMessage(this, message);
  }

  @Override public void onLoadFailed(e_2 message) {
    TradeViewHelper.onLoadFailed(this, message);
  }

  @Override public void onCreateFailed(e_2 message) {
    TradeViewHelper.onCreateFailed(this, message);
  }

  @Override public void onFetchFailed(e_2 message) {
    TradeViewHelper.onFetchFailed(this, message);
  }

  @Override public void onModifySuccess() {
    TradeViewHelper.onModifySuccess(this);
  }

  @Override public void onBindFailed(e_2 message) {
    TradeViewHelper.onBindFailed(this, message);
  }

  @Override public void onUpdateFailed(e_2 message) {
    TradeViewHelper.onUpdateFailed(this, message);
  }

  @Override public void onSaveFailed(e_2 message) {
    TradeViewHelper.onSaveFailed(this, message);
  }

  @Override public void onPostFailed(e_2 message) {
    TradeViewHelper.onPostFailed(this, message);
  }

  @Override public void onAccountFailed(e_2 message) {
    TradeViewHelper.onAccountFailed(this, message);
  }

  @Override public void onDeleteFailed(e_2 message) {
    TradeViewHelper.onDeleteFailed(this, message);
  }

  @Override public void onRefreshFailed(e_2 message) {
    TradeViewHelper.onRefreshFailed(this, message);
  }

  @Override public void onUnlockFailed(e_2 message) {
    TradeViewHelper.onUnlockFailed(this, message);
  }

  @Override public void onVerifyFailed(e_2 message) {
    TradeViewHelper.onVerifyFailed(this, message);
  }

  @Override public void onCancelFailed(e_2 message) {
    TradeViewHelper.onCancelFailed(this, message);
  }

  @Override public void onSearchFailed(e_2 message) {
    TradeViewHelper.onSearchFailed(this, message);
  }

  @Override public void onSwitchFailed(e_2 message) {
    TradeViewHelper.onSwitchFailed(this, message);
  }

  @Override public void onQueryFailed(e_2 message) {
    TradeViewHelper.onQueryFailed(this, message);
  }

  @Override public void onTradeFailed(e_2 message) {
    TradeViewHelper.onTradeFailed(this, message);
  }

  @Override public void onRemoveFailed(e_2 message) {
    TradeViewHelper.onRemoveFailed(this, message);
  }

  @Override public void onLogoutFailed(e_2 message) {
    // Unlike the other failure callbacks, this one does not go through TradeViewHelper: it passes
    // message.b() with 3 straight to b.
    b(message.b(), 3);
  }
}
