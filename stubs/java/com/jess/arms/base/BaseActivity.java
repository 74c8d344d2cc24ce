// Stand-in for MVPArms (com.jess.arms) BaseActivity as the fork has it. It publishes its lifecycle (for
// RxLifecycleUtils), registers with AppManager and (when it has @Subscribe methods) with EventBus, hands the
// AppComponent to setupActivityComponent, inflates initView's layout, binds ButterKnife and calls initData.
// Pages without a title bar in their layout get one (com.evvovik UITitleBar, the app's title bar) on top of
// the content when they ask for it (f/g). Fields: e = presenter (also reachable as mPresenter), g = ImmersionBar,
// l_2 = main-thread Handler (messages go to a(Message)), k_3 = LoadSir service of the page; these and the
// one-letter methods are the fork's own, their names not known.
package com.jess.arms.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle4.android.ActivityEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity
        implements com.jess.arms.integration.lifecycle.Lifecycleable<ActivityEvent>, ActivityTransformer<ActivityEvent>, IView, Handler.Callback {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    protected P e;
    protected P mPresenter;
    protected ImmersionBar g;
    protected LoadService k_3;
    protected final Handler l_2 = new Handler(Looper.getMainLooper(), this);
    protected Context mContext;
    private Unbinder unbinder;
    private AlertDialog loadingDialog;
    private android.app.Dialog tipDialog;
    private AlertDialog messageDialog;
    private UITitleBar titleBar;

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ARouter.getInstance().inject(this); // the page's @Autowired extras
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        AppManager.getAppManager().addActivity(this);
        if (useEventBus()) {
            EventBusManager.getInstance().register(this);
        }
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(this);
        setupActivityComponent(component);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            unbinder = ButterKnife.bind(this);
        }
        S();
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppManager.getAppManager().setCurrentActivity(this);
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        l_2.removeCallbacksAndMessages(null);
        M();
        N();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        if (useEventBus()) {
            EventBusManager.getInstance().unregister(this);
        }
        if (e != null) {
            e.onDestroy();
        }
        e = null;
        AppManager.getAppManager().removeActivity(this);
        if (mPresenter != null && mPresenter != e) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /** Layout of the page; 0 when the page sets its content itself. */
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }



    /** Status bar set-up, run after the layout is in place (the page sets g). */
    protected void S() {
    }

    public boolean useEventBus() {
        return true;
    }

    /** Messages sent to l_2. */
    public boolean a(Message msg) {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return a(msg);
    }

    /** Wraps the view in a LoadSir load service; listener runs on retry. */
    public LoadService a(View target, Callback.OnReloadListener listener) {
        return LoadSir.getDefault().register(target, listener);
    }

    /** Shows the loading dialog with the given text. */
    public void i(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(this).setCancelable(false).create();
        }
        loadingDialog.setMessage(message == null || message.isEmpty() ? getString(R.string.loading_arms) : message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Hides the loading dialog and the message dialog. */
    public void M() {
        L();
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        messageDialog = null;
    }

    /** Hides the loading dialog. */
    public void L() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Shows a short message; type picks nothing more than the toast here. */
    public void b(String message, int type) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A message dialog with one confirm button. */
    public void a(String message, DialogInterface.OnClickListener onConfirm) {
        if (isFinishing()) {
            return;
        }
        messageDialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Opens the ARouter path. */
    public void e(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    /** Opens the ARouter path with the given extras. */
    public void a(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(this);
    }

    /** Shows content in the page's tip dialog (replacing one already shown). */
    public void createTipDlg(View content) {
        N();
        if (isFinishing()) {
            return;
        }
        tipDialog = new android.app.Dialog(this);
        tipDialog.setContentView(content);
        tipDialog.show();
    }

    /** Closes the tip dialog. */
    public void N() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = null;
    }

    public void dismissTipDlg() {
        N();
    }

    /** Whether the tip dialog is showing. */
    public boolean W() {
        return tipDialog != null && tipDialog.isShowing();
    }

    /** A titled message dialog with one confirm button, shown on the main thread; the click also closes it. */
    public void b(String title, String message, View.OnClickListener onConfirm) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            messageDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (onConfirm != null) {
                            onConfirm.onClick(null);
                        }
                    })
                    .show();
        });
    }

    /** A message dialog with confirm and cancel buttons; each click also closes it. */
    public void b(String message, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        if (isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onConfirm != null) {
                        onConfirm.onClick(null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (onCancel != null) {
                        onCancel.onClick(null);
                    }
                })
                .create();
        dialog.show();
    }

    public void showTip(String message, int type) {
        b(message, type);
    }

    /** Hides the soft keyboard. */
    public void R() {
        View focus = getCurrentFocus();
        if (focus != null) {
            android.view.inputmethod.InputMethodManager im = (android.view.inputmethod.InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    public void hideSoftInput() {
        R();
    }

    /** Back from the page: closes it; true = the back was handled (pages with history override it). */
    public boolean e0() {
        finish();
        return true;
    }

    /** Sets the page title on the page's title bar and returns the bar (see g). */
    public UITitleBar f(String title) {
        return g(title);
    }

    /** Sets the page title on the page's title bar. */
    public void setTitleText(String title) {
        g(title);
    }

    /** Sets the page title on the page's title bar (PageSmallScrip). */
    public void setTitle(String title) {
        g(title);
    }

    /** Page hook read by pages only; 0 = nothing. */
    public int P() {
        return 0;
    }

    /**
     * A message dialog: confirm and cancel buttons with their listeners (the listeners close it with M());
     * fixed = the dialog can't be dismissed any other way (back key, touch outside).
     */
    public void a(String message, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel, boolean fixed) {
        if (isFinishing()) {
            return;
        }
        messageDialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .setCancelable(!fixed)
                .show();
    }

    /** A message dialog with confirm and cancel listeners. */
    public void a(String message, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        a(message, onConfirm, onCancel, false);
    }

    /** A tip dialog with one confirm button (the listener closes it with N()). */
    public void b(String message, View.OnClickListener onConfirm) {
        N();
        if (isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onConfirm != null) {
                        onConfirm.onClick(null);
                    }
                })
                .create();
        tipDialog = dialog;
        dialog.show();
    }

    /** Runs the action whenever the system bars come back into view (full-screen pages hide them again). */
    public void a(Runnable onBarsShown) {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                onBarsShown.run();
            }
        });
    }

    /**
     * The page's title bar: the layout's UITitleBar, or one put on top of the content (its back action
     * runs e0()). A non-empty title is set on it.
     */
    public UITitleBar g(String title) {
        if (titleBar == null) {
            titleBar = findTitleBar(getWindow().getDecorView());
        }
        if (titleBar == null) {
            titleBar = addTitleBar(findViewById(android.R.id.content));
        }
        if (titleBar != null && title != null && !title.isEmpty()) {
            titleBar.setTitle(title);
        }
        return titleBar;
    }

    private UITitleBar addTitleBar(android.view.ViewGroup content) {
        if (content == null) {
            return null;
        }
        UITitleBar bar = new UITitleBar(this);
        bar.setLeftAction(new UITitleBar.TitleBarListener() {
            @Override
            public String getText() {
                return "";
            }

            @Override
            public int getDrawable() {
                return R.drawable.arms_title_back;
            }

            @Override
            public void onClick(View v) {
                e0();
            }
        });
        android.widget.LinearLayout column = new android.widget.LinearLayout(this);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            column.addView(child, new android.widget.LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        column.addView(bar, 0, new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(column, new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }

    static UITitleBar findTitleBar(View view) {
        if (view instanceof UITitleBar) {
            return (UITitleBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                UITitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a user is signed in. */
    public boolean T() {
        return !android.text.TextUtils.isEmpty(com.jess.arms.utils.UserUtils.getToken());
    }

    /** Opens the sign-in page; backPage tells it where to go after signing in. */
    public void h(String backPage) {
        ARouter.getInstance().build("/user/verificationCodeLogin").withString("isNeedBackPage", backPage)
                .withTransition(R.anim.move_right_in, R.anim.move_left_out).navigation(this);
    }

    /** Shows a short message of the given type. */
    public void showMessage(String message, int type) {
        b(message, type);
    }

    /** Opens the ARouter path with one extra. */
    public void a(String path, String key, Object value) {
        a(path, extras(key, value));
    }

    static Bundle extras(String key, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof android.os.Parcelable) {
            bundle.putParcelable(key, (android.os.Parcelable) value);
        } else if (value instanceof java.io.Serializable) {
            bundle.putSerializable(key, (java.io.Serializable) value);
        } else if (value != null) {
            bundle.putString(key, value.toString());
        }
        return bundle;
    }

    @Override
    public void showLoading() {
        i("");
    }

    @Override
    public void hideLoading() {
        M();
    }

    @Override
    public void showMessage(String message) {
        b(message, 0);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
