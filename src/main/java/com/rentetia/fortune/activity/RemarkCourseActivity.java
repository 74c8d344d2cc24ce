/*
 * Lets the user rate a course with one to five stars, add a comment and publish it. The score
 * field is the shared state: star clicks set it, selectStarByScore redraws the star row from it,
 * and remarkCourse sends it with the course id from the Intent and the comment text as a JSON
 * body. A text watcher copies the comment's length into a counter view. A 200 reply closes the
 * screen; any other code shows the server's message.
 */
package com.rentetia.fortune.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.marketmain.entity.event.EventRefToken;
import com.example.marketmain.util.DarkThemeUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rentetia.fortune.R;
import com.rentetia.fortune.request.RemarkCourseRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.ToastUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程评分
 */
public class RemarkCourseActivity extends BaseActivity implements View.OnClickListener {
    TextView tvPublish;//发布
    ImageView ivBack;//返回
    TextView tvTitle;//课程评价
    ImageView ivStarOne;
    ImageView ivStarTwo;
    ImageView ivStarThree;
    ImageView ivStarFour;
    ImageView ivStarFive;
    /**
     * The stars are stored in order, so index i stands for star i+1, and selectStarByScore relies
     * on that order.
     */
    ImageView[] ivStars;
    TextView tvScore;//评分
    EditText etContent;//评论内容
    TextView tvLastWord;//剩余字数
    /**
     * This value is replaced in onCreate by the "id" extra, which may be null if the Intent lacks
     * it.
     */
    String id = "";
    /**
     * The score starts at 5, so publishing without touching any star sends 5.
     */
    int score = 5;//评分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_course);
        initImmersionBar();
        id = getIntent().getStringExtra("id");
        LogUtils.e("---RemarkCourseActivity---"+id);
        tvPublish = findViewById(R.id.tv_publish);
        tvPublish.setVisibility(View.VISIBLE);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("课程评价");
        ivStarOne = findViewById(R.id.star_one);
        ivStarTwo = findViewById(R.id.star_two);
        ivStarThree = findViewById(R.id.star_three);
        ivStarFour = findViewById(R.id.star_four);
        ivStarFive = findViewById(R.id.star_five);
        ivStars = new ImageView[]{ivStarOne,ivStarTwo,ivStarThree,ivStarFour,ivStarFive};
        tvScore = findViewById(R.id.score);
        etContent = findViewById(R.id.et_content);
        tvLastWord = findViewById(R.id.tv_last_num);
        //选中评分
        selectStarByScore(score);
        tvScore.setText(score+"分");
        tvPublish.setOnClickListener(this);
        ivStarOne.setOnClickListener(this);
        ivStarTwo.setOnClickListener(this);
        ivStarThree.setOnClickListener(this);
        ivStarFour.setOnClickListener(this);
        ivStarFive.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows how many characters are currently typed; typing "hello" shows
                // 5.
                int length = s.toString().length();
                tvLastWord.setText(String.valueOf(length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.remark_course_color_title_bg)
                .fitsSystemWindows(true);
        // Dark status bar icons are used only when the app is not in a dark theme.
        bar.statusBarDarkFont(!DarkThemeUtils.isDarkTheme(this), 0.3f);
        bar.init();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_publish://提交评论
                remarkCourse();
                break;
            case R.id.iv_back://返回
                finish();
                break;
            // Each star sets the score outright instead of toggling it, so tapping the third star
            // after the fifth gives 3.
            case R.id.star_one:
                score = 1;
                tvScore.setText(score+"分");
                selectStarByScore(score);
                break;
            case R.id.star_two:
                score = 2;
                tvScore.setText(score+"分");
                selectStarByScore(score);
                break;
            case R.id.star_three:
                score = 3;
                tvScore.setText(score+"分");
                selectStarByScore(score);
                break;
            case R.id.star_four:
                score = 4;
                tvScore.setText(score+"分");
                selectStarByScore(score);
                break;
            case R.id.star_five:
                score = 5;
                tvScore.setText(score+"分");
                selectStarByScore(score);
                break;
        }

    }

    /**
     * 根据评分选中评分星
     * @param score
     */
    private void selectStarByScore(int score){
        // A star is selected when its index is below the score. For score 3, indices 0 to 2 are
        // selected and 3 to 4 are not; a score of 0 clears every star, and any score above 5
        // selects all of them.
        for (int i = 0; i < ivStars.length; i++) {
            ImageView imageView = ivStars[i];
            if (i < score){
                imageView.setSelected(true);
            }else{
                imageView.setSelected(false);
            }
        }
    }

    /** 评论
     * @param imageView 被点击的评分星
     */
    private void dealRemark(ImageView imageView) {
        // This method flips one star from its current state and moves the score by one, swapping
        // the image directly instead of redrawing the whole row.
        if (imageView.isSelected()) {
            imageView.setImageResource(R.mipmap.ic_remark_star_no);
            imageView.setSelected(false);
            score--;
        } else {
            imageView.setSelected(true);
            imageView.setImageResource(R.mipmap.ic_remark_star);
            score++;
        }
        tvScore.setText(score+"分");
    }

    /** 发布评论
     */
    private void remarkCourse() {
        RemarkCourseRequest request = new RemarkCourseRequest();
        request.id = id;
        // The score is sent as a string, for example "3".
        request.score = score+"";
        request.content = etContent.getText().toString();
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        NetWorkManager.getApiService().getRemarkCourse(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult result) {
                        super.onNext(result);
                        // Any code other than 200 shows the server's message and keeps the screen
                        // open.
                        if (200 == result.code){
                            ToastUtils.toastMessage("成功评分");
                            finish();
                        }else {
                            ToastUtils.toastMessage(result.message);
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
