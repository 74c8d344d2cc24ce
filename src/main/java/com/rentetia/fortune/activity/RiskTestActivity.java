/*
 * Shows the user's identity-verification and risk-assessment status, with links to complete each
 * one. onResume and the onHttpData callback both call loadData, which posts an empty JSON object.
 * On a 200 reply, loadData redraws the verification row, the assessment row and an overall banner
 * from isAuth and isRisk. The two links open WebViewActivity pages; returning from them triggers
 * onResume, so the status is fetched again.
 */
package com.rentetia.fortune.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.RiskTextResultBean;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.constant.UrlConstantH5;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 风险评测
 */
public class RiskTestActivity extends BaseActivity implements View.OnClickListener{
    public ImageView ivBack;
    public TextView tvTitle;
    ImageView ivStatusTest;//风险测试状态
    TextView tvAllContent;//评测状态说明

    /**
     * The name and ID-number views get the user's real name and ID card text only when isAuth is
     * 1; otherwise they keep the text from the layout.
     */
    TextView tvRealNameTitle;//姓名
    TextView tvRealNameContent;//身份证号
    TextView tvToRealName;//去认证

    TextView tvTestTitle;//评测结果
    TextView tvTestContent;//您的风险评测已完成
    TextView tvToTest;//去测评

    ImageView ivReal;
    ImageView ivTest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_test);
        initImmersionBar();
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivStatusTest = findViewById(R.id.iv_status_test);
        tvAllContent = findViewById(R.id.tv_all_content);
        tvRealNameTitle = findViewById(R.id.tv_real_name_title);
        tvRealNameContent = findViewById(R.id.tv_real_name_content);
        tvToRealName = findViewById(R.id.tv_to_real_name);
        tvTestTitle = findViewById(R.id.tv_test_title);
        tvTestContent = findViewById(R.id.tv_test_content);
        tvToTest = findViewById(R.id.tv_to_test);
        ivReal = findViewById(R.id.iv_real);
        ivTest = findViewById(R.id.iv_test);

        tvTitle.setText("风险评测");
        ivBack.setOnClickListener(this);
        tvToRealName.setOnClickListener(this);
        tvToTest.setOnClickListener(this);

    }

    private void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.risk_test_color_title_bg)
                .fitsSystemWindows(true);
        bar.init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_real_name://去认证
                // Both links pass the same first argument to WebViewActivity and differ only in
                // the H5 URL constant.
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_REAL_NAME, mActivity);
                break;
            case R.id.tv_to_test://去测评
                WebViewActivity.startActivity("1006", UrlConstantH5.H5_RISK_TEST, mActivity);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The status is fetched again on every resume, so changes made in the web pages show up
        // when the user comes back.
        super.onResume();
        loadData();
    }

    @Override
    public void onHttpData(String content, int requestType) {
        // Any onHttpData callback reloads the status; content and requestType are not used here.
        super.onHttpData(content, requestType);
        loadData();
    }

    /**
     * 数据请求
     */
    private void loadData() {
        // Gson writes a plain Object as "{}", so the request carries an empty JSON body.
        Object bean = new Object();
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        NetWorkManager.getApiService().userRiskTest(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<RiskTextResultBean>() {
                    @Override
                    public void onNext(RiskTextResultBean result) {
                        super.onNext(result);
                        // A reply other than 200 leaves the views as they are and shows nothing.
                        if (200 == result.code){
                            RiskTextResultBean.DataDTO dataDTO = result.data;
                            int isAuth = dataDTO.isAuth;//是否认证 0否 1是
                            if (isAuth == 1){
                                tvRealNameTitle.setText(dataDTO.realName);
                                tvRealNameContent.setText(dataDTO.idCard);
                                tvToRealName.setText("已认证");
                                // Once verified, the link reads as done and is disabled; the else
                                // branch enables it again if a later load reports isAuth 0.
                                tvToRealName.setClickable(false);
                                tvToRealName.setEnabled(false);
                                ivReal.setBackgroundResource(R.drawable.test_yes_real);
                            }else{
                                tvToRealName.setText("去认证");
                                tvToRealName.setEnabled(true);
                                ivReal.setBackgroundResource(R.drawable.test_no_real);
                            }
                            int isRisk = dataDTO.isRisk;//是否测评 0否 1是
                            if (isRisk == 1){
                                tvTestTitle.setText(dataDTO.title);
                                tvTestContent.setText("您的风险评测已完成");
                                tvToTest.setText("重新评测");
                                // setSelected is false when the assessment is done and true when
                                // it is pending, so the link's selected state follows the
                                // assessment status.
                                tvToTest.setSelected(false);
                                tvToTest.setTextColor(ContextCompat.getColor(mContext,R.color.risk_test_color_txt_red));
                                ivTest.setBackgroundResource(R.drawable.test_yes_test);
                            }else{
                                ivTest.setBackgroundResource(R.drawable.test_no_test);
                                tvToTest.setText("去测评");
                                tvToTest.setSelected(true);
                            }
                            // The banner shows finished only when both flags are 1; for example,
                            // isAuth 1 with isRisk 0 still shows the unfinished banner and notice.
                            if (isAuth == 1 && isRisk == 1){
                                ivStatusTest.setBackgroundResource(R.drawable.test_finish);
                                tvAllContent.setText("尊敬的用户, 您已完成风险评测, 感谢您的配合。");
                            }else{
                                ivStatusTest.setBackgroundResource(R.drawable.test_unfinish);
                                tvAllContent.setText("尊敬的用户，按证监会《证券期货投资者适当性管理办法》要求，需要您提供真实身份信息并完成风险评测，感谢您的理解。");
                            }
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        super.onRefreshRequest();
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }
}
