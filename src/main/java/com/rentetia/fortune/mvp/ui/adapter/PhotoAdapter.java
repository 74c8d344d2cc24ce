/*
 * Drives a grid where each item's getItemType picks the tile: 2 inflates the add layout and any
 * other value the photo layout. Every holder is sized to a spanWidth square when it is created.
 * Only type-1 items get an image load and a delete handler. Removing a photo updates the adapter's
 * list before EventDelItem is posted.
 */
package com.rentetia.fortune.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.b.a.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventDelItem;
import com.rentetia.fortune.mvp.model.entity.UIUpdatePhoto;

import java.util.List;

/**
 * Photo grid of the feedback page: type 1 = a picked photo (with its delete mark), type 2 = the
 * "add" tile. Each tile is a square of the given width; deleting a photo removes it and posts
 * EventDelItem with its position.
 */
public class PhotoAdapter extends BaseQuickAdapter<UIUpdatePhoto, BaseViewHolder> {

    /**
     * Pixel width and height given to each tile's layout params, set once per holder in
     * onCreateDefViewHolder.
     */
    private final int spanWidth;

    public PhotoAdapter(List<UIUpdatePhoto> data, int spanWidth) {
        super(R.layout.item_feedback_photo, data);
        this.spanWidth = spanWidth;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The position is used directly as the data index, with no header count subtracted.
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = createBaseViewHolder(parent, viewType == 2 ? R.layout.item_feedback_add : R.layout.item_feedback_photo);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = spanWidth;
        lp.height = spanWidth;
        holder.itemView.setLayoutParams(lp);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, UIUpdatePhoto item) {
        if (item.getItemType() != 1) {
            return;
        }
        ImageView photo = helper.getView(R.id.iv_feedback_photo);
        Glide.with(photo.getContext()).load(item.getPhotoUrl()).into(photo);
        View delete = helper.getView(R.id.iv_feedback_photo_del);
        delete.setOnClickListener(v -> {
            // The index is looked up at tap time rather than captured at bind, because earlier
            // removals shift it. For example, after index 0 is deleted, the photo bound at 2 sits
            // at 1. A second tap on a photo already removed finds -1 and does nothing.
            int position = getData().indexOf(item);
            if (position >= 0) {
                remove(position);
                // The posted position is the index the photo held before removal.
                EventBusManager.getInstance().post(new EventDelItem(position));
            }
        });
    }
}
