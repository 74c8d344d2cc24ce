/*
 * Binds paged article records to four registered row layouts. Type 2 records get a lazily set-up
 * video player with a thumbnail and a cover that hides once buffering starts. Other records with
 * images get one or three rounded thumbnails. The like button checks login, posts a JSON toggle,
 * and on code 200 updates the record's count and flag, but updates the row's views only if the row
 * still shows that record. A lock icon and the title colour reflect the record's isBuy value, and
 * addLoadMoreModule adds paging support.
 */
package com.rentetia.fortune.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.dialog.ComplaintDialog;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.LikeMessRequest;
import com.rentetia.fortune.util.CornerTransform;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.HomeThinkForResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ThinkForAdapterNew extends BaseMultiItemQuickAdapter<HomeThinkForResult.DataDTO.RecordsDTO, BaseViewHolder> implements LoadMoreModule {

    public static final String TAG = "ThinkForAdapter";

    /**
     * Each item type 0 to 3 maps to its own layout, and the base adapter picks one per record from
     * that record's item type.
     */
    public ThinkForAdapterNew()  {
        super();
        addItemType(0, R.layout.layout_thinkfor_zero);
        addItemType(1, R.layout.layout_thinkfor_one);
        addItemType(2, R.layout.layout_thinkfor_two);
        addItemType(3, R.layout.layout_thinkfor_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeThinkForResult.DataDTO.RecordsDTO item) {
        helper.setText(R.id.title, item.title);

        // ctime must have at least 10 characters. Characters 5–6 become the month and characters
        // 8–9 the day.
        helper.setText(R.id.date, item.ctime.substring(5, 7) + "月" + item.ctime.substring(8, 10) + "日");
        helper.setText(R.id.author, item.author);
        final TextView tvNumLike = helper.getView(R.id.like_num);
        // This commentNum text is replaced by likeNum further down, so the view ends up showing
        // the like count.
        tvNumLike.setText(""+item.commentNum);

        CornerTransform cornerTransform = new CornerTransform(getContext(), 15);
        //设置要圆角的角

        cornerTransform.setExceptCorner(false, false, false, false);

        RequestOptions requestOptions = new RequestOptions().transform(cornerTransform);

        // A null type counts as 0 and null imgs as an empty list, so such records skip both the
        // video and the thumbnail branches.
        int itemType = item.type == null ? 0 : item.type;
        int size = item.imgs == null ? 0 : item.imgs.size();
        if (itemType==2){
            // A new thumbnail view is made on each bind, showing the launcher icon until the first
            // image, if any, loads into it.
            final ImageView videoImageView = new ImageView(getContext());
            videoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoImageView.setImageResource(R.mipmap.ic_launcher);

            final StandardGSYVideoPlayer videoView = helper.getView(R.id.video);
            videoView.setThumbImageView(videoImageView);
            // The cover is shown on every bind. The progress listener hides it once secondary
            // progress passes 1.
            helper.setGone(R.id.rl_cover, false);
            if (item.imgs != null && item.imgs.size() > 0) {
                Glide.with(getContext()).load(item.imgs.get(0)).into((ImageView) videoView.getThumbImageView());
                Glide.with(getContext()).load(item.imgs.get(0)).into((ImageView)helper.getView(R.id.imageView));
            }

            if (!TextUtils.isEmpty(item.playUrl)) {
                // Only the URL and title are set here, so the player does not start until the user
                // plays it.
                videoView.setUpLazy(item.playUrl, true, null, null, item.title);
                //隐藏标题和返回按键
                videoView.getTitleTextView().setVisibility(View.GONE);
                videoView.getBackButton().setVisibility(View.GONE);

                videoView.setGSYVideoProgressListener(new GSYVideoProgressListener(){
                    @Override
                    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                        if (secProgress > 1){
                            helper.setGone(R.id.rl_cover,true);
                        }
                    }
                });
                //设置全屏按键功能
                videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    // Each listener keeps its own OrientationUtils. The previous one is released
                    // before a new one is made on each tap.
                    OrientationUtils orientationUtils;

                    @Override
                    public void onClick(View v) {
                        if (orientationUtils != null) {
                            orientationUtils.releaseListener();
                        }
                        //外部辅助的旋转，帮助全屏
                        orientationUtils = new OrientationUtils((Activity) getContext(), videoView);
                        // Screen type 1 flips to 0 and 0 flips to 1 before resolveByClick. Any
                        // other value is left as it is.
                        if (1 == orientationUtils.getScreenType()) {
                            orientationUtils.setScreenType(0);
                        } else if (orientationUtils.getScreenType() == 0) {
                            orientationUtils.setScreenType(1);
                        }
                        orientationUtils.resolveByClick();
                        //第二个参数是否需要隐藏actionbar，第三个参数是否需要隐藏statusbar
                        videoView.startWindowFullscreen(getContext(), false, true);
                    }
                });
                // 设置渲染方式
                GSYVideoType.setRenderType(2);
                // Ties the player to this row's adapter position.
                videoView.setPlayPosition(helper.getAdapterPosition());
                videoView.setAutoFullWithSize(true);
                videoView.setReleaseWhenLossAudio(false);
                videoView.setShowFullAnimation(true);
                //禁止滑动界面改变进度、声音等
                videoView.setIsTouchWiget(false);
            }
        } else if (size != 0) {
            // One or two images fill the single small view. Three or more fill the three views
            // with the first three images.
            if (size < 3) {
                Glide.with(getContext()).load(item.imgs.get(0)).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_small));
            } else {
                Glide.with(getContext()).load(item.imgs.get(0)).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_one));
                Glide.with(getContext()).load(item.imgs.get(1)).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_two));
                Glide.with(getContext()).load(item.imgs.get(2)).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_three));
            }
        }

        final ImageView like = helper.getView(R.id.like);

        int isLikeState = item.isLike;
        //判断是否点赞
        int color = ContextCompat.getColor(getContext(), R.color.navigation_home_color_txt_all_66_66);
        // 0 means not liked and shows grey. Any other value shows red with a red count.
        if (isLikeState == 0) {
            like.setBackgroundResource(R.drawable.think_for_like_grey);
        } else {
            like.setBackgroundResource(R.drawable.think_for_like_red);
            color = ContextCompat.getColor(getContext(), R.color.navigation_home_color_txt_red);
        }
        tvNumLike.setTextColor(color);
        tvNumLike.setText("" + item.likeNum);
        // A count of zero or less hides the number.
        tvNumLike.setVisibility(item.likeNum > 0 ? View.VISIBLE : View.GONE);

        ImageView btComplaint = helper.getView(R.id.bt_complaint);
        btComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComplaintDialog dialog = new ComplaintDialog(getContext());
                // Cancelling the complaint dialog changes nothing in this list.
                dialog.setOnComplaintClickListener(new ComplaintDialog.OnComplaintClickListener() {
                    @Override
                    public void onCancel() {
                    }
                });
                dialog.showAtAnchorView(view);
            }
        });

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a login the tap opens the login screen and sends nothing.
                if (!LoginUserModel.isLogin()) {
                    StartActivityUtil.startLoginActivity((Activity) getContext());
                    return;
                }
                // The state is read at tap time, not bind time, so repeated taps toggle from
                // whatever the last successful response stored.
                final int isLikeState = item.isLike;
                final LikeMessRequest request = new LikeMessRequest();
                LogUtils.e("---onItemClick2---"+isLikeState);
                request.id = item.id;
                if (isLikeState == 0) {
                    request.isLike = 1;
                } else {
                    request.isLike = 0;
                }
                request.type = 1;
                // The request object is sent as a JSON body built by Gson.
                RequestBody body = FormBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(request));
                NetWorkManager.getApiService().getInforLike(body)
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(new NewObserver<BaseInforOfResult>() {
                            @Override
                            public void onNext(BaseInforOfResult baseInforOfResult) {
                                super.onNext(baseInforOfResult);
                                // Any code other than 200 leaves both the record and the views
                                // unchanged.
                                if (200 == baseInforOfResult.code) {
                                    // The row may show another record by now: its views are left alone.
                                    boolean sameRow = getItemOrNull(helper.getAdapterPosition() - getHeaderLayoutCount()) == item;
                                    int color = ContextCompat.getColor(getContext(), R.color.navigation_home_color_txt_all_66_66);
                                    if (request.isLike == 0) {
                                        if (sameRow) like.setBackgroundResource(R.drawable.think_for_like_grey);
                                        item.likeNum = item.likeNum-1;
                                    } else {
                                        if (sameRow) like.setBackgroundResource(R.drawable.think_for_like_red);
                                        item.likeNum = item.likeNum+1;
                                        color = ContextCompat.getColor(getContext(), R.color.navigation_home_color_txt_red);
                                    }
                                    if (sameRow) {
                                        tvNumLike.setTextColor(color);
                                        tvNumLike.setText("" + item.likeNum);
                                        tvNumLike.setVisibility(item.likeNum > 0 ? View.VISIBLE : View.GONE);
                                    }
                                    // The record changes even when its row has moved on, so the
                                    // next bind shows the new state. For example, isLike 0 with
                                    // likeNum 4 becomes isLike 1 with likeNum 5.
                                    item.isLike = request.isLike;
                                }
                            }

                            @Override
                            public void onRefreshRequest() {
                                super.onRefreshRequest();
                                // Posts an EventRefToken on the default EventBus for whichever
                                // subscriber handles it.
                                EventBus.getDefault().post(new EventRefToken());
                            }
                        });

            }
        });

        final ImageView lockIcon = helper.getView(R.id.iv_lock_status);
        // isBuy 0 shows the lock icon with a red title, 1 shows the open-lock icon, and any other
        // value hides the icon.
        if (item.isBuy == 0) {
            lockIcon.setVisibility(View.VISIBLE);
            lockIcon.setImageResource(R.mipmap.ic_news_lock);
            helper.setTextColorRes(R.id.title, R.color.navigation_home_color_txt_red);
        }else if (item.isBuy ==1){
            lockIcon.setVisibility(View.VISIBLE);
            lockIcon.setImageResource(R.mipmap.ic_news_un_lock);
            helper.setTextColorRes(R.id.title, R.color.navigation_home_color_txt_all_3d);
        } else {
            lockIcon.setVisibility(View.GONE);
            helper.setTextColorRes(R.id.title, R.color.navigation_home_color_txt_all_3d);
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Builds a new module on each call, bound to this adapter.
        BaseLoadMoreModule loadMoreModule = new BaseLoadMoreModule(this);
        return loadMoreModule;
    }
}
