/*
 * Shows the advisers the user follows and lets the user unfollow one or open an adviser's home
 * screen. Each row is bound from the shared list: a circle-cropped avatar with a placeholder, the
 * introduction, name and label, and an information title and date that appear only when a title
 * exists. Tapping the follow button opens a confirmation dialog. Its right button sends an
 * unfollow request as JSON, and on a 200 code the matching record is removed from the list and
 * every row is redrawn. Tapping anywhere else on the row starts the adviser home screen with that
 * adviser's id.
 */
package com.rentetia.fortune.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.FollowListResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.AdviserHomeActivity;
import com.rentetia.fortune.request.FollowAdviserRequest;
import com.rentetia.fortune.view.dialog.UsualDialog;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FollowAdviserAdater extends RecyclerView.Adapter<FollowAdviserAdater.SystemMessageViewHolder> {
    private Context mContext;
    /**
     * Backing rows. The empty list is replaced by the constructor's list, and successful unfollows
     * remove entries from it.
     */
    private List<FollowListResult.DataDTO.RecordsDTO> mDTOList = new ArrayList<>();
    private MyItemClickListener mItemClickListener = null;

    /**
     * The caller's list is stored without copying, so an unfollow removes the entry from the
     * caller's list as well.
     */
    public FollowAdviserAdater(Context context, List<FollowListResult.DataDTO.RecordsDTO> list) {
        this.mContext = context;
        this.mDTOList = list;
    }


    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public SystemMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow_list, parent, false);
        SystemMessageViewHolder viewHolder = new SystemMessageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SystemMessageViewHolder holder, int position) {
        // Position comes from RecyclerView and must lie within mDTOList.
        FollowListResult.DataDTO.RecordsDTO recordsDTO = mDTOList.get(position);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        // Uses the same circle-crop options for every row; the placeholder shows while the image
        // loads.
        if (null != recordsDTO.avatar) {
            Glide.with(mContext).load(recordsDTO.avatar)
                    .placeholder(R.drawable.ic_launcher_round)
                    .apply(requestOptions)
                    .into(holder.ivAcatar);
        } else {
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // avatar cannot arrive later and replace the placeholder.
            Glide.with(mContext).clear(holder.ivAcatar);
            holder.ivAcatar.setImageResource(R.drawable.ic_launcher_round);
        }

        //交易代码
        holder.tvCode.setText(recordsDTO.introduction);
        //姓名
        holder.tvName.setText(recordsDTO.name);
        //等级
        holder.tvLevel.setText(recordsDTO.label);
        //资讯-内容
        if (TextUtils.isEmpty(recordsDTO.informationTitle)) {
            // TextUtils.isEmpty treats null and "" alike, and title and date are hidden together,
            // so a date never shows without a title.
            holder.content.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
        } else {
            // Both views are made visible again here because a recycled holder may have been
            // hidden by an earlier row.
            holder.content.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
        }
        //资讯-内容
        holder.content.setText(recordsDTO.informationTitle);
        //发布日期
        holder.time.setText(recordsDTO.informationDate);
        //已关注
        holder.tvFollow.setSelected(false);
        // Selection state and label are reset on every bind, since a recycled holder may carry
        // another row's state.
        holder.tvFollow.setText("已关注");

        // The listener captures this bind's record, and rebinding the holder replaces it, so a tap
        // always uses the record currently shown.
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展现弹框提示
                showDialog(recordsDTO.id);
            }
        });
        // The adviser id goes into the "adviser_id" extra as an int.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdviserHomeActivity.class);
                intent.putExtra("adviser_id", recordsDTO.id);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows mDTOList directly, so removals change the count once the adapter is notified.
        return mDTOList.size();
    }

    /**
     * Builds a new dialog on each tap. The right button sends the request and hides the dialog at
     * once, without waiting for the response.
     */
    private void showDialog(int cId) {
        UsualDialog usualDialog = new UsualDialog(mContext);
        usualDialog.setRightButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folllowAdviser(cId);
                usualDialog.hide();
            }
        });
        usualDialog.show();
    }

    /**
     * 点击-取消关注
     */
    private void folllowAdviser(int cId) {
        // The id is sent as a string, and isConcern 0 asks the server to drop the follow.
        FollowAdviserRequest followAdviserRequest = new FollowAdviserRequest();
        followAdviserRequest.id = String.valueOf(cId);//顾问
        followAdviserRequest.isConcern = 0;//取消关注
        // The Gson JSON text becomes the body, labelled with a JSON media type.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(followAdviserRequest));

        NetWorkManager.getApiService()
                .getFollowAdviser(body)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult data) {
                        super.onNext(data);
                        // Codes other than 200 leave the list and the screen unchanged.
                        if (200 == data.code) {//成功
                            // Removes each record whose id equals cId. For example, ids [4, 7, 9]
                            // with cId 7 remove index 1 and leave [4, 9].
                            for (int i = 0; i < mDTOList.size(); i++) {
                                int mId = mDTOList.get(i).id;
                                if (cId == mId) {
                                    mDTOList.remove(i);
                                    // Redraws every row, not only the removed one.
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // Posts an EventRefToken on the default EventBus so that a subscriber can
                    // refresh the token.
                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        //刷新TOKEN
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * Holds the row's views so that they are looked up only once for each inflated row.
     */
    class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        //页签
        RelativeLayout rl;
        //头像
        ImageView ivAcatar;
        //顾问名称
        TextView tvName;
        //(T0001)交易代码
        TextView tvCode;
        //已关注
        TextView tvFollow;
        //等级图标
        ImageView ivLevel;
        //A级专业顾问
        TextView tvLevel;
        //内容
        TextView content;
        //发布日期
        TextView time;


        /**
         * Each view is found by id once, when the row is inflated.
         */
        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            //页签
            rl = itemView.findViewById(R.id.rl);
            //头像
            ivAcatar = itemView.findViewById(R.id.avatar);
            //顾问名称
            tvName = itemView.findViewById(R.id.name);
            //(T0001)交易代码
            tvCode = itemView.findViewById(R.id.code);
            //已关注
            tvFollow = itemView.findViewById(R.id.follow);
            //等级图标
            ivLevel = itemView.findViewById(R.id.adviser_level);
            //A级专业顾问
            tvLevel = itemView.findViewById(R.id.adviser_level_text);
            //内容
            content = itemView.findViewById(R.id.content);
            //时间
            time = itemView.findViewById(R.id.time);

        }
    }

    /**
     * Callback shape for item clicks: the clicked view, its record and its position.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, FollowListResult.DataDTO.RecordsDTO recordsDTO, int position);
    }

}
