/*
 * Binds search results of stock name and code, painting the first match of the current keyword red
 * in each. In normal mode each row has a follow button whose icon follows isConcern. A tap sends a
 * logged-out user to login; otherwise addStock posts an add or remove request. On a 200 reply it
 * flips isConcern and the icon, so the next tap does the opposite. In self-selection mode the
 * button is hidden and a marker is shown instead.
 */
package com.rentetia.fortune.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.AddStockRequest;
import com.rentetia.fortune.util.StartActivityUtil;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.HotSearchListResult;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SearchMatchAdapter extends BaseQuickAdapter<HotSearchListResult.DataDTO.RecordsDTO, BaseViewHolder> {
    /**
     * Must be set through setKeyWord before rows are bound, since convert calls trim on it.
     */
    String mKeyWord;
    private boolean isSelfSelection;

    public SearchMatchAdapter() {
        super(R.layout.item_search_stock_match);
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder holder, HotSearchListResult.DataDTO.RecordsDTO entity) {
        ImageView follow = holder.getView(R.id.follow);

        TextView name = holder.getView(R.id.name);
        TextView code = holder.getView(R.id.code);
        LogUtils.e("---secName---" + entity.secName);
        // Highlighting is only tried when the trimmed keyword is non-empty and the raw keyword
        // occurs in the text; otherwise the plain text is set.
        if (mKeyWord.trim().length() > 0 && entity.secName.contains(mKeyWord))
            stringInterceptionChangeRed(name, mKeyWord, entity.secName);
        else
            name.setText(entity.secName);

        if (mKeyWord.trim().length() > 0 && entity.secCode.contains(mKeyWord))
            stringInterceptionChangeRed(code, mKeyWord, entity.secCode);
        else
            code.setText(entity.secCode);


        //自选个股
        holder.setVisible(R.id.is_self_selection, isSelfSelection);
        // INVISIBLE rather than GONE keeps the button's space, so rows line up the same in both
        // modes.
        if (isSelfSelection) {
            follow.setVisibility(View.INVISIBLE);
        } else {
            //个股搜索列表
            if (entity.isConcern == 0) {
                //未关注
                follow.setBackgroundResource(R.drawable.search_add);
            } else {
                //已关注
                follow.setBackgroundResource(R.drawable.search_remove_write);
            }

            // A new listener replaces the old one on each bind, so a recycled view always acts on
            // the entity it now shows.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!LoginUserModel.isLogin()) {
                        //未登录，跳转登录页
                        StartActivityUtil.startLoginActivity((Activity) getContext());
                    } else {
                        addStock(entity.isConcern, entity.secCode, follow, entity);
                    }
                }
            });
        }

    }

    //添加或取消自选股
    private void addStock(int isConcern, String secCode, ImageView follow, HotSearchListResult.DataDTO.RecordsDTO entity) {
        // The body is this request serialized by Gson as JSON, holding a one-element secCodes
        // list.
        AddStockRequest request = new AddStockRequest();
        List<String> data = new ArrayList<>();
        data.add(secCode);
        request.secCodes = data;

        String temp = new Gson().toJson(request);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), temp);
        Observable<BaseInforOfResult> observable;
        // A non-empty plugin base URL selects the second API service; otherwise the default
        // service is used. In both cases, an isConcern of 0 means add and any other value means
        // remove.
        if (!TextUtils.isEmpty(HostConfig.BASE_URL_PLUGIN)) {
            if (isConcern == 0) {
//                未关注，轻触按钮关注
                observable = NetWorkManager.getApiService2().addStockPlugin(requestBody);
            } else {
//                已关注，再点一次取消关注
                observable = NetWorkManager.getApiService2().removeStockPlugin(requestBody);
            }

        } else {


            if (isConcern == 0) {
//                未关注，轻触按钮关注
                observable = NetWorkManager.getApiService().addStock(requestBody);
            } else {
//                已关注，再点一次取消关注
                observable = NetWorkManager.getApiService().removeStock(requestBody);
            }
        }
        observable.compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {

                    @Override
                    public void onNext(BaseInforOfResult data) {
                        super.onNext(data);
                        int code = data.code;
                        // Integer.valueOf(200).equals boxes code, so this is true only for a reply
                        // code of 200.
                        if (Integer.valueOf(200).equals(code)) {
                            if (isConcern == 0) {
                                // Updating the entity keeps the state for the next tap and for
                                // later rebinds.
                                entity.isConcern = 1;
                                follow.setBackgroundResource(R.drawable.search_remove);
                            } else {
                                entity.isConcern = 0;
                                follow.setBackgroundResource(R.drawable.search_add);
                            }
                        } else {
                            // Any other code leaves the entity and the icon unchanged and shows
                            // the server's message.
                            ToastUtils.toastMessage(data.message);
                        }

                    }

                    @Override
                    public void onRefreshRequest() {
                        // Asks for a token refresh by posting an event on the default EventBus.
                        super.onRefreshRequest();
                        //刷新token
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    /**
     * 只把文字中与关键词匹配的部分改为红色
     */
    public static void stringInterceptionChangeRed(
            TextView mTextView, String strReg, String strAll) {
        // Does nothing for a null or blank keyword, or when the keyword is absent, leaving the
        // view's text as it was.
        if (strReg == null) return;
        if (strReg.trim().length() == 0) {
            return;
        }
        if (strAll.contains(strReg)) {
            // Only the first occurrence is coloured. For example, text 600519 with keyword 519
            // gives start 3 and end 6, so the last three characters turn red.
            int start = strAll.indexOf(strReg);
            int end = start + strReg.length();
            // 没有找到关键词时不处理
            if (0 == end || -1 == start) {
                return;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(strAll);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge of the match.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mTextView.getContext(), R.color.search_color_txt_red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(builder);
        }
    }

    public void setSelfSelection(boolean selfSelection) {
        isSelfSelection = selfSelection;
    }

}
