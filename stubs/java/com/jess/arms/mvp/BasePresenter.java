// Stand-in for MVPArms (com.jess.arms) BasePresenter: keeps the model (mModel) and the page (mRootView),
// runs requests on the io scheduler with results on the main thread, and turns a JSON string into a request
// body (a(String)). a(observable, observer) ends the request with the page's
// lifecycle; b(observable, observer) lets it run on. M is normally an IModel and V an IView (not enforced,
// as the contracts' own interfaces may not extend them).
package com.jess.arms.mvp;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BasePresenter<M, V> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected CompositeDisposable mCompositeDisposable;
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        unDispose();
        if (mModel instanceof IModel) {
            ((IModel) mModel).onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void unDispose() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /** A JSON request body with the given text. */
    public RequestBody a(String json) {
        return RequestBody.create(json == null ? "" : json, MediaType.parse("application/json; charset=utf-8"));
    }

    /** Runs the request off the main thread and stops it when the page's lifecycle ends. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void a(Observable<T> observable, Observer<? super T> observer) {
        Observable<T> o = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (mRootView instanceof Lifecycleable) {
            o = o.compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) mRootView));
        }
        o.subscribe(observer);
    }

    /** Runs the request off the main thread, not tied to the page's lifecycle. */
    public <T> void b(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
