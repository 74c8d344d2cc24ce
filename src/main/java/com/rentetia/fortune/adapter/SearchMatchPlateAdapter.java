/*
 * Binds search-result records into rows of a quick-adapter list and paints the first match of the
 * search keyword in red inside each record's name and code. setKeyWord must be called before any
 * row binds, because convert trims mKeyWord without a null check. Rows keep their follow icon and
 * self-selection marker hidden. addStock sends an add or remove request for one code, choosing the
 * plugin API or the standard API, and on a 200 reply writes the new isConcern value into the
 * record and swaps the icon's background.
 */
package com.rentetia.fortune.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.HotSearchListResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.HostConfig;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

//搜索页面--概念板块
public class SearchMatchPlateAdapter extends BaseQuickAdapter<HotSearchListResult.DataDTO.RecordsDTO, BaseViewHolder> {

    /**
     * Keyword that convert looks for in every row, set from outside through setKeyWord; it is
     * matched literally and with case.
     */
    String mKeyWord;
    private boolean isSelfSelection;

    public SearchMatchPlateAdapter() {
        super(R.layout.item_search_stock_match);
    }

    public void setKeyWord(String keyword) {
        this.mKeyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearchListResult.DataDTO.RecordsDTO record) {
        ImageView follow = helper.getView(R.id.follow);
        TextView name = helper.getView(R.id.name);
        TextView code = helper.getView(R.id.code);
        LogUtils.e("---secName---"+record.secName);
        // A keyword that is only whitespace does nothing, since trim leaves it empty. For a real
        // keyword, contains checks the raw text, so leading or trailing spaces in the keyword have
        // to match too.
        if (mKeyWord.trim().length() > 0 && record.secName.contains(mKeyWord)) {
            stringInterceptionChangeRed(name, mKeyWord, record.secName);
        } else {
            // Setting plain text here drops any red span left on a recycled view by the row bound
            // to it before.
            name.setText(record.secName);
        }
        // Same test as for the name, run on its own, so the name, the code, both or neither can be
        // highlighted.
        if (mKeyWord.trim().length() > 0 && record.secCode.contains(mKeyWord)) {
            stringInterceptionChangeRed(code, mKeyWord, record.secCode);
        } else {
            code.setText(record.secCode);
        }
        // INVISIBLE keeps the follow icon's space in the layout, so every row keeps the same width
        // whatever its record holds.
        helper.setVisible(R.id.is_self_selection, false);
        follow.setVisibility(View.INVISIBLE);
    }

    private void addStock(int watch, String symbol, ImageView imageView, HotSearchListResult.DataDTO.RecordsDTO record) {
        AddStockRequest addStockRequest = new AddStockRequest();
        List<String> list = new ArrayList<>();
        list.add(symbol);
        addStockRequest.secCodes = list;
        // The static create called through FormBody builds a plain body with the JSON media type,
        // not form fields, so the server gets the Gson-serialised request with its single-element
        // secCodes list.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(addStockRequest));
        Observable<BaseInforOfResult> observable;
        // A non-empty plugin base URL sends the request through getApiService2's plugin endpoints.
        // Otherwise the default service is used. In both cases watch 0 means add and any other
        // value means remove.
        if (!TextUtils.isEmpty(HostConfig.BASE_URL_PLUGIN)){
            if (watch == 0) {
                observable = NetWorkManager.getApiService2().addStockPlugin(requestBody);
            } else {
                observable = NetWorkManager.getApiService2().removeStockPlugin(requestBody);
            }
        }else {
            if (watch == 0) {
                observable = NetWorkManager.getApiService().addStock(requestBody);
            } else {
                observable = NetWorkManager.getApiService().removeStock(requestBody);
            }
        }


        observable.compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new NewObserver<BaseInforOfResult>() {
            @Override
            public void onNext(BaseInforOfResult baseResult) {
                super.onNext(baseResult);
                // Only a 200 code changes the record and the icon; any other code leaves both as
                // they were, so the view and the data stay in step.
                if (200 == baseResult.code.intValue()) {
                    if (watch == 0) {
                        record.isConcern = 1;
                        imageView.setBackgroundResource(R.drawable.search_remove);
                    } else {
                        record.isConcern = 0;
                        imageView.setBackgroundResource(R.drawable.search_add);
                    }
                }
            }

            @Override
            public void onRefreshRequest() {
                // After the parent's handling, an EventRefToken is posted so that an EventBus
                // subscriber can refresh the login token.
                super.onRefreshRequest();
                //通知刷新token
                EventBus.getDefault().post(new EventRefToken());
            }
        });
    }

    /**
     * 根据keyword获取并且修改字符串相关字符颜色
     */
    public static void stringInterceptionChangeRed(TextView textView, String keywords, String environmental) {
        // A null or blank keyword leaves the TextView untouched, so callers must set the plain
        // text themselves.
        if (keywords == null || keywords.trim().length() == 0) {
            return;
        }
        if (environmental.contains(keywords)) {
            // Only the first occurrence is coloured. For example, keyword "银行" in "招商银行" gives
            // s_index 2 and e_index 4, so characters 2 and 3 turn red.
            int s_index = environmental.indexOf(keywords);
            int e_index = s_index + keywords.length();
            if (e_index == 0 || s_index == -1) {
                return;
            } else {
                SpannableStringBuilder Builder = new SpannableStringBuilder();
                Builder.append(environmental);
                // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge of the match from
                // taking on the red colour.
                Builder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.search_color_txt_red)),
                        s_index,
                        e_index,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(Builder);
            }
        }
    }

    public void setSelfSelection(boolean selfSelection) {
        isSelfSelection = selfSelection;
    }
}
