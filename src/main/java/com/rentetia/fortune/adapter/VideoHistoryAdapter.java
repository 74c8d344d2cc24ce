/*
 * Renders playback-history records as list rows: date and title coloured by the record's
 * isSelected flag, a status icon picked from playState, a Glide-loaded cover that is blurred and
 * covered by a lock view when isBuy is 0, and a nested list of attached files. For each bind with
 * files, a new FileListAdapter is built and told whether the record is bought; its rows show a
 * thumbnail when bought and a lock icon otherwise. A file click on an unbought record asks the
 * host VideoLiveActivityNew for product permission, and on a bought record opens WebViewActivity
 * on the file's URL; both only act when the context is a VideoLiveActivityNew.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.VideoLiveActivityNew;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.lib.bean.LiveHisListResult;
import com.rentetia.lib.net.constant.UrlConstantH5;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoHistoryAdapter extends BaseQuickAdapter<LiveHisListResult.DataDTO.RecordsDTO, BaseViewHolder> {

    public VideoHistoryAdapter( ) {
        // Every row inflates item_history_video, which must contain the time, title, iv_status,
        // ll_lock, iv and rv_file_list views looked up below.
        super(R.layout.item_history_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveHisListResult.DataDTO.RecordsDTO item) {
        helper.setText(R.id.time, item.playDate);
        helper.setText(R.id.title, item.title);
        final Context context = getContext();
        // Both branches set both colours, so a recycled holder never keeps the red of a previously
        // selected record.
        if (item.isSelected) {
            helper.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.video_live_color_txt_red));
            helper.setTextColor(R.id.time, ContextCompat.getColor(context, R.color.video_live_color_txt_red));
        }else{
            helper.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_white_60_pencent));
            helper.setTextColor(R.id.time, ContextCompat.getColor(context, R.color.color_white_40_pencent));
        }

        // Only playState 1, 2 and 3 set an icon; any other value clears it, so a recycled holder
        // does not show the status of the item it last showed.
        if (item.playState == 2) {
            helper.setBackgroundResource(R.id.iv_status, R.drawable.home_live_status_pro);
        } else if (item.playState == 1) {
            helper.setBackgroundResource(R.id.iv_status, R.drawable.home_live_status_live);
        } else if (item.playState == 3) {
            helper.setBackgroundResource(R.id.iv_status, R.drawable.home_live_status_end);
        } else {
            helper.setBackgroundResource(R.id.iv_status, 0);
        }
        // Held in a final local so the click listener below sees this bind's value; only 0 shows
        // the lock and blur, while only 1 marks the files as bought.
        final int isBuy = item.isBuy;
        View view = helper.getView(R.id.ll_lock);
        if (isBuy == 0) {
            // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3, hiding the
            // cover of an unbought record.
            view.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(getContext())
                    .load(item.img)
                    .placeholder(R.drawable.bg_item_list_default))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into((ImageView) helper.getView(R.id.iv));
        } else {
            view.setVisibility(View.GONE);
            ((RequestBuilder) Glide.with(getContext())
                    .load(item.img)
                    .placeholder(R.drawable.bg_item_list_default))
                    .into((ImageView) helper.getView(R.id.iv));
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_file_list);
        List<LiveHisListResult.PdfDTO> files = item.files;
        if (files != null && files.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every bind, so the nested list always
            // reflects this record's files, never those of the record the holder showed before.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            final FileListAdapter fileListAdapter = new FileListAdapter();
            // Set before the adapter is attached so its rows bind with this record's purchase
            // state.
            fileListAdapter.isBuy = isBuy == 1;
            fileListAdapter.setNewInstance(files);
            recyclerView.setAdapter(fileListAdapter);
            fileListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Checks the outer captured isBuy; with 0 the click becomes a permission
                    // request and the file is not opened.
                    if (isBuy == 0) {
                        if (getContext() instanceof VideoLiveActivityNew) {
                            ((VideoLiveActivityNew) getContext()).getProductPermission();
                        }
                        return;
                    }
                    LiveHisListResult.PdfDTO pdfDTO = fileListAdapter.getItem(position);
                    // The file URL is appended to the H5_LOAD_PDF prefix as is, without encoding.
                    String url = UrlConstantH5.H5_LOAD_PDF + pdfDTO.fileUrl;
                    if (getContext() instanceof VideoLiveActivityNew) {
                        WebViewActivity.startActivity("1006", url, (VideoLiveActivityNew) getContext());
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public class FileListAdapter extends BaseQuickAdapter<LiveHisListResult.PdfDTO, BaseViewHolder> {
        /**
         * False until the outer convert sets it; it is read on each row bind, so it must be set
         * before rows are bound.
         */
        private boolean isBuy;

        public FileListAdapter() {
            super(R.layout.item_history_video_file);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveHisListResult.PdfDTO item) {
            helper.setText(R.id.tv_title, item.fileName);
            ImageView view = helper.getView(R.id.iv);
            // Bought files load item.img with the default file image as placeholder and on error;
            // otherwise a fixed lock image is shown and item.img is ignored.
            if (isBuy) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                        .load(item.img)
                        .placeholder(R.mipmap.ic_item_video_file_default))
                        .error(R.mipmap.ic_item_video_file_default))
                        .into((ImageView) helper.getView(R.id.iv));
            } else {
                view.setImageResource(R.mipmap.ic_item_video_file_lock);
            }
        }
    }
}
