/*
 * A ViewPager adapter that shows banner images in an endless loop. getCount reports
 * Integer.MAX_VALUE whenever there is data, and instantiateItem folds each page position back onto
 * the list with a modulo. Each page is an ImageView loaded through Glide with a corner transform
 * picked by the banner type. A click hands the page's data item to HomeChannelJumpUtil. setDatas
 * swaps the list and refreshes the pager.
 */
package com.rentetia.fortune.view.viewPager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.freeds.tool.LogUtils;
import com.freeds.tool.util.WindowScreenUtils;
import com.rentetia.lib.bean.BannerResultBean;
import com.rentetia.fortune.R;
import com.rentetia.fortune.util.CornerTransform;
import com.rentetia.fortune.util.HomeChannelJumpUtil;

import java.util.List;

public class HomePicAdapter extends PagerAdapter {

    private Context context;


    /**
     * Banner items; the list is replaced as a whole by setDatas. Clicks on existing pages read
     * whatever list is current at click time.
     */
    private List<BannerResultBean.DataDTO> mDatas;

    /**
     * 1 selects square corners (radius 0); any other value uses radius 20.
     */
    private int bannerType = 0;
    private int width;

    public HomePicAdapter(List<BannerResultBean.DataDTO> lunbo_list, Context context, int _bannerType) {
        this.mDatas = lunbo_list;
        this.context = context;
        this.bannerType =_bannerType;
        this.width = WindowScreenUtils.getScreenWidth(context) ;

    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages, so instantiateItem is not reached and the modulo
        // there never divides by zero.
        if (mDatas != null && !mDatas.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        return 0;
    }

    public void setDatas(List<BannerResultBean.DataDTO> datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps the virtual position onto a real index, e.g. position 7 with 3 items gives index 1.
        final int pos = position % mDatas.size();
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        //设置iamgeView占位图，以及圆角的设置
        CornerTransform transformation = null;
        switch (bannerType) {
            case 1:
                transformation = new CornerTransform(context, 0);
                transformation.setExceptCorner(false, false, false, false);
                break;
            default:
                transformation = new CornerTransform(context, 20f);
                transformation.setExceptCorner(false, false, false, false);
                break;
        }


        // The disk cache strategy ALL keeps both the source and the transformed image, so swiping
        // back to a page reloads it from cache.
        Glide.with(context).load(mDatas.get(pos).img)
                .apply(new RequestOptions().placeholder(R.drawable.bg_item_list_holder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).transform(transformation))
                .into(iv);
        // This scale type replaces the FIT_CENTER set above, so the image is stretched to the page
        // bounds.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("---setOnClickListener---" + pos);
                // The list may have been swapped by setDatas since this page was built, so the
                // index is checked against the current size first.
                if (  mDatas.size()>pos && mDatas.get(pos) !=null ){
                    LogUtils.e("---click---"+pos);
                    // The cast requires the adapter's context to be an Activity.
                    HomeChannelJumpUtil.homeChaneljump((Activity) context,  mDatas.get(pos));
                }


            }
        });
        // The ImageView itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem removes it directly.
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
