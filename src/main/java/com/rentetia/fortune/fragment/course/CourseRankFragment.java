/*
 * Shows a ranked, paged list of courses sorted by a key from the arguments, with pull-to-refresh
 * and load-more. The first page loads when the view is created and the adapter is empty. Refresh
 * clears the rows and resets mPage to 1, and load-more advances mPage. Every response uses mPage
 * to decide whether to replace or append rows. Tapping a row opens CourseDetailActivity with the
 * course id.
 */
package com.rentetia.fortune.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.CourseDetailActivity;
import com.rentetia.fortune.adapter.CourseRankAdapter;
import com.rentetia.fortune.request.HomePageSizeRequest;
import com.rentetia.lib.bean.CourseListResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CourseRankFragment extends Fragment {

    private View mView;
    /**
     * The sort key from the "index" argument, sent as the request's sortType.
     */
    private String index;
    private RecyclerView mRecyclerView;
    /**
     * Created with the fragment, so rows and paging outlive view rebuilds.
     */
    private CourseRankAdapter courseRankAdapter = new CourseRankAdapter();
    private SmartRefreshLayout srl;
    int mPage = 1;
    int mPageSize = 20;


    public static CourseRankFragment newInstance(String param1) {
        CourseRankFragment fragment = new CourseRankFragment();
        Bundle args = new Bundle();
        args.putString("index", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getString("index");
            LogUtils.e("-------index=", String.valueOf(index));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_course_rank, container, false);
        srl = mView.findViewById(R.id.srl);
        mRecyclerView = mView.findViewById(R.id.rv);

        // The refresh header is transparent and uses the accent colour for its text and icon.
        ClassicsHeader header = new ClassicsHeader(requireContext());
        header.setPrimaryColorId(R.color.transparent);
        header.setBackgroundResource(R.color.transparent);
        header.setAccentColorId(R.color.course_color_srl_txt_red);
        srl.setRefreshHeader(header);

        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(courseRankAdapter);
        courseRankAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequested);

        courseRankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter,
                                    @NonNull View view, int position) {

                CourseListResult.DataDTO.RecordsDTO dto = courseRankAdapter.getData().get(position);
                Intent intent = new Intent(requireContext(), CourseDetailActivity.class);
                // The id is sent as a string extra by concatenating it with an empty string.
                intent.putExtra("key_id", dto.id + "");
                startActivity(intent);


            }
        });

        // The refresh layout's own load-more is turned off; paging comes from the adapter's
        // load-more module.
        srl.setEnableLoadMore(false);
        srl.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                onRefreshData();
                // Closes the header after a 500 ms delay, whether or not the request has answered.
                srl.finishRefresh(500);

            }


        });


        // The first load uses the current mPage, which is 1 for a new instance. A view rebuilt from
        // the back stack keeps the adapter's rows and page, so it loads only while the list is empty.
        if (courseRankAdapter.getData().isEmpty()) {
            loadData(mPage);
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /***********************************刷新*******************************************/

    private void onRefreshData() {
        // Rows are cleared before the request, so the list stays empty until page 1 arrives.
        courseRankAdapter.setNewInstance(null);
        // mPage must be 1 before the response comes, because onNext replaces rows only when mPage
        // equals 1.
        mPage = 1;
        loadData(mPage);
    }


    /***********************************加载更多*******************************************/
    private void onLoadMoreRequested() {
        // Advanced before the request; onNext reads this value to choose append over replace.
        ++mPage;
        loadData(mPage);
    }


    /***********************************网络请求，获取后台数据*******************************************/
    private void loadData(int page) {

        CourseListRequest request = new CourseListRequest();
        request.page = page;
        request.pageSize = mPageSize;
        request.sortType = index;

        LogUtils.e("---test---" +request.sortType);


        String json = new Gson().toJson(request);

        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );

        NetWorkManager.getApiService().getCourseList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<CourseListResult>() {
                    @Override
                    public void onNext(CourseListResult result) {
                        super.onNext(result);

                        // Any code other than 200 leaves both the rows and the load-more state as
                        // they were.
                        if (200 == result.code) {

                            if (mPage == 1) {
                                courseRankAdapter.setNewInstance(result.data.records);
                            } else {
                                courseRankAdapter.addData(result.data.records);
                            }
                            courseRankAdapter.getLoadMoreModule().loadMoreComplete();

                            // A short page ends paging. With pageSize 20, a response of 20 records
                            // keeps load-more active, while 12 records ends it.
                            boolean isEnd = result.data.records.size() >= mPageSize ? false : true;

                            if (isEnd) {
                                courseRankAdapter.getLoadMoreModule().loadMoreEnd(false);
                                //加载更多全部加载完毕
                            } else {
                                courseRankAdapter.getLoadMoreModule().loadMoreComplete();
                            }


                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });

    }

    /**
     * Gson writes sortType together with the page and pageSize fields inherited from
     * HomePageSizeRequest, which loadData fills in.
     */
    class CourseListRequest extends HomePageSizeRequest {
        public String sortType;
    }
}
