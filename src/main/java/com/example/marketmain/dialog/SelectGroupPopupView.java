/*
 * Shows a part-shadow popup listing stock groups as checkable rows, with a "select all" box and
 * two action buttons whose click handlers the caller supplies. Callers fill it with setData and
 * read the chosen group ids back with getSelectData, and both work on the same list of entities
 * the rows display. Tapping a row flips that entity's select flag and resyncs the "select all"
 * box. Ticking the box sets every entity's flag. The create and add handlers are read inside
 * initPopupContent, so they must be set before the popup content is built.
 */
package com.example.marketmain.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.R;
import com.example.marketmain.entity.StockGroupEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupPopupView extends PartShadowPopupView {

    private GroupListAdapter adapter;
    private CheckBox cbSelectAll;
    private RecyclerView rvGroup;
    private TextView tvCreate;
    private TextView tvAdd;

    private View.OnClickListener onClickListenerByCreate;
    private View.OnClickListener onClickListenerByAdd;

    /**
     * setData clears and refills this same instance instead of reassigning it, and the row click
     * handler reads entities from it by adapter position.
     */
    private List<StockGroupEntity> list = new ArrayList<>();

    public SelectGroupPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_stock_select_group;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        cbSelectAll = findViewById(R.id.cb_select_all);
        rvGroup = findViewById(R.id.rv_group);
        tvCreate = findViewById(R.id.tv_create);
        tvAdd = findViewById(R.id.tv_add);

        adapter = new GroupListAdapter(list);
        // A row tap flips the entity's flag, redraws every row, then calls setState so the "select
        // all" box follows the new selection.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                StockGroupEntity item = list.get(position);
                item.setSelect(!item.isSelect());
                adapter.notifyDataSetChanged();
                setState();
            }
        });

        rvGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGroup.setAdapter(adapter);
        // These listener fields are read once here, so a setter called after the popup content is
        // built does not reach the views.
        cbSelectAll.setOnCheckedChangeListener(onCheckedChangeListener);
        tvCreate.setOnClickListener(onClickListenerByCreate);
        tvAdd.setOnClickListener(onClickListenerByAdd);
    }

    /**
     * Sets every entity to the box's new state and redraws the rows; it does not call setState,
     * since the box already shows that state.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            for (StockGroupEntity entity : list) {
                entity.setSelect(isChecked);
            }
            adapter.notifyDataSetChanged();
        }
    };

    public void setOnClickListenerByCreate(View.OnClickListener onClickListenerByCreate) {
        this.onClickListenerByCreate = onClickListenerByCreate;
    }

    public void setOnClickListenerByAdd(View.OnClickListener onClickListenerByAdd) {
        this.onClickListenerByAdd = onClickListenerByAdd;
    }

    /**
     * Null or empty input is ignored and leaves the current groups as they are rather than
     * clearing them. The entities themselves are added by reference, so later select flags are set
     * on the caller's objects.
     */
    public void setData(List<StockGroupEntity> list) {
        if (list == null || list.size() == 0) return;
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * Collects ids of selected entities as strings in list order. For example, if groups with ids
     * 3 and 7 are selected it returns ["3", "7"], and it returns an empty list if none are
     * selected.
     */
    public List<String> getSelectData() {
        List<String> strings = new ArrayList<>();
        for (StockGroupEntity entity : list) {
            if (entity.isSelect()) {
                strings.add(entity.getId() + "");
            }
        }
        return strings;
    }

    // Syncs the "select all" box with the items without triggering its listener
    private void setState() {
        int num = 0;
        for (StockGroupEntity entity : list) {
            if (entity.isSelect()) {
                num++;
            }
        }
        cbSelectAll.setOnCheckedChangeListener(null);
        // The box is checked only when every group is selected, for example 3 of 3. With an empty
        // list, 0 == 0, so it ends up checked.
        cbSelectAll.setChecked(num == list.size());
        cbSelectAll.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public class GroupListAdapter extends BaseQuickAdapter<StockGroupEntity, BaseViewHolder> {

        public GroupListAdapter(List data) {
            super(R.layout.item_option_select_group, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockGroupEntity item) {
            CheckBox checkBox = helper.getView(R.id.cb_group);
            // A null item leaves the row's text and checkbox as they were bound before.
            if (item != null) {
                helper.setText(R.id.tv_group_name, item.getName());
                checkBox.setChecked(item.isSelect());
            }
        }
    }
}
