/*
 * Shows the subscription management list for one product category and reloads it from the server
 * each time the fragment resumes. newInstance stores an int index in the arguments and onCreate
 * reads it back. onCreateView only binds views. onResume calls getSubManagerList, which posts the
 * index as productCategoryId and builds the list from the answer.
 */
package com.rentetia.fortune.fragment.subcribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.SubManagerAdater;
import com.rentetia.fortune.request.SubManagerRequest;
import com.rentetia.lib.bean.SubManagerResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SubManagerTempFragment extends Fragment {


    private View mView;
    private RecyclerView mRecyclerView;
    private RelativeLayout rlNodata;
    private TextView tvNoDataTip;

    /**
     * Category id sent as productCategoryId; getInt returns 0 when the key is missing.
     */
    private int index;
    int type = -1;


    /**
     * The system needs a no-argument constructor to recreate the fragment; the index then comes
     * back from the arguments.
     */
    public SubManagerTempFragment() {
        // Required empty public constructor
    }


    public static SubManagerTempFragment newInstance(int index) {
        SubManagerTempFragment fragment = new SubManagerTempFragment();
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
            LogUtils.e("-------index=", index + "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sub_manager, container, false);
        mRecyclerView = view.findViewById(R.id.rv);
        mView = view;
        rlNodata = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        tvNoDataTip = (TextView) view.findViewById(R.id.no_data_tip);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen fetches the list
        // again.
        getSubManagerList();
    }

    /**
     * 获取订阅管理列表
     */

    public void getSubManagerList() {

        SubManagerRequest request = new SubManagerRequest();
        request.productCategoryId = index;
        // The request object is serialized with Gson and posted as a JSON body.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getSubManagerList(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<SubManagerResult>() {
                    @Override
                    public void onNext(SubManagerResult result) {
                        super.onNext(result);
                        // A non-200 code or null data changes nothing on screen.
                        if (200 == result.code && result.data != null) {
                            // Each 200 response with data builds a new adapter and layout
                            // manager, so the whole list is replaced rather than updated.
                            SubManagerAdater subManagerAdater = new SubManagerAdater(getActivity(), result.data.records);
                            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
                            lm.setOrientation(LinearLayoutManager.VERTICAL);
                            mRecyclerView.setLayoutManager(lm);
                            mRecyclerView.setAdapter(subManagerAdater);

                            // Hide the no-data view when rows arrive, and show it otherwise.
                            if (result.data != null && result.data.records.size() > 0) {
                                rlNodata.setVisibility(View.GONE);
                            } else {
                                rlNodata.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        // Passes the observer's token-refresh signal on as an EventRefToken posted
                        // on the default EventBus.
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });


    }






}
