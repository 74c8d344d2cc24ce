/*
 * Shows one course's lessons in a list and keeps exactly one row marked selected. When the view is
 * built, the lessons are requested once. The reply fills the adapter and marks the first row. A
 * tap moves the mark to the tapped row and passes that lesson, with a flag for whether it is
 * bought, to the hosting activity.
 */
package com.rentetia.fortune.fragment.videolive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.adapter.CourseHistoryAdapter;
import com.rentetia.fortune.request.SingleIdRequest;
import com.rentetia.lib.bean.CourseDetailListResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The lessons of one course (argument "id") on the course detail page. The first lesson is shown
 * selected; a tap selects a lesson and hands it to the host, which must implement TTClicker.
 */
public class AdviserCourseHistoryFragment extends Fragment {

    /**
     * Created with the fragment and reused by every view it inflates, so the lesson list and the
     * selection marks live as long as the fragment.
     */
    private final CourseHistoryAdapter mAdapter = new CourseHistoryAdapter();

    public interface TTClicker {
        void setUrl(CourseDetailListResult.DataDTO.RecordsDTO dto, boolean isBuy);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adviser_course_history, container, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(mAdapter);
        // On a tap, every row's isSelected is rewritten so that only the tapped position is true.
        // For example, tapping position 2 clears whichever row was marked before.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            CourseDetailListResult.DataDTO.RecordsDTO item = mAdapter.getItem(position);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).isSelected = i == position;
            }
            // The whole list is redrawn because two rows change, the old mark and the new one.
            mAdapter.notifyDataSetChanged();
            ((TTClicker) requireActivity()).setUrl(item, item.isBuy != null && item.isBuy == 1);
        });
        // Runs on every view creation, so returning to the fragment requests the list again.
        getCourseList();
        return view;
    }

    private void getCourseList() {
        SingleIdRequest request = new SingleIdRequest();
        // requireArguments throws when the fragment was created without arguments.
        request.id = requireArguments().getString("id");
        // Only the first page of at most 50 lessons is asked for, and nothing requests later
        // pages.
        request.page = 1;
        request.pageSize = 50;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getCourseDetailList(body)
                .compose(SchedulerProvider.getInstance().<CourseDetailListResult>applySchedulers())
                .subscribe(new NewObserver<CourseDetailListResult>() {
                    @Override
                    public void onNext(CourseDetailListResult result) {
                        super.onNext(result);
                        // Any reply code other than 200, or a reply with no data, leaves the list
                        // as it was.
                        if (200 == result.code && result.data != null) {
                            mAdapter.setNewInstance(result.data.records);
                            // Only the first row is marked here, and the host is not told about
                            // it. The host hears about a lesson only when it is tapped.
                            if (!mAdapter.getData().isEmpty()) {
                                mAdapter.getData().get(0).isSelected = true;
                                mAdapter.notifyItemChanged(0);
                            }
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        // Posts EventRefToken on the default EventBus. Whatever subscribes to that
                        // event decides what happens next.
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
