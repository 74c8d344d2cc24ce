/*
 * Holds one user's video slot in a call: the user id, the engine canvas and the container it shows
 * in, optional avatar views, and flags for screen streams and binding. Callers fill it through its
 * setters. The avatar methods do nothing until setUserInfo has supplied the views.
 */
package com.norravo.dingrtclib.entity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ding.rtc.DingRtcEngine;
import com.norravo.dingrtclib.R;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

public class UserViewInfo {
    public String userId;
    public DingRtcEngine.DingRtcVideoCanvas canvas;

    public DingRtcEngine.DingRtcVideoStreamType maxProfile;
    public DingRtcEngine.DingRtcVideoStreamType subProfile;
    public ViewGroup renderContainer;

    public RelativeLayout rlUserInfo;
    public ImageView ivUserInfo;
    public String avatar;

    // 当前视频流是否为屏幕流
    public boolean isScreen = false;
    // 标记当前绑定状态
    public boolean isFree = true;

    public UserViewInfo() {

    }

    /**
     * Keeps the canvas and the container together; it does not attach the canvas view to the
     * container.
     */
    public void initView(int maxSubUid, DingRtcEngine.DingRtcVideoCanvas canvas, ViewGroup renderContainer) {
        this.canvas = canvas;
        this.renderContainer = renderContainer;
    }

    public void setUserInfo(RelativeLayout rlUserInfo, ImageView ivUserInfo){
        this.rlUserInfo = rlUserInfo;
        this.ivUserInfo = ivUserInfo;
    }

    /**
     * Does nothing until setUserInfo has supplied the layout; true uses GONE, so the layout also
     * gives up its space.
     */
    public void setRlUserInfoGone(boolean gone){
        if(this.rlUserInfo == null){
            return;
        }
        this.rlUserInfo.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public void setUser(String userId) {
        this.userId = userId;
    }

    /**
     * The avatar argument is loaded straight into the image view and is not stored in the avatar
     * field.
     */
    public void setUserAvatar(String avatar){
        if(this.ivUserInfo == null){
            return;
        }
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        // Crops to a circle with a 4-pixel border whose alpha is 00, so the border is fully
        // transparent.
        requestOptions.transform(new CropCircleWithBorderTransformation(4, Color.parseColor("#00FFFFFF")));
        // Glide ties the load to the view's context and shows the default avatar until the image
        // arrives.
        Glide.with(this.ivUserInfo.getContext()).load(avatar).placeholder(R.mipmap.ic_default_user_avatar)
                .apply(requestOptions).into(this.ivUserInfo);
    }
}
