/*
 * Shows a feed of records in a RecyclerView, choosing one of four row layouts from each record's
 * type and image count, and wires the actions for each row. getItemViewType picks the layout key,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the text and
 * either loads images with Glide or sets up a GSYVideoPlayer for video rows. Each row can open a
 * complaint popup, toggle a like through a network call, or open a web detail page. The record
 * list is the shared state: addData and removeData change it and force a full rebind, while like
 * responses write the new like state back into the record objects.
 */
package com.rentetia.fortune.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketmain.dialog.ComplaintDialog;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.HomeThinkForResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.request.LikeMessRequest;
import com.rentetia.fortune.util.CornerTransform;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ThinkForAdapter extends RecyclerView.Adapter<ThinkForAdapter.ThinkForViewHolder> {
        public static final String TAG = "ThinkForAdapter";
        Context mContext;
        /**
         * Backing list read by getItemCount, getItemViewType and onBindViewHolder. It grows only
         * through addData and shrinks only through removeData, and its record objects are changed
         * in place after a successful like call.
         */
        List<HomeThinkForResult.DataDTO.RecordsDTO> mRecordsDTOList = new ArrayList<>();

        public ThinkForAdapter(Context context) {
            this.mContext=context;
        }

    public interface MyItemClickListener {
        public void onItemClick(View view,HomeThinkForResult.DataDTO.RecordsDTO data, int position);
    }

    private MyItemClickListener mItemClickListener = null;
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

        /**
         * Appends after the existing rows rather than replacing them. notifyDataSetChanged rebinds
         * every visible row, not only the appended range, and a null list throws from addAll.
         */
        public void addData(List<HomeThinkForResult.DataDTO.RecordsDTO> data) {
            mRecordsDTOList.addAll(data);
            notifyDataSetChanged();
        }



    /**
     * List.remove(Object) drops only the first element that equals data. If nothing matches, the
     * list is unchanged but every row is still rebound.
     */
    public void removeData(HomeThinkForResult.DataDTO.RecordsDTO data) {
        mRecordsDTOList.remove(data);
        notifyDataSetChanged();
    }

        @Override
        public ThinkForViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate;
            // Keys come from getItemViewType: 0 for no images, 1 for one or two images, 2 for
            // video, 3 for three or more. Any value other than 0, 1 or 2 falls through to the last
            // layout.
            if (viewType == 0) {
                inflate  = LayoutInflater.from(mContext).inflate(R.layout.layout_thinkfor_zero, parent, false);
            } else if (viewType == 1){
                inflate  = LayoutInflater.from(mContext).inflate(R.layout.layout_thinkfor_one, parent, false);
            } else if (viewType == 2){
                inflate  = LayoutInflater.from(mContext).inflate(R.layout.layout_thinkfor_two, parent, false);
            }else {
                inflate  = LayoutInflater.from(mContext).inflate(R.layout.layout_thinkfor_three, parent, false);
            }


            return new ThinkForViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ThinkForViewHolder holder, int position){
            // The binding branches below mirror getItemViewType, so each branch touches only the
            // views its layout is expected to contain. Views absent from a layout are null in the
            // holder.
            final HomeThinkForResult.DataDTO.RecordsDTO recordsDTO = mRecordsDTOList.get(position);
            holder.title.setText(recordsDTO.title);
            holder.num.setText(recordsDTO.commentNum+"");
            // Assumes ctime starts in a year-month-day form such as yyyy-MM-dd. Characters 5–6
            // become the month and 8–9 the day, each followed by the Chinese month or day suffix.
            // A ctime shorter than 10 characters throws StringIndexOutOfBoundsException.
            holder.date.setText(recordsDTO.ctime.substring(5,7)
                    +"月"+recordsDTO.ctime.substring(8,10)+"日");
            holder.author.setText(recordsDTO.author);
            // Built fresh on every bind and applied only in the image branches below.
            CornerTransform transform = new CornerTransform(mContext, 15.0F);
            transform.setExceptCorner(false, false,
                    false, false);
            RequestOptions bitmapTransform = new RequestOptions()
                    .transform( transform);

            int type =recordsDTO.type;
            int size = recordsDTO.imgs.size();
            // For video rows, a placeholder thumbnail is set and the cover layer is shown. Both
            // the player thumbnail and the cover are then replaced by the first image when one
            // exists.
            if (type ==2) {
                ImageView thumb = new ImageView(mContext);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumb.setImageResource(R.mipmap.ic_launcher);
                holder.videoView.setThumbImageView(thumb);
                holder.rlCover.setVisibility(View.VISIBLE);
                if (recordsDTO.imgs != null && recordsDTO.imgs.size() > 0) {
                    Glide.with(mContext).load(recordsDTO.imgs.get(0)).into((ImageView) holder.videoView.getThumbImageView());
                    Glide.with(mContext).load(recordsDTO.imgs.get(0)).into(holder.coverImageView);
                }

                // Full player setup happens only for a non-empty playUrl. The second setUpLazy
                // argument turns on caching while playing, and the title is passed for the
                // player's title view, which is hidden just below.
                if (!TextUtils.isEmpty(recordsDTO.playUrl)) {
                    holder.videoView. setUpLazy(recordsDTO.playUrl,
                        true, null,
                            null, recordsDTO.title);

                    holder.videoView.getTitleTextView().setVisibility(View.GONE);
                    holder.videoView.getBackButton().setVisibility(View.GONE);
                    holder.videoView. setGSYVideoProgressListener(new GSYVideoProgressListener() {
                        @Override
                        public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                            // The cover stays on top of the player until the secondary progress
                            // value it reports exceeds 1, and is then hidden for this holder.
                            if (secProgress > 1) {
                                holder.rlCover.setVisibility(View.GONE);
                            }
                        }
                    });
                    // Each bind installs a new listener that replaces the previous one. The
                    // orientationUtils field belongs to each listener, so a second click releases
                    // the one made by the first click before creating another.
                    holder. videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        OrientationUtils orientationUtils;

                        @Override
                        public void onClick(View v) {
                            if (orientationUtils != null) {
                                orientationUtils.releaseListener();
                            }
                            // Casts mContext to Activity, so the adapter must be built with an
                            // Activity context or this click throws ClassCastException.
                            orientationUtils =  new OrientationUtils((Activity)mContext, holder.videoView);
                            // Flips the screen type between 0 and 1 before resolveByClick. Any
                            // other value is left as it is.
                            if (1 == orientationUtils.getScreenType()) {
                                orientationUtils.setScreenType(0);
                            } else if (orientationUtils.getScreenType() == 0) {
                                orientationUtils.setScreenType(1);
                            }
                            orientationUtils.resolveByClick();

                            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                            holder.videoView.startWindowFullscreen(mContext, false, true);
                        }
                    });

                    // This is a static setting on GSYVideoType, so it applies to every player in
                    // the process, not just this row.
                    GSYVideoType.setRenderType(2);
                    holder.videoView.setPlayPosition(position);
                    //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                    holder.videoView. setAutoFullWithSize(true);
//设置音频焦点冲突时是否释放
                    holder. videoView.setReleaseWhenLossAudio(false);
//全屏动画
                    holder.videoView. setShowFullAnimation(true);
                    holder. videoView.setIsTouchWiget(false);
                } else {
                    // Even without a playUrl, the player is reset with an empty URL and the title,
                    // so a recycled holder does not keep the previous row's video source.
                    holder.videoView.setUpLazy("", true, null, null, recordsDTO.title);
                    holder.videoView.setPlayPosition(position);
                }
            }else if (size==0){
                // no images to load
            }else if (size<3){
                // With one or two images, only the first is shown in the small thumbnail.
                Glide.with(mContext).load(recordsDTO.imgs.get(0)).apply(bitmapTransform).into(holder.ivSmall);
            }else {
                // With three or more images, the first three fill the three slots and any later
                // images are ignored.
                Glide.with(mContext).load(recordsDTO.imgs.get(0)).apply(bitmapTransform).into(holder.ivOne);
                Glide.with(mContext).load(recordsDTO.imgs.get(1)).apply(bitmapTransform).into(holder.ivTwo);
                Glide.with(mContext).load(recordsDTO.imgs.get(2)).apply(bitmapTransform).into(holder.ivThree);
            }

            // isLike 0 means not liked and shows the grey icon. Any other value shows the red
            // icon.
            if (recordsDTO.isLike==0) {
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.think_for_like_grey));
            }else {
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.think_for_like_red));
            }
            holder.num.setText(recordsDTO.likeNum+"");

            // The complaint popup is anchored to the tapped button, and its cancel callback does
            // nothing.
            holder.btComplaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComplaintDialog complaintDialog = new ComplaintDialog(mContext);
                    complaintDialog.setOnComplaintClickListener(new ComplaintDialog.OnComplaintClickListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                    complaintDialog.showAtAnchorView(v);
                }
            });

            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login screen and no request is made. This
                    // path also needs mContext to be an Activity.
                    if(!LoginUserModel.isLogin()){
                        StartActivityUtil.startLoginActivity(((Activity) mContext));
                        return;
                    }

                    // The state is read from the record when the click happens, not when the row
                    // was bound, so it reflects any like already confirmed by an earlier response.
                    int  isLike = recordsDTO.isLike;
                    final LikeMessRequest request = new LikeMessRequest();
                    LogUtils.e("---onItemClick2---" + isLike);
                    request.id = recordsDTO.id;
                    // Asks for the opposite state: 0 becomes 1, and any non-zero value becomes 0.
                    if (isLike ==0) {
                        request.isLike = 1;
                    }else {
                        request.isLike = 0;
                    }
                    request.type = 1;
                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    String requestBody = new Gson().toJson(request);
                    // FormBody.create resolves to the static RequestBody.create, so the body is
                    // the raw Gson JSON, not form-encoded.
                    RequestBody body = FormBody.create(JSON, requestBody);
                    NetWorkManager.getApiService().getInforLike(body)
                            .compose(SchedulerProvider.getInstance().applySchedulers())
                            .subscribe(new NewObserver<BaseInforOfResult>() {
                                @Override
                                public void onNext(@NonNull BaseInforOfResult response) {
                                    super.onNext(response);
                                    // Only code 200 changes anything. Any other code leaves the
                                    // icon, the count and the record untouched.
                                    if (200==response.code){
                                        int pos = holder.getAdapterPosition();
                                        // The holder may be recycled to another row before the
                                        // response arrives, so view updates apply only while it
                                        // still shows this same record object. The record itself
                                        // is updated either way, so the next bind shows the new
                                        // state. Example: isLike 0 and likeNum 5 send isLike 1; on
                                        // success the icon turns red, likeNum becomes 6 and isLike
                                        // becomes 1.
                                        boolean sameRow = pos != RecyclerView.NO_POSITION && pos < mRecordsDTOList.size() && mRecordsDTOList.get(pos) == recordsDTO;
                                        if (request.isLike == 0) {
                                            if (sameRow) holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.think_for_like_grey));
                                            recordsDTO.likeNum= recordsDTO.likeNum-1;
                                        }else {
                                            if (sameRow) holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.think_for_like_red));
                                            recordsDTO.likeNum= recordsDTO.likeNum+1;
                                        }
                                        if (sameRow) holder.num.setText(recordsDTO.likeNum+"");
                                        recordsDTO.isLike=request.isLike;
                                    }
                                }

                                @Override
                                public void onRefreshRequest() {
                                    super.onRefreshRequest();
                                    // When the observer asks for a token refresh, an EventRefToken
                                    // is posted on the default EventBus for its subscribers to
                                    // handle.
                                    EventBus.getDefault().post(new EventRefToken());
                                }
                            });
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail URL appends the record id and type=1 as query parameters, and
                    // WebViewActivity receives it under key_url.
                    String url = UrlConstantH5.H5_INFOR_DETAIL + "?id=" + recordsDTO.id+"&type=1";
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("key_type", "1014");
                    intent.putExtra("key_url", url);
                    mContext.startActivity(intent);
                }
            });

        }

    @Override
        public int getItemViewType(int position) {
            // Video (type 2) wins regardless of image count. Otherwise the image count decides: 0
            // returns 0, 1 or 2 returns 1, and 3 or more returns 3, so a non-video record with 4
            // images returns 3. imgs must be non-null here or this throws NullPointerException.
            HomeThinkForResult.DataDTO.RecordsDTO recordsDTO = mRecordsDTOList.get(position);
            int type = recordsDTO.type;
            int size = recordsDTO.imgs.size();
            if (type==2){
                return 2;
            }

            if (size==0){
                return 0;
            }else if (size<3){
                return 1;
            }else {
                return 3;
            }
        }

        @Override
        public int getItemCount() {
            return mRecordsDTOList.size();
        }


        /**
         * Looks up every view id used by any of the four layouts. An id missing from the inflated
         * layout leaves its field null, so only the views for the row's own type may be used.
         */
        class ThinkForViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView date;
            TextView num;
            ImageView like;
            TextView author;

            ImageView btComplaint;
            //            视频
            StandardGSYVideoPlayer videoView;
            ImageView coverImageView;
            RelativeLayout rlCover;
            //            小图样式
            ImageView ivSmall;
            //大图样式
            ImageView ivOne;
            ImageView ivTwo;
            ImageView ivThree;


            public ThinkForViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                date = (TextView) itemView.findViewById(R.id.date);
                num = (TextView) itemView.findViewById(R.id.like_num);

                like = (ImageView) itemView.findViewById(R.id.like);
                author = (TextView) itemView.findViewById(R.id.author);

                btComplaint = (ImageView) itemView.findViewById(R.id.bt_complaint);

                videoView =  (StandardGSYVideoPlayer)itemView. findViewById(R.id.video);
                ivSmall = (ImageView) itemView.findViewById(R.id.iv_small);

                coverImageView = (ImageView) itemView.findViewById(R.id.imageView);
                rlCover = (RelativeLayout) itemView.findViewById(R.id.rl_cover);

                ivOne = (ImageView) itemView.findViewById(R.id.iv_one);
                ivTwo = (ImageView) itemView.findViewById(R.id.iv_two);
                ivThree = (ImageView) itemView.findViewById(R.id.iv_three);
            }
        }


}
