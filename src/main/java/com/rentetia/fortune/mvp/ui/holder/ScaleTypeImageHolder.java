package com.rentetia.fortune.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;
import com.rentetia.fortune.mvp.model.entity.UIHomeBannerEntity;

/**
 * Banner page maker of the home banner: one ImageView per page, scaled with the given scale type,
 * showing the banner entity's image.
 */
public class ScaleTypeImageHolder implements BannerViewHolder {
    private final ImageView.ScaleType scaleType;

    public ScaleTypeImageHolder(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(scaleType);
        if (data instanceof UIHomeBannerEntity) {
            Glide.with(context).load(((UIHomeBannerEntity) data).getImg()).into(imageView);
        }
        return imageView;
    }
}
