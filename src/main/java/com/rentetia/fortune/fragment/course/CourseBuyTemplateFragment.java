/*
 * Shows purchased courses for one state as a two-column grid. The index from the arguments becomes
 * the request's state. Each time the view is created, onCreateView sends the list request, and the
 * response either shows the no-data view or builds a new adapter and grid. A captured view
 * reference, cleared in onDestroyView, keeps a late response from touching a view that was
 * replaced.
 */
package com.rentetia.fortune.fragment.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.CourseBuyAdapter;
import com.rentetia.fortune.request.CourseBuyRequest;
import com.rentetia.lib.bean.CourseBuyListResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CourseBuyTemplateFragment extends Fragment {

    private View mView;

    private RecyclerView mRecyclerView;
    public RelativeLayout rlNoData;
    /**
     * Read from the "index" argument and sent as the request's state field.
     */
    private int index;

    public CourseBuyTemplateFragment() {

    }

    public static CourseBuyTemplateFragment newInstance(int index) {
        CourseBuyTemplateFragment fragment = new CourseBuyTemplateFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            LogUtils.e("-------index11", String.valueOf(index));

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_course_buy_template, container, false);
        mRecyclerView = mView.findViewById(R.id.rv);
        rlNoData = mView.findViewById(R.id.rl_no_data);

        // The request is sent inside onCreateView, so every view creation, including a rebuild
        // from the back stack, fetches the list again.
        CourseBuyRequest request = new CourseBuyRequest();
        request.state = index;
        String json = new Gson().toJson(request);

        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json
        );

        // The view is captured at request time. onNext compares it with mView, which is null after
        // onDestroyView or a different object after a rebuild, so only the view that made the
        // request receives the result.
        final View requestView = mView;
        NetWorkManager.getApiService().getCourseBuyList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<CourseBuyListResult>() {
                    @Override
                    public void onNext(CourseBuyListResult result) {
                        super.onNext(result);
                        // The result is also dropped when the fragment is not attached to an
                        // activity, since the adapter and grid need it as a context.
                        if (requestView != mView || getActivity() == null) {
                            return;
                        }

                        if (result.data != null) {
                            int size = result.data.records.size();

                            LogUtils.e("---onNext11---" + size + index);

                            // Visibility depends only on the record count, and it is set before
                            // the result code is checked.
                            if (result.data != null && size > 0) {

                                rlNoData.setVisibility(View.GONE);
                            } else {
                                rlNoData.setVisibility(View.VISIBLE);
                            }
                            // Only a 200 result installs the adapter; other codes leave the grid
                            // as it was.
                            if (200 == result.code) {
                                CourseBuyAdapter courseBuyAdapter = new CourseBuyAdapter(getActivity(),result.data.records);

                                // Two columns per row.
                                GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                                mRecyclerView.setLayoutManager(manager);
                                mRecyclerView.setAdapter(courseBuyAdapter);
                            }
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mView makes any response still in flight fail the requestView check.
        mView = null;
    }

}
