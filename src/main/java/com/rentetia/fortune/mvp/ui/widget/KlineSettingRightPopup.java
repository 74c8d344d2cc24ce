/*
 * A right-hand drawer popup edits K-line chart settings: a candle mode chosen by three radio
 * buttons, and four moving-average lines, each with a period set by a seek bar and a show switch.
 * On create it binds the views, then initViews copies the settings stored in the app component's
 * extras map into a working model and pushes them into the widgets. Clicks and seek-bar moves
 * write only to that working model. Save copies it into the stored object, persists the candle
 * mode and posts an event; cancel reloads from the stored object and dismisses.
 */
package com.rentetia.fortune.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.marketmain.widget.SwitchButton;
import com.evvovik.android.stock.util.DensityUtil;
import com.jess.arms.integration.EventBusManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventKlineModel;
import com.rentetia.fortune.mvp.model.entity.KLineSettingModel;

public class KlineSettingRightPopup extends DrawerPopupView {

    @BindView(R.id.rb_before_btn)
    RadioButton rbForward;//前复权

    @BindView(R.id.rb_after_btn)
    RadioButton rbBackward;//后复权

    @BindView(R.id.rb_not_btn)
    RadioButton rbOriginal;//不复权

    @BindView(R.id.tv_line1_title)
    TextView tvLine1Title;//5日均线

    @BindView(R.id.sb_line1)
    SeekBar sbLine1;

    @BindView(R.id.tv_line2_title)
    TextView tvLine2Title;//10日均线

    @BindView(R.id.sb_line2)
    SeekBar sbLine2;

    @BindView(R.id.tv_line3_title)
    TextView tvLine3Title;//20日均线

    @BindView(R.id.tv_line4_title)
    TextView tvLine4Title;//40日均线

    @BindView(R.id.sb_line3)
    SeekBar sbLine3;

    @BindView(R.id.sb_line4)
    SeekBar sbLine4;

    @BindView(R.id.cb_line1)
    SwitchButton cbLine1;//是否显示

    @BindView(R.id.cb_line2)
    SwitchButton cbLine2;

    @BindView(R.id.cb_line3)
    SwitchButton cbLine3;

    @BindView(R.id.cb_line4)
    SwitchButton cbLine4;

    /**
     * Half the screen width, widened by half the navigation-bar width when one exists; e.g. a 1080
     * px screen with a 120 px bar gives (1080 + 120) / 2 = 600. Reported by both getMaxWidth and
     * getPopupWidth.
     */
    private int drawerWidth;
    private int drawerHeight;
    /**
     * Kept so initViews and saveSettings can reach the application context; the constructor casts
     * it to Activity, so it must be one or a ClassCastException is thrown.
     */
    private Context hostContext;
    /**
     * Working copy that the widgets edit; it reaches the stored settings only through
     * saveSettings.
     */
    private KLineSettingModel model;
    /**
     * The object held in the extras map, or null until the first save; saveSettings creates it in
     * that case.
     */
    private KLineSettingModel savedModel;

    public KlineSettingRightPopup(@NonNull Context context) {
        super(context);
        hostContext = context;

        if (com.gyf.immersionbar.ImmersionBar.hasNavigationBar((Activity) context)) {
            drawerWidth = (DensityUtil.getScreenWidth(context) + com.gyf.immersionbar.ImmersionBar.getNavigationBarWidth((Activity) context)) / 2;
        } else {
            drawerWidth = DensityUtil.getScreenWidth(context) / 2;
        }

        drawerHeight = DensityUtil.getScreenHeight(context);
        // A static XPopup call rather than a setting on this instance.
        XPopup.setShadowBgColor(Color.parseColor("#1A000000"));

        p.getLayoutParams().width = drawerWidth;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_kline_mode;
    }

    /**
     * These four size overrides return the same full screen height and drawer width, so the
     * popup's maximum and actual sizes always match.
     */
    @Override
    protected int getMaxHeight() {
        return drawerHeight;
    }

    @Override
    protected int getMaxWidth() {
        return drawerWidth;
    }

    @Override
    protected int getPopupHeight() {
        return drawerHeight;
    }

    @Override
    protected int getPopupWidth() {
        return drawerWidth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Must run before initViews: the widget fields stay null until the generated binding fills
        // them, and the binding also attaches the click listeners that lead to onClick.
        ButterKnife.bind(this, this);

        initViews();
    }

    private void initViews() {
        // Null when nothing has been saved yet; model then keeps the defaults of a new
        // KLineSettingModel.
        savedModel = (KLineSettingModel) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this.hostContext.getApplicationContext()).extras()
                .get("key_k_line_setting_model");
        // A fresh object on every call, so edits never touch savedModel until saveSettings copies
        // them back.
        model = new KLineSettingModel();
        if (savedModel != null) {
            model.copyFrom(savedModel);
        }

        // candleMode: 1024 后复权, 0 不复权, 512 前复权
        if (model.candleMode == 1024) {
            rbBackward.setChecked(true);
        } else if (model.candleMode == 0) {
            rbOriginal.setChecked(true);
        } else if (model.candleMode == 512) {
            rbForward.setChecked(true);
        }

        // Progress is zero-based while the period is progress + 1, so a 5-day line is shown as
        // progress 4; the seek-bar listener applies the reverse.
        sbLine1.setProgress(model.avgLineCount1 - 1);
        sbLine2.setProgress(model.avgLineCount2 - 1);
        sbLine3.setProgress(model.avgLineCount3 - 1);
        sbLine4.setProgress(model.avgLineCount4 - 1);

        tvLine1Title.setText(model.avgLineCount1 + "日均线");
        tvLine2Title.setText(model.avgLineCount2 + "日均线");
        tvLine3Title.setText(model.avgLineCount3 + "日均线");
        tvLine4Title.setText(model.avgLineCount4 + "日均线");

        // Listeners are attached only after the initial progress is set, so the first load does
        // not run them. That is why the titles above are set by hand.
        sbLine1.setOnSeekBarChangeListener(seekBarListener);
        sbLine2.setOnSeekBarChangeListener(seekBarListener);
        sbLine3.setOnSeekBarChangeListener(seekBarListener);
        sbLine4.setOnSeekBarChangeListener(seekBarListener);

        // The click handler later reads isChecked back from these same switches into model.
        cbLine1.setChecked(model.avgLineShow1);
        cbLine2.setChecked(model.avgLineShow2);
        cbLine3.setChecked(model.avgLineShow3);
        cbLine4.setChecked(model.avgLineShow4);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @OnClick({
            R.id.rb_before_btn,
            R.id.rb_after_btn,
            R.id.rb_not_btn,
            R.id.cb_line1,
            R.id.cb_line2,
            R.id.cb_line3,
            R.id.cb_line4,
            R.id.tv_cancel,
            R.id.tv_save,
            R.id.tv_restore
    })
    public void onClick(View view) {
        // Radio buttons set candleMode and switches copy their state into model; only tv_save
        // stores anything.
        switch (view.getId()) {
            case R.id.rb_before_btn:
                model.candleMode = 512;
                break;
            case R.id.rb_after_btn:
                model.candleMode = 1024;
                break;
            case R.id.rb_not_btn:
                model.candleMode = 0;
                break;
            case R.id.cb_line1:
                // Read after the click has toggled the switch, so model matches what the user now
                // sees.
                model.avgLineShow1 = ((SwitchButton) view).isChecked();
                break;
            case R.id.cb_line2:
                model.avgLineShow2 = ((SwitchButton) view).isChecked();
                break;
            case R.id.cb_line3:
                model.avgLineShow3 = ((SwitchButton) view).isChecked();
                break;
            case R.id.cb_line4:
                model.avgLineShow4 = ((SwitchButton) view).isChecked();
                break;
            case R.id.tv_cancel:
                // This leaves without calling saveSettings, so edits made to model are not written
                // back under the key; reloading the stored settings drops them.
                initViews();
                dismiss();
                break;
            case R.id.tv_restore:
                // Restore resets only the four periods and show flags to 5/10/20/40 and shown;
                // candleMode is left as it is, and nothing is stored until save.
                model.avgLineCount1 = 5;
                model.avgLineCount2 = 10;
                model.avgLineCount3 = 20;
                model.avgLineCount4 = 40;
                model.avgLineShow1 = true;
                model.avgLineShow2 = true;
                model.avgLineShow3 = true;
                model.avgLineShow4 = true;

                // The listeners are attached by now, so these calls can also fire
                // onProgressChanged, which writes the same periods back into model.
                sbLine1.setProgress(model.avgLineCount1 - 1);
                sbLine2.setProgress(model.avgLineCount2 - 1);
                sbLine3.setProgress(model.avgLineCount3 - 1);
                sbLine4.setProgress(model.avgLineCount4 - 1);

                tvLine1Title.setText(model.avgLineCount1 + "日均线");
                tvLine2Title.setText(model.avgLineCount2 + "日均线");
                tvLine3Title.setText(model.avgLineCount3 + "日均线");
                tvLine4Title.setText(model.avgLineCount4 + "日均线");

                cbLine1.setChecked(model.avgLineShow1);
                cbLine2.setChecked(model.avgLineShow2);
                cbLine3.setChecked(model.avgLineShow3);
                cbLine4.setChecked(model.avgLineShow4);
                break;
            case R.id.tv_save:
                // Save runs before dismiss(), so the model is stored and the event posted first.
                saveSettings();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Maps progress back to a period and relabels the matching title; fromUser is ignored, so
     * code-driven changes update model too. Example: progress 9 gives avgLineCount2 = 10 and the
     * title "10日均线".
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_line1:
                    model.avgLineCount1 = seekBar.getProgress() + 1;
                    tvLine1Title.setText(model.avgLineCount1 + "日均线");
                    break;
                case R.id.sb_line2:
                    model.avgLineCount2 = seekBar.getProgress() + 1;
                    tvLine2Title.setText(model.avgLineCount2 + "日均线");
                    break;
                case R.id.sb_line3:
                    model.avgLineCount3 = seekBar.getProgress() + 1;
                    tvLine3Title.setText(model.avgLineCount3 + "日均线");
                    break;
                case R.id.sb_line4:
                    model.avgLineCount4 = seekBar.getProgress() + 1;
                    tvLine4Title.setText(model.avgLineCount4 + "日均线");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Stores model under the same key initViews reads, passes candleMode to UserUtils.saveKlineCandleMode, then hands a
     * new EventKlineModel to the EventBusManager instance.
     */
    private void saveSettings() {
        // Created only on the first save; later saves copy into the same instance, which is what
        // initViews reads on the next open.
        if (savedModel == null) {
            savedModel = new KLineSettingModel();
        }
        savedModel.copyFrom(model);
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this.hostContext.getApplicationContext()).extras().put("key_k_line_setting_model", savedModel);
        // The candle mode is also written separately through UserUtils, apart from the extras map.
        com.jess.arms.utils.UserUtils.saveKlineCandleMode(model.candleMode);
        // Built with no arguments here, so this call passes receivers only the signal itself.
        EventBusManager.getInstance().post(new EventKlineModel());
    }
}
