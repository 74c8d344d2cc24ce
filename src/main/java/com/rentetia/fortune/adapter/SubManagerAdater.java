/*
 * Shows a RecyclerView of subscribable products, each row holding an image, title, content, a lock
 * icon and an action button whose label and colour come from isPrivate, isBuy and isSub. Private
 * products hide both lock and button. An unbought product's button asks the server for an unlock
 * method through getToStudy, which opens a web page or shows a customer-service dialog. A bought
 * product's button toggles its subscription through subItem, asking for confirmation before it
 * cancels. subItem writes the confirmed isSub back into the row's record, so the next click and
 * any rebind use the new state. mContext must be a BaseActivity (and so an Activity), because the
 * reply handlers cast it to both types.
 */
package com.rentetia.fortune.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.marketmain.dialog.BaseNewDialog;
import com.example.marketmain.dialog.CustomerlDialogNew;
import com.example.marketmain.dialog.InformDialog;
import com.example.marketmain.entity.event.EventRefToken;
import com.google.gson.Gson;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.BaseActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.request.ProductPermissionRequest;
import com.rentetia.fortune.request.SubProductRequest;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.ProductPerResult;
import com.rentetia.lib.bean.SubManagerResult;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SubManagerAdater extends RecyclerView.Adapter<SubManagerAdater.SystemMessageViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so getItemCount and
     * onBindViewHolder read the caller's list directly.
     */
    private List<SubManagerResult.DataDTO.RecordsDTO> mDTOList=new ArrayList<>();

    //在构造方法中,将数据源与上下文传递进来
    public SubManagerAdater(Context context, List<SubManagerResult.DataDTO.RecordsDTO> recordsDTOList) {
        this.mContext = context;
        this.mDTOList = recordsDTOList;
    }


    //内部类.实现recyclerView的holder
    class SystemMessageViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl;
        ImageView iv,lock;
        TextView title,content,sub;

        //在viewHolder的构造方法中,完成对布局中的子view的实例化
        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            // Every id looked up here must exist in item_sub_manager, because the casts and later
            // calls on these fields assume the views are present.
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            sub = (TextView) itemView.findViewById(R.id.sub);
            lock = (ImageView) itemView.findViewById(R.id.lock);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }

    @Override
    public SystemMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建item布局的view对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_manager, parent, false);
        //进去对应的holder
        SystemMessageViewHolder holder = new SystemMessageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SystemMessageViewHolder holder, int position) {

        SubManagerResult.DataDTO.RecordsDTO dtoBean = mDTOList.get(position);
        // The placeholder shows while Glide loads imgShort and stays if the load gives nothing.
        Glide.with(mContext).load(dtoBean.imgShort).placeholder(R.drawable.bg_item_list_holder).into(holder.iv);
        holder.title.setText(dtoBean.name);
        holder.content.setText(dtoBean.content);
        //是否私订，1是，0否
        if (dtoBean.isPrivate==1){
            //如果是私有订阅--全部都不可见
            holder.lock.setVisibility(View.GONE);
            holder.sub.setVisibility(View.GONE);
            // Recycled holders keep their old listener, so it is cleared here to stop a private
            // row from running a previous row's click action.
            holder.sub.setOnClickListener(null);
        }else {
            //不是私有订阅-进行判断
            int isBuy = dtoBean.isBuy;
            int isSub = dtoBean.isSub;
            holder.sub.setVisibility(View.VISIBLE);
            // Three states for a non-private row: bought and subscribed shows a selected "已订阅" in
            // the main colour; bought but not subscribed shows "+订阅" in white; unbought shows the
            // lock icon and a white "解锁".
            if (isBuy==1){//已经购买过，1是，0否
                holder.lock.setVisibility(View.GONE);
                if (isSub==1){//是否已办订阅
                    holder.sub.setSelected(true);
                    holder.sub.setText("已订阅");
                    holder.sub.setTextColor(ContextCompat.getColor(mContext,R.color.color_main));
                }else {
                    //当用户已经订阅过---未办订阅的状态
                    holder.sub.setSelected(false);
                    holder.sub.setText("+订阅");
                    holder.sub.setTextColor(ContextCompat.getColor(mContext,R.color.color_white));
                }
            }else {
                //非订阅用户--点击去学习
                holder.lock.setVisibility(View.VISIBLE);
                holder.sub.setSelected(false);
                holder.sub.setText("解锁");
                holder.sub.setTextColor(ContextCompat.getColor(mContext,R.color.color_white));
            }
            // The listener reads isBuy and isSub from the record when clicked, not the copies made
            // at bind time, so it sees the value subItem wrote back after an earlier toggle.
            holder.sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int isBuy = dtoBean.isBuy;
                    int isSub = dtoBean.isSub;
                    LogUtils.e("-------setOnClickListener-------"+isSub+"--"+isBuy);
                    // An unbought product never toggles a subscription here; its ids are sent as
                    // strings to ask how it can be unlocked.
                    if (isBuy==0){
                        getToStudy(dtoBean.id+"",dtoBean.productCategoryId+"");
                    }else {
                        // Cancelling an existing subscription goes through a confirm dialog, while
                        // subscribing is sent at once.
                        if (isSub==1){
                            InformDialog informDialog = new InformDialog(mContext);
                            informDialog.setMTitle("温馨提示");
                            informDialog.setMContent("你确定要取消订阅当前订阅吗？");
                            informDialog.setMCancel("取消");
                            informDialog.setMConfirm("确定");
                            informDialog.setMConfirmTextColor(R.color.cFA3B32);
                            informDialog.setMOnDialogClickListener(new InformDialog.OnDialogClickListener() {
                                @Override
                                public void onConfirm(BaseNewDialog<?> baseNewDialog) {
                                    // The dialog closes as soon as the request starts; the outcome
                                    // is shown through showMessage when the reply arrives.
                                    subItem(holder,dtoBean);
                                    baseNewDialog.dismiss();
                                }
                                @Override
                                public void onCancel(BaseNewDialog<?> baseNewDialog) {baseNewDialog.dismiss();}
                            });
                            informDialog.show();
                        }else {
                            subItem(holder,dtoBean);
                        }
                    }
                }
            });
        }


    }

    /**
     * Sends the opposite of the record's current isSub for this product and category, then updates
     * the holder's button and the record only after the server confirms.
     */
    public void subItem(SystemMessageViewHolder holder, SubManagerResult.DataDTO.RecordsDTO dtoBean) {
        SubProductRequest subProductRequest = new SubProductRequest();
        subProductRequest.productCategoryId=dtoBean.productCategoryId;
        subProductRequest.productId=dtoBean.id;
        //是否已办订阅
        if (dtoBean.isSub==1){
            //当用户已经订阅过---已订阅，点击-取消订阅
            subProductRequest.isSub=0;
        }else {
            //当用户已经订阅过---未办订阅的状态--点击-开启订阅
            subProductRequest.isSub=1;
        }
        // The JSON string is sent as a plain body with the JSON media type through the static
        // create called on FormBody.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(subProductRequest));
        NetWorkManager.getApiService().getPorductSub(requestBody)
            .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(
                new NewObserver<BaseInforOfResult>() {
                    @Override
                    public void onNext(BaseInforOfResult baseResult) {
                        super.onNext(baseResult);
                        // On code 200 the button is redrawn to match the sent isSub and a success
                        // message is shown; any other code shows the server's message and leaves
                        // the record and button unchanged.
                        if (200 == baseResult.code.intValue()) {
                            if (subProductRequest.isSub==1){
                                //订阅成功---显示已订阅
                                holder.sub.setSelected(true);
                                holder.sub.setText("已订阅");
                                holder.sub.setTextColor(ContextCompat.getColor(mContext,R.color.color_main));
                                ((BaseActivity) mContext).showMessage("订阅成功",2);
                            }else {
                                //取消订阅成功---显示+订阅
                                holder.sub.setSelected(false);
                                holder.sub.setText("+订阅");
                                holder.sub.setTextColor(ContextCompat.getColor(mContext,R.color.color_white));
                                ((BaseActivity) mContext).showMessage("取消订阅成功",2);
                            }
                            // Writing the sent value into the record keeps later rebinds and
                            // clicks in step with what the server accepted.
                            dtoBean.isSub=subProductRequest.isSub;
                        } else {
                            ((BaseActivity) mContext).showMessage(baseResult.message,3);
                        }
                    }

                    @Override
                    public void onRefreshRequest() {
                        // Posts EventRefToken so that an EventBus subscriber can refresh the login
                        // token.
                        super.onRefreshRequest();
                        //通知刷新token
                        EventBus.getDefault().post(new EventRefToken());
                    }
                });
    }

    //返回list数据的条数n,提供多少条数据,就有n条item
    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    /**
     * Asks the server how this product can be unlocked. Replies that are not 200, and lock types
     * other than 3 or 2, change nothing.
     */
    private void getToStudy(String productId, String productCategoryId) {
        ProductPermissionRequest productPermissionRequest = new ProductPermissionRequest();
        productPermissionRequest.productId=productId;
        productPermissionRequest.productCategoryId=productCategoryId;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(productPermissionRequest));
        NetWorkManager.getApiService().getProductPermission(requestBody)
            .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new NewObserver<ProductPerResult>() {
            @Override
            public void onNext(ProductPerResult baseResult) {
                super.onNext(baseResult);
                if (baseResult.code==200){
                    ProductPerResult.DataDTO data = baseResult.data;
                    int lockType = data.lockType;//类型，3:H5,2:二维码
                    // Type 3 opens the returned URL in WebViewActivity with the "1015" tag, but
                    // only when a parameter object came back.
                    if (lockType==3){
                        if (data.parameter!=null){
                            WebViewActivity.startActivity("1015",data.parameter.url, (Activity) mContext);
                        }
                    }else if (lockType==2){
                        //加入专属客服
                        int length = 0;
                        // A null qrCode counts as length 0, so both a missing and an empty code
                        // choose dialog type 0.
                        if (data.qrCode!=null){
                            length = data.qrCode.length();
                        }
                        if (length==0){
                            showCostemerDialog(0,data);
                        }else {
                            showCostemerDialog(1,data);
                        }
                    }
                }
            }

            @Override
            public void onRefreshRequest() {
                super.onRefreshRequest();
                //通知刷新token
                EventBus.getDefault().post(new EventRefToken());
            }
        });


    }
    /**
     * Builds and shows the customer-service dialog. Type 0 uses the built-in online-service texts;
     * any other type takes the button label from data.button and uses the dedicated-assistant
     * title and text.
     */
    public void showCostemerDialog(int type, ProductPerResult.DataDTO data) {

        String title = "在线客服助理";
        String content = "尊敬的客户, 您尚未添加专属客服，您可联系在线客服协助办理";
        String confirm = "在线客服助理";
        // Type 0 keeps the default title, content and confirm label set above.
        if (type == 0) {
        } else {
            confirm = data.button;
            content = "为了给您提供更优质的产品服务， 推荐您在企业微信中联系专属助理办理";
            title = "添加专属助理";

        }
        // The QR code goes to the dialog for both types, so in type 0 it is null or empty.
        String qrCode = data.qrCode;
        CustomerlDialogNew cdn = new CustomerlDialogNew(mContext);
        cdn.setTitle(title);
        cdn.setContent(content);
        cdn.setConfirnm(confirm);
        cdn.setQRCode(qrCode);
        int finalType = type;
        cdn.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens the returned URL in WebViewActivity with the "1006" tag, reading
                // data.parameter without a null check.
                if (finalType == 0) {
                    WebViewActivity.startActivity("1006", data.parameter.url,
                            (Activity) mContext);
                } else {
                    LogUtils.e("---onClick---"+(data.parameter == null ? null : data.parameter.url));
                    // The other type acts only when the URL exactly equals that scheme string; any
                    // other URL, or a missing parameter, makes the click do nothing beyond
                    // logging.
                    if (data.parameter != null && "weixin://".equals(data.parameter.url)){
                        LogUtils.e("---onClick2---"+data.parameter.url);
                        getWechatApi();
                    }
                }
            }
        });
        cdn.show();
    }


    /**
     * Starts another app by pointing a MAIN/LAUNCHER intent at an explicit package and activity
     * name, as a launcher icon would.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");

            intent.addCategory("android.intent.category.LAUNCHER");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity
            // and starts the app in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mContext.startActivity(intent);

        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.toastMessage("检查到您手机没有安装微信，请安装后使用该功能");
        }

    }
}
