/*
 * Lists the live sessions of one adviser, a page at a time. The adviser id comes from the fragment
 * arguments. onResume asks for the first page only while the adapter is empty, and the adapter's
 * load-more module asks for later pages. mPage is shared by the load-more path, the response
 * handler and the failure handler. The handler compares against mPage to decide between replacing
 * and appending rows, and a failure rolls mPage back so the same page is asked for again. Tapping
 * a row routes to the live video screen with the session id.
 */
package com.rentetia.fortune.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.AdviserLiveAdapter;
import com.rentetia.fortune.request.AdviserLivingListRequest;
import com.rentetia.lib.bean.AdviserLiveListResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AdviserLivingFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Read from the "adviser_id" argument and sent with every list request.
     */
    private int mAdviserId;

    private View mView;

    private RecyclerView rv;
    /**
     * Created with the fragment rather than the view, so loaded rows outlive a view rebuild.
     */
    private AdviserLiveAdapter liveAdapter = new AdviserLiveAdapter();
    private int mPage = 1;
    /**
     * Page size also sets the end-of-list test: a response with fewer records than this is treated
     * as the last page.
     */
    private int mPageSize = 20;
    RelativeLayout rlNoData;

    public AdviserLivingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAdviserId = getArguments().getInt("adviser_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_adviser_living, container, false);

        rv = (RecyclerView) mView.findViewById(R.id.rv);
        rlNoData = (RelativeLayout) mView.findViewById(R.id.rl_no_data);

        LinearLayoutManager stockLayoutManager = new LinearLayoutManager(getActivity());
        stockLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(stockLayoutManager);
        rv.setAdapter(liveAdapter);
        // The adapter's load-more module calls this when the list is scrolled to its end.
        liveAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @NonNull View view, int position) {

                // The click position indexes straight into the adapter's current data.
                AdviserLiveListResult.DataDTO.RecordsDTO dto = liveAdapter.getData().get(position);
                ARouter.getInstance()
                        .build("/fortune/activity/VideoLiveActivityNew")
                        .withInt("id", dto.id)
                        .withTransition(R.anim.move_right_in, R.anim.move_left_out) //转场动画(下一个界面进入动画,当前界面的退出动画)
                        .navigation(requireContext());


            }
        });

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the request while rows already exist, so returning to this page or rebuilding its
        // view does not reload or reset the list.
        if (liveAdapter.getData().size() == 0) {
            loadData(mPage);
        }


    }


    private void onLoadMoreRequested() {
        // The page is advanced before the request is sent; a failed response rolls it back in
        // onListLoadFailed.
        ++mPage;
        loadData(mPage);
    }

    /**
     * Only later pages roll back. For example, if page 3 fails, mPage becomes 2, so the next
     * load-more asks for page 3 again. A failure on page 1 leaves mPage and the list untouched.
     */
    private void onListLoadFailed(int page) {
        if (page > 1) {
            mPage = page - 1;
            liveAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void loadData(int page) {
        AdviserLivingListRequest request = new AdviserLivingListRequest();
        request.adviserId = mAdviserId;
        request.page = page;
        request.pageSize = mPageSize;
        // The request object goes out as a JSON body with a JSON media type.
        String json = new Gson().toJson(request);
        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );
        NetWorkManager.getApiService().getAdviderLivingList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<AdviserLiveListResult>() {

                    @Override
                    public void onNext(AdviserLiveListResult result) {
                        super.onNext(result);
                        // The result is dropped once the view is gone, so destroyed views are
                        // never touched.
                        if (getView() == null) {
                            return;
                        }
                        if (200 == result.code) {

                            // The test uses mPage, not the page argument. Page 1 replaces the
                            // rows, and any later page appends to them.
                            if (mPage == 1) {
                                liveAdapter.setNewInstance(result.data.records);
                            } else {
                                liveAdapter.addData(result.data.records);
                            }
                            liveAdapter.getLoadMoreModule().loadMoreComplete();

                            // A short page ends paging. With pageSize 20, a response of 20 leaves
                            // load-more active, while a response of 7 calls loadMoreEnd. Passing
                            // false there keeps the end footer visible.
                            boolean isEnd = result.data.records.size() >= mPageSize ? false : true;

                            if (isEnd) {
                                liveAdapter.getLoadMoreModule().loadMoreEnd(false);
                            } else {
                                liveAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            // The no-data view is hidden once any row exists; nothing here shows
                            // it again.
                            if (liveAdapter.getData().size() != 0) {
                                rlNoData.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-200 code is handled as a failure, the same way as a network
                            // error.
                            onListLoadFailed(page);
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        onListLoadFailed(page);
                    }


                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // Posts an EventRefToken on the default EventBus so subscribers elsewhere
                        // can handle the token refresh.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });

    }
}
