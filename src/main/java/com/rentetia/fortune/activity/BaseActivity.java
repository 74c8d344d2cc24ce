package com.rentetia.fortune.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.example.marketmain.dialog.PermissionHintDialog;
import com.rentetia.fortune.R;
import com.rentetia.lib.util.ToastUtils;

import com.example.marketmain.entity.event.EventRefTokenSuccess;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.SpTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the app's plain (non view-model) screens. It keeps the screen as mContext, registers the
 * screen on the EventBus for its @Subscribe methods while it exists, asks the screen to load its
 * data again (onHttpData) after the session token was refreshed and logs app events.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;

    /** request code of requestStoragePermission(); the result sets haveStoragePermission */
    public static final int REQUEST_STORAGE_PERMISSION_CODE = 1234;
    public String[] mStoragePermissionList = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    // 是否具有存储权限
    public boolean haveStoragePermission = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The token was refreshed after a request was refused (401): the screen requests its data
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefTokenSuccess(EventRefTokenSuccess event) {
        onHttpData(null, 0);
    }

    /**
     * 请求网络数据 子类重写
     */
    public void onHttpData(String data, int requestCode) {
    }

    //埋点添加
    public void addAppEventLog(String event) {
        addAppEventLog(event, null);
    }

    //埋点添加
    public void addAppEventLog(String event, TreeMap<String, Object> eventKeys) {
        long startTime = System.currentTimeMillis();
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("event", event);
        param.put("startTimeStamp", startTime);
        param.put("endTimeStamp", startTime);
        addAppEventLog(param, eventKeys);
    }

    public void addAppEventLog(TreeMap<String, Object> event, TreeMap<String, Object> eventKeys) {
        String token = SpTools.getString(BaseApplication.getAppContext(), "device_token", "");
        event.put("deviceToken", token);
        if (eventKeys != null) {
            event.put("eventKeys", eventKeys);
        }
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(event));
        NetWorkManager.getApiService().addAppEventLog(requestBody)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new NewObserver<BaseInforOfResult>());
    }

    /**
     * Short message to the user. state: 1 plain, 2 success, 3 failure (shown longer), 4 hint; an
     * empty message shows nothing.
     */
    public void showMessage(String message, int state) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(getApplicationContext(), message, state == 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** true when every permission of the list is granted (below Android 6 they are granted at install) */
    public boolean getIsPermission(String[] permissionList) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** asks the system for the permissions; the screen handles requestCode in onRequestPermissionsResult */
    public void requestStoragePermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Storage permission: sets haveStoragePermission at once when it is granted, otherwise asks
     * for it (the answer arrives in onRequestPermissionsResult).
     */
    public void requestStoragePermission() {
        if (getIsPermission(mStoragePermissionList)) {
            haveStoragePermission = true;
        } else {
            requestStoragePermission(mStoragePermissionList, REQUEST_STORAGE_PERMISSION_CODE);
        }
    }

    /** explains why permissions are asked for; the listener asks for them on confirm */
    public void showPermissionContentDialog(CharSequence permissionContent, PermissionHintDialog.OnDialogClickListener listener) {
        PermissionHintDialog permissionDialog = new PermissionHintDialog(this);
        permissionDialog.setMTitle("权限说明");
        permissionDialog.setMCancel("取消");
        permissionDialog.setMConfirm("确定");
        permissionDialog.setMContent(permissionContent);
        permissionDialog.setMConfirmTextColor(R.color.cFA3B32);
        permissionDialog.setMOnDialogClickListener(listener);
        permissionDialog.show();
    }

    /** true when every result is granted */
    protected boolean verifyPermissions(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE && permissions.length > 0
                && permissions[0].equals(mStoragePermissionList[0])) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                haveStoragePermission = true;
            } else {
                ToastUtils.toastMessage("未获得相应权限");
            }
        }
    }
}
