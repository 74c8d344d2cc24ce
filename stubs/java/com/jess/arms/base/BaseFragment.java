// Stand-in for MVPArms (com.jess.arms) BaseFragment as the fork has it, a lazily loading fragment. It
// publishes its lifecycle (for RxLifecycleUtils), registers with EventBus when it has @Subscribe methods,
// hands the AppComponent to setupFragmentComponent, builds its view with initView, binds ButterKnife and
// calls O() (before set-up), a(Bundle), initData, then S() once when first shown; P() runs each time it
// becomes visible and N() each time it stops being visible; I() sets the status bar when L() says so. Fields: e = presenter,
// d_4 = context, i_4 = main-thread Handler (messages go to a(Message)), h = LoadSir service, g = ImmersionBar;
// these and the one-letter methods are the fork's own, their names not known.
package com.jess.arms.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.integration.lifecycle.ActivityTransformer;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle4.android.FragmentEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseFragment<P extends IPresenter> extends Fragment
        implements com.jess.arms.integration.lifecycle.Lifecycleable<FragmentEvent>, ActivityTransformer<FragmentEvent>, IView, Handler.Callback {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    protected P e;
    protected P mPresenter;
    protected ImmersionBar g;
    protected LoadService h;
    protected Context d_4;
    protected Context mContext;
    protected final Handler i_4 = new Handler(Looper.getMainLooper(), this);
    private Unbinder unbinder;
    private boolean loaded;
    private boolean visible;

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        d_4 = context;
        mContext = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(context);
        setupFragmentComponent(component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this); // the fragment's @Autowired arguments
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        if (useEventBus()) {
            EventBusManager.getInstance().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        O();
        a(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        if (!isHidden()) {
            becameVisible();
        }
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
        becameInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            becameInvisible();
        } else {
            becameVisible();
        }
    }

    private void becameVisible() {
        if (visible) {
            return;
        }
        visible = true;
        if (L()) {
            I();
        }
        if (!loaded) {
            loaded = true;
            S();
        }
        P();
    }

    private void becameInvisible() {
        if (visible) {
            visible = false;
            N();
        }
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        loaded = false;
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        i_4.removeCallbacksAndMessages(null);
        if (useEventBus()) {
            EventBusManager.getInstance().unregister(this);
        }
        if (e != null) {
            e.onDestroy();
        }
        if (mPresenter != null && mPresenter != e) {
            mPresenter.onDestroy();
        }
        e = null;
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    /** Builds the fragment's view. */
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void initData(Bundle savedInstanceState) {
    }

    /** Runs just before initData (the name the fork's initData had; PageAllCurriculum overrides both). */
    public void a(Bundle savedInstanceState) {
    }

    public void setupFragmentComponent(AppComponent appComponent) {
    }

    /** Runs before initData (read arguments, build the presenter). */
    public void O() {
    }

    /** Runs once, the first time the fragment is shown (lazy load). */
    protected void S() {
        lazyLoad();
    }

    /** Runs each time the fragment becomes visible. */
    public void P() {
        onVisible();
    }

    /** Runs each time the fragment stops being visible. */
    public void N() {
        onInvisible();
    }

    public void lazyLoad() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /** Hook for the host (e.g. its tab selected again); the flag is the host's. */
    public void b(boolean flag) {
    }

    /** Whether I() sets up the status bar when the fragment is shown. */
    public boolean L() {
        return false;
    }

    /** Status bar set-up. */
    public void I() {
        if (getActivity() != null) {
            g = ImmersionBar.with(this);
            g.init();
        }
    }

    /** MVPArms setData: lets the host pass data in. */
    public void setData(Object data) {
    }

    public boolean useEventBus() {
        return true;
    }

    /** Messages sent to i_4. */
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

    /** Opens the ARouter path. */
    public void f(String path) {
        Activity activity = getActivity();
        ARouter.getInstance().build(path).navigation(activity != null ? activity : d_4);
    }

    /** Whether a user is signed in. */
    public boolean Q() {
        return !android.text.TextUtils.isEmpty(com.jess.arms.utils.UserUtils.getToken());
    }

    /** Opens the sign-in page; backPage tells it where to go after signing in. */
    public void g(String backPage) {
        ARouter.getInstance().build("/user/verificationCodeLogin").withString("isNeedBackPage", backPage)
                .withTransition(com.jess.arms.R.anim.move_right_in, com.jess.arms.R.anim.move_left_out)
                .navigation(getActivity() != null ? getActivity() : d_4);
    }

    /** Hides the soft keyboard. */
    public void R() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).R();
        }
    }

    /** Opens the ARouter path with the given extras. */
    public void a(String path, Bundle bundle) {
        Activity activity = getActivity();
        ARouter.getInstance().build(path).with(bundle).navigation(activity != null ? activity : d_4);
    }

    /** Opens the ARouter path with one extra. */
    public void a(String path, String key, Object value) {
        a(path, BaseActivity.extras(key, value));
    }

    /** Opens the ARouter path with two extras. */
    public void a(String path, String key, Object value, String key2, Object value2) {
        Bundle bundle = BaseActivity.extras(key, value);
        bundle.putAll(BaseActivity.extras(key2, value2));
        a(path, bundle);
    }

    /**
     * The title bar of the fragment's view root: the root's UITitleBar, or one put first in the root.
     * A non-empty title is set on it.
     */
    public UITitleBar a(String title, View root) {
        UITitleBar bar = BaseActivity.findTitleBar(root);
        if (bar == null && root instanceof ViewGroup) {
            bar = new UITitleBar(root.getContext());
            ((ViewGroup) root).addView(bar, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (bar != null && title != null && !title.isEmpty()) {
            bar.setTitle(title);
        }
        return bar;
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).i("");
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).M();
        }
    }

    @Override
    public void showMessage(String message) {
        if (d_4 != null && message != null) {
            Toast.makeText(d_4, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Wraps the view in a LoadSir load service; listener runs on retry. */
    public com.kingja.loadsir.core.LoadService registerLoadSir(android.view.View target,
                                                               com.kingja.loadsir.callback.Callback.OnReloadListener listener) {
        return a(target, listener);
    }

    public boolean isLogin() {
        return Q();
    }

    public void goLogin(String backPage) {
        g(backPage);
    }

    public void toLogin(String backPage) {
        g(backPage);
    }

    public void startRoute(String path) {
        f(path);
    }

    public void navigateTo(String path) {
        f(path);
    }

    public void navigateTo(String path, android.os.Bundle bundle) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).with(bundle)
                .navigation(getActivity() != null ? getActivity() : d_4);
    }

    /** Opens the ARouter path with string extras given as key, value, key, value, ... */
    public void navigateTo(String path, String... keyValues) {
        android.os.Bundle bundle = new android.os.Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        navigateTo(path, bundle);
    }

    public void navigate(String path, String... keyValues) {
        navigateTo(path, keyValues);
    }
}
