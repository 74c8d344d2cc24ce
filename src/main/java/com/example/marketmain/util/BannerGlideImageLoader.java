/*
 * Supplies a banner widget with its slide views: createImageView inflates the layout resource
 * passed to the constructor, and displayImage has Glide load the item's img URL into the view with
 * id image_iv inside that inflated layout. A placeholder shows while loading, and results are
 * cached on disk.
 */
package com.example.marketmain.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketmain.R;
import com.youth.banner.loader.ImageLoaderInterface;
import com.rentetia.lib.bean.BannerResultBean;

public class BannerGlideImageLoader implements ImageLoaderInterface {


    private  int resource;
    public BannerGlideImageLoader(int resource){
        this.resource=resource;
    }
    @Override
    public void displayImage(Context context, Object path, View imageView ) {

        // The banner item must be a BannerResultBean.DataDTO; any other type throws
        // ClassCastException here.
        BannerResultBean.DataDTO  imgBean =   (BannerResultBean.DataDTO)path;
        Glide.with(context).load(imgBean.img).apply(new RequestOptions()
                .placeholder(R.drawable.bg_item_list_holder)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(((ImageView)imageView.findViewById(R.id.image_iv)));
    }

    @Override
    public View createImageView(Context context) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The view is inflated with no parent, so root layout params from the resource are not
        // applied.
        return layoutInflater.inflate(resource, null );
    }
}
