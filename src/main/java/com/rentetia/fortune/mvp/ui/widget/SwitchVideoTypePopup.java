/*
 * Shows an attached popup listing SwitchVideoModel entries and lets the user pick one.
 * initPopupContent finds the RecyclerView and runs setupRecyclerView, which builds the adapter and
 * the click handler. selectedPosition and each model's select flag are kept in step: a click
 * clears the old entry, marks the new one, reports the position to OnItemInfoClickListener and
 * dismisses. dismiss also notifies the listener.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.SwitchVideoModel;

import java.util.List;

public class SwitchVideoTypePopup extends AttachPopupView {

    private BaseQuickAdapter adapter;
    RecyclerView recyclerView;
    private List<SwitchVideoModel> models;

    /**
     * -1 means nothing is selected. The constructor's leve value becomes the initial selection and
     * must be a valid data index by the time a click happens, because the handler reads that
     * entry.
     */
    private int selectedPosition = -1;

    public SwitchVideoTypePopup(@NonNull Context context, List<SwitchVideoModel> models, int leve) {
        super(context);
        this.models = models;
        this.selectedPosition = leve;
    }

    private void setupRecyclerView(){
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getContext()));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // A zero change duration lets the notifyItemChanged calls below rebind rows without a
        // visible change animation.
        itemAnimator.setChangeDuration(0L);
        adapter = new BaseQuickAdapter(R.layout.item_video_type, models){
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                // A row's selected look comes only from the model flag, so rebinding shows
                // whatever setSelect last stored.
                SwitchVideoModel model = (SwitchVideoModel) item;
                if (model != null){
                    TextView tv = (TextView) holder.itemView;
                    tv.setText(model.getName());
                    tv.setSelected(model.isSelect());
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder((BaseViewHolder) holder, position);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((source, view, position) -> {
            // Rapid repeat taps are dropped before any state changes.
            if (ClickUtils.isFastClick(view)) return;
            // 设置前一个选中状态 恢复 默认状态
            if (selectedPosition != -1){
                SwitchVideoModel oldModel = (SwitchVideoModel) source.getData().get(selectedPosition);
                if (oldModel != null){
                    oldModel.setSelect(false);
                }
                // A row still on screen is updated in place. An off-screen row is rebound through
                // notifyItemChanged, which redraws it from the model flag cleared above.
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedPosition);
                if (holder != null){
                    TextView itemView = (TextView) holder.itemView;
                    itemView.setSelected(false);
                } else {
                    source.notifyItemChanged(selectedPosition);
                }
            }
            // 设置当前选中
            selectedPosition = position;
            SwitchVideoModel newModel = (SwitchVideoModel) source.getData().get(position);
            if (newModel != null){
                newModel.setSelect(true);
            }
            if (view != null){
                TextView itemTv = (TextView) view;
                if (itemTv != null){
                    itemTv.setSelected(true);
                } else {
                    source.notifyItemChanged(position);
                }
            } else {
                source.notifyItemChanged(position);
            }
            // The listener gets onItemClick first and then, through dismiss, its dismiss callback,
            // so one pick produces both calls in that order.
            if (itemClickListener != null){
                itemClickListener.onItemClick(position);
            }
            // 点击后关闭弹窗
            SwitchVideoTypePopup.this.dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every call to dismiss reaches the listener, not only the call after a pick.
        if (itemClickListener != null){
            itemClickListener.dismiss();
        }
    }

    @Override
    protected Drawable getPopupBackground() {
        return ContextCompat.getDrawable(getContext(), R.drawable.bg_live_video);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // recyclerView is assigned only here, after super.initPopupContent(), and setupRecyclerView needs it set.
        recyclerView = (RecyclerView) findViewById(R.id.rv_video_type);
        setupRecyclerView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_video_type;
    }

    public void setOnItemInfoClickListener(OnItemInfoClickListener listener) {
        this.itemClickListener = listener;
    }

    private OnItemInfoClickListener itemClickListener;

    public interface OnItemInfoClickListener {
        void onItemClick(int position);

        void dismiss();
    }
}
