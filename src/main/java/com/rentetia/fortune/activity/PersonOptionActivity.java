package com.rentetia.fortune.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.rentetia.fortune.databinding.ActivityPersonOptionBinding;

/**
 * 推送设置 (opened from SettingActivity): the switch shows whether the app may post notifications;
 * tapping it opens the system notification settings of the app, where the user changes it. The
 * hint text shows while notifications are off.
 */
public class PersonOptionActivity extends BaseActivity {

    private ActivityPersonOptionBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPersonOptionBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.switchPush.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        mBinding.switchPush.setChecked(enabled);
        mBinding.tv.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }
}
