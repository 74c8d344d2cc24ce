/*
 * Same placeholder logic as IndexMovePlayholderCallback, but it inflates view_move_playhloder; the
 * ic_place_holder drawable goes into iv_default_holder through GlideImageLoader.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.R;
import com.jess.arms.http.imageloader.glide.GlideImageLoader;
import com.kingja.loadsir.callback.Callback;

/**
 * ================================================
 * 占位图
 * ================================================
 */
public class IndexPlayholderCallback extends Callback {

        /**
         * Package-private, unlike the private field in IndexMovePlayholderCallback, and
         * overwritten on every onViewCreate call.
         */
        ImageView placeholderImage;
        @Override
        protected int onCreateView() {
                return R.layout.view_move_playhloder;
        }

        @Override
        protected boolean onReloadEvent(Context context, View onReloadEvent) {
                // Consumes taps so the placeholder does not start a reload.
                return true;
        }

        /**
         * Glide loads ic_place_holder into iv_default_holder on every onViewCreate call, so that id must
         * exist in the layout.
         */
        @Override
        protected void onViewCreate(Context context, View onReloadEvent) {
                placeholderImage = onReloadEvent.findViewById(R.id.iv_default_holder);
                GlideImageLoader.with(context).load(R.drawable.ic_place_holder).into(placeholderImage);

        }
}
