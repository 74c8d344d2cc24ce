/*
 * Binds a User record to a list row: the constructor looks up the app component and its image
 * loader, setData puts the login into the name view and loads the avatar URL into the image view,
 * and onRelease cancels that image load and drops every reference once the holder is let go. The
 * two view fields are filled through their @BindView ids.
 */
package com.rentetia.fortune.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.User;

public class UserItemHolder extends BaseHolder<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public UserItemHolder(View itemView) {
        super(itemView);
        // The component and loader are looked up once here and kept, so setData does not repeat
        // the lookup for each row it binds.
        this.appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull User data, int position) {
        mName.setText(data.getLogin());
        imageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.getAvatarUrl()).imageView(mAvatar).build());
    }

    @Override
    protected void onRelease() {
        // The clear names mAvatar, so it has to run before mAvatar is set to null below; it uses
        // the application context, not the row view's context.
        imageLoader.clear(appComponent.application(), ImageConfigImpl.builder().imageViews(mAvatar).build());
        this.mAvatar = null;
        this.mName = null;
        this.appComponent = null;
        this.imageLoader = null;
    }
}
