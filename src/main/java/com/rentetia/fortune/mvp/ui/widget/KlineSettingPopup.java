/*
 * Shows a bottom sheet for editing K-line chart settings: the candle adjustment mode and the
 * length and visibility of four moving-average lines. On creation it binds views and loads the
 * settings object kept in the app component's extras into a separate working copy. It then mirrors
 * that copy into the seek bars, titles, radio buttons and switches. Edits write only to the
 * working copy. Save copies it back into the stored object, writes the candle mode to user storage
 * and posts an event, while cancel reloads the stored values before closing.
 */
package com.rentetia.fortune.mvp.ui.widget;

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
import com.jess.arms.utils.UserUtils;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.rentetia.fortune.R;
import com.rentetia.fortune.mvp.model.entity.EventKlineModel;
import com.rentetia.fortune.mvp.model.entity.KLineSettingModel;

public class KlineSettingPopup extends BottomPopupView {

    @BindView(R.id.sb_line1)
    SeekBar sbLine1;
    @BindView(R.id.tv_line1_title)
    TextView tvLine1Title;
    @BindView(R.id.sb_line2)
    SeekBar sbLine2;
    @BindView(R.id.tv_line2_title)
    TextView tvLine2Title;
    @BindView(R.id.sb_line3)
    SeekBar sbLine3;
    @BindView(R.id.tv_line3_title)
    TextView tvLine3Title;
    @BindView(R.id.sb_line4)
    SeekBar sbLine4;
    @BindView(R.id.tv_line4_title)
    TextView tvLine4Title;
    @BindView(R.id.rb_before_btn)//前复权
    RadioButton rbForward;
    @BindView(R.id.rb_after_btn)//后复权
    RadioButton rbBackward;
    @BindView(R.id.rb_not_btn)  //不复权
    RadioButton rbOriginal;

    @BindView(R.id.cb_line1)
    SwitchButton cbLine1;
    @BindView(R.id.cb_line2)
    SwitchButton cbLine2;
    @BindView(R.id.cb_line3)
    SwitchButton cbLine3;
    @BindView(R.id.cb_line4)
    SwitchButton cbLine4;

    /**
     * Maps each bar's 0-based progress to a line length one greater, e.g. progress 19 gives a
     * count of 20 and the title "20日均线". fromUser is ignored, so setProgress calls made from code,
     * such as in the restore branch, also write back into the model.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.sb_line1:
                    settingModel.avgLineCount1 = seekBar.getProgress() + 1;
                    tvLine1Title.setText(settingModel.avgLineCount1 + "日均线");
                    break;
                case R.id.sb_line2:
                    settingModel.avgLineCount2 = seekBar.getProgress() + 1;
                    tvLine2Title.setText(settingModel.avgLineCount2 + "日均线");
                    break;
                case R.id.sb_line3:
                    settingModel.avgLineCount3 = seekBar.getProgress() + 1;
                    tvLine3Title.setText(settingModel.avgLineCount3 + "日均线");
                    break;
                case R.id.sb_line4:
                    settingModel.avgLineCount4 = seekBar.getProgress() + 1;
                    tvLine4Title.setText(settingModel.avgLineCount4 + "日均线");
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
     * Working copy edited by the controls; nothing else sees it until saveSettings.
     */
    private KLineSettingModel settingModel;
    /**
     * The object held in the extras cache under "key_k_line_setting_model"; null until one is
     * stored there or saveSettings creates it.
     */
    private KLineSettingModel storedModel;
    private int screenWidth;
    private int popupHeight;
    private Context context;

    public KlineSettingPopup(@NonNull Context context) {
        super(context);
        this.context = context;
        screenWidth = DensityUtil.getScreenWidth(context);
        // Height is 98% of the screen width, e.g. a width of 1080 px gives (int) 1058.4 = 1058 px,
        // used as both the fixed and the maximum height.
        popupHeight = (int) (screenWidth * 0.98);
        // This is a static call on XPopup, so the shadow color is not scoped to this instance.
        XPopup.setShadowBgColor(Color.parseColor("#1A000000"));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_kline_mode;
    }

    @Override
    protected int getPopupWidth() {
        return screenWidth;
    }

    @Override
    protected int getMaxWidth() {
        return screenWidth;
    }

    @Override
    protected int getMaxHeight() {
        return popupHeight;
    }

    @Override
    protected int getPopupHeight() {
        return popupHeight;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before loadSettings, which reads the bound views.
        ButterKnife.bind(this, this);
        loadSettings();
    }

    private void loadSettings() {
        // The cast throws ClassCastException if the key holds another type; a null entry leaves
        // settingModel at the defaults of a new KLineSettingModel.
        storedModel = (KLineSettingModel) ArmsUtils.obtainAppComponentFromContext(context.getApplicationContext()).extras().
                get("key_k_line_setting_model");
        // Copying rather than sharing keeps unsaved edits out of the stored object, which is what
        // lets cancel discard them.
        settingModel = new KLineSettingModel();
        if (storedModel != null) {
            settingModel.copyFrom(storedModel);
        }

        // candle mode: 1024 backward adjusted, 0 not adjusted, 512 forward adjusted
        if (settingModel.candleMode == 1024){
            rbBackward.setChecked(true);
        } else if (settingModel.candleMode == 0){
            rbOriginal.setChecked(true);
        } else if (settingModel.candleMode == 512) {
            rbForward.setChecked(true);
        }

        // Bars take the count minus one, the inverse of the listener's mapping, e.g. a count of 5
        // sets progress 4.
        sbLine1.setProgress(settingModel.avgLineCount1 - 1);
        sbLine2.setProgress(settingModel.avgLineCount2 - 1);
        sbLine3.setProgress(settingModel.avgLineCount3 - 1);
        sbLine4.setProgress(settingModel.avgLineCount4 - 1);
        tvLine1Title.setText(settingModel.avgLineCount1 + "日均线");
        tvLine2Title.setText(settingModel.avgLineCount2 + "日均线");
        tvLine3Title.setText(settingModel.avgLineCount3 + "日均线");
        tvLine4Title.setText(settingModel.avgLineCount4 + "日均线");
        // Listeners are attached only after the initial progress is set. The first load therefore
        // never writes back into the model, for example when a bar clamps a count beyond its max.
        sbLine1.setOnSeekBarChangeListener(seekBarListener);
        sbLine2.setOnSeekBarChangeListener(seekBarListener);
        sbLine3.setOnSeekBarChangeListener(seekBarListener);
        sbLine4.setOnSeekBarChangeListener(seekBarListener);
        cbLine1.setChecked(settingModel.avgLineShow1);
        cbLine2.setChecked(settingModel.avgLineShow2);
        cbLine3.setChecked(settingModel.avgLineShow3);
        cbLine4.setChecked(settingModel.avgLineShow4);
    }

    @OnClick({R.id.tv_save, R.id.tv_cancel, R.id.tv_restore
            , R.id.rb_not_btn, R.id.rb_after_btn, R.id.rb_before_btn
            , R.id.cb_line1, R.id.cb_line2, R.id.cb_line3, R.id.cb_line4
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Save stores and broadcasts, then closes. Cancel reloads the stored settings,
                // dropping the edits, and closes.
                saveSettings();
                dismiss();
                break;
            case R.id.tv_cancel:
                // On a second load the listeners are already attached, so these setProgress calls
                // also write into the new working copy, with the same values unless a bar clamps
                // them.
                loadSettings();
                dismiss();
                break;
            case R.id.tv_restore:
                // Restore resets only the four lines to 5, 10, 20 and 40 days, all shown.
                // candleMode keeps its current value, and nothing is stored until save.
                settingModel.avgLineCount1 = 5;
                settingModel.avgLineCount2 = 10;
                settingModel.avgLineCount3 = 20;
                settingModel.avgLineCount4 = 40;
                settingModel.avgLineShow1 = true;
                settingModel.avgLineShow2 = true;
                settingModel.avgLineShow3 = true;
                settingModel.avgLineShow4 = true;

                // The listener is attached by now, so each setProgress writes progress + 1 back
                // into the model, matching the value set above unless the bar's maximum is lower.
                sbLine1.setProgress(settingModel.avgLineCount1 - 1);
                sbLine2.setProgress(settingModel.avgLineCount2 - 1);
                sbLine3.setProgress(settingModel.avgLineCount3 - 1);
                sbLine4.setProgress(settingModel.avgLineCount4 - 1);
                tvLine1Title.setText(settingModel.avgLineCount1 + "日均线");
                tvLine2Title.setText(settingModel.avgLineCount2 + "日均线");
                tvLine3Title.setText(settingModel.avgLineCount3 + "日均线");
                tvLine4Title.setText(settingModel.avgLineCount4 + "日均线");
                cbLine1.setChecked(settingModel.avgLineShow1);
                cbLine2.setChecked(settingModel.avgLineShow2);
                cbLine3.setChecked(settingModel.avgLineShow3);
                cbLine4.setChecked(settingModel.avgLineShow4);
                break;
            case R.id.rb_not_btn:
                // These mode codes mirror the ones read in loadSettings, so a saved choice reopens
                // with the same button checked.
                settingModel.candleMode = 0;
                break;
            case R.id.rb_before_btn:
                settingModel.candleMode = 512;
                break;
            case R.id.rb_after_btn:
                settingModel.candleMode = 1024;
                break;
            case R.id.cb_line1:
                // The model takes the switch's checked state as read when the click is delivered.
                settingModel.avgLineShow1 = ((SwitchButton) view).isChecked();
                break;
            case R.id.cb_line2:
                settingModel.avgLineShow2 = ((SwitchButton) view).isChecked();
                break;
            case R.id.cb_line3:
                settingModel.avgLineShow3 = ((SwitchButton) view).isChecked();
                break;
            case R.id.cb_line4:
                settingModel.avgLineShow4 = ((SwitchButton) view).isChecked();
                break;
        }
    }

    private void saveSettings() {
        // Before any save there may be no stored object, so one is created here; later saves
        // update that same instance in place via copyFrom.
        if (storedModel == null) {
            storedModel = new KLineSettingModel();
        }
        storedModel.copyFrom(settingModel);
        // Putting the object back under the key makes the cache hold it even when it was just
        // created.
        ArmsUtils.obtainAppComponentFromContext(context.getApplicationContext()).extras().put("key_k_line_setting_model", storedModel);
        // The candle mode is also written to user storage on its own, separately from the cached
        // model.
        UserUtils.saveKlineCandleMode(settingModel.candleMode);
        // The event is built with no arguments; it only announces that settings were saved.
        EventBusManager.getInstance().post(new EventKlineModel());
    }

    @Override
    protected void onShow() {
        super.onShow();
    }
}
