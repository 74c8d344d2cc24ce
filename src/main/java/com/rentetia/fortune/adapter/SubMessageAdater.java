/*
 * Shows the subscription messages of one child type and marks a message read when it is tapped.
 * Rows use darker text while state is 0 and lighter text otherwise. A tap sends a mark-read
 * request carrying the message id, type 0 and the adapter's child type. On a 200 code, an unread
 * message lowers both the stored unread count and the integer tag on the current tab's badge view,
 * becomes state 1, is redrawn, and then opens a web view with its url. addData appends a page of
 * rows, while updateData replaces them all.
 */
package com.rentetia.fortune.adapter;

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

import com.example.marketmain.entity.event.EventRefToken;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.lib.bean.BaseInforOfResult;
import com.rentetia.lib.bean.SystemMessageListResult;
import com.rentetia.fortune.R;
import com.rentetia.fortune.activity.SubscribeMainActivity;
import com.rentetia.fortune.activity.WebViewActivity;
import com.rentetia.fortune.request.MessageReadRequest;
import com.rentetia.lib.net.NetWorkManager;
import com.rentetia.lib.net.observer.NewObserver;
import com.rentetia.lib.net.schedulers.SchedulerProvider;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SubMessageAdater extends RecyclerView.Adapter<SubMessageAdater.SystemMessageViewHolder> {
    private Context mContext;
    /**
     * Holds the constructor's list itself, so addData and updateData also change the caller's
     * list.
     */
    private List<SystemMessageListResult.DataDTO.RecordsDTO> mDTOList = new ArrayList<>();
    private MyItemClickListener mItemClickListener = null;
    /**
     * Sent as msgChildType in every mark-read request made from this adapter.
     */
    private String mMsgChildType;

    public SubMessageAdater(Context context, List<SystemMessageListResult.DataDTO.RecordsDTO> list, String msgChildType) {
        this.mContext = context;
        this.mDTOList = list;
        this.mMsgChildType = msgChildType;
    }


    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //加载更多
    public void addData(List<SystemMessageListResult.DataDTO.RecordsDTO> dtoList) {
        // Appends after the existing rows and then redraws every row.
        this.mDTOList.addAll(dtoList);
        notifyDataSetChanged();
    }

    //重置数据【刷新】
    public void updateData(List<SystemMessageListResult.DataDTO.RecordsDTO> dtoList) {
        LogUtils.e("---onBindViewHolder6---");
        // dtoList must be a different object from mDTOList: clearing first would otherwise empty
        // it before the copy.
        this.mDTOList.clear();
        this.mDTOList.addAll(dtoList);
        notifyDataSetChanged();
    }


    @Override
    public SystemMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_message, parent, false);
        SystemMessageViewHolder viewHolder = new SystemMessageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SystemMessageViewHolder holder, int position) {
        // Position must lie within mDTOList.
        SystemMessageListResult.DataDTO.RecordsDTO recordsDTO = mDTOList.get(position);
        //标题
        holder.title.setText(recordsDTO.title);

        //时间
        holder.time.setText(recordsDTO.ctime);
        //内容
        holder.content.setText(recordsDTO.content);
        //消息状态，0:未读，1:已读
        int state = recordsDTO.state;
        LogUtils.e("---onBindViewHolder7---" + state);
        // State 0 means unread, and any other value is styled as read. Both branches set both
        // colors, so a recycled row never keeps an earlier row's colors.
        if (0 == state) {//未读
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.colorText333));
            holder.content.setTextColor(ContextCompat.getColor(mContext, R.color.colorText222_A85));
        } else {
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.colorText222_A45));
            holder.content.setTextColor(ContextCompat.getColor(mContext, R.color.colorText222_A45));
        }

        // The click captures this bind's record, so the request and the state change apply to that
        // record.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //标记消息已读
                MessageReadRequest messageReadRequest = new MessageReadRequest();
                // The message id is turned into a string by concatenation, and the message type is
                // fixed at 0.
                messageReadRequest.messageId = "" + recordsDTO.messageId;//消息ID
                messageReadRequest.msgType = 0;//消息类型
                messageReadRequest.msgChildType = mMsgChildType;//消息二级类型
                RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8")
                        , new Gson().toJson(messageReadRequest));

                NetWorkManager.getApiService()
                        .getMessageRead(body)
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(new NewObserver<BaseInforOfResult>() {
                            @Override
                            public void onNext(BaseInforOfResult data) {
                                super.onNext(data);
                                // Other codes leave the row, the counts and the navigation
                                // unchanged.
                                if (200 == data.code) {


                                    //消息状态，0:未读，1:已读
                                    if (0 == recordsDTO.state) {//未读，点击后，数量减1
                                        //未读消息数目
                                        int originSize = SpTools.getInt(BaseApplication.getAppContext(), "info_sub_unread_num", -1);
                                        // Example: a stored count of 5 becomes 4. When nothing is
                                        // stored, the default -1 gives -2.
                                        SpTools.setInt(mContext, "info_sub_unread_num", originSize - 1);
                                        // Reads the badge view of the currently selected tab
                                        // through the static mTabLayout. Its tag must hold an
                                        // Integer for the cast, and a tag of 3 becomes 2.
                                        MsgView rtv = SubscribeMainActivity.mTabLayout.getMsgView(SubscribeMainActivity.mTabLayout.getCurrentTab());
                                        int tagData = (int) rtv.getTag();
                                        rtv.setTag(tagData - 1);
                                        // Setting state to 1 before notifying makes the rebind use
                                        // read colors, and a later tap on the same row skips the
                                        // decrement.
                                        recordsDTO.state = 1;
                                    }
                                    // Uses the holder's position at the time of the response,
                                    // which may differ from the position it had when tapped.
                                    notifyItemChanged(holder.getLayoutPosition());
                                    // The web view opens only after the read is confirmed, with
                                    // type "1006" and the record's parameter url.
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("key_type", "1006");//订阅-消息
                                    intent.putExtra("key_url", recordsDTO.parameter.url);//url
                                    mContext.startActivity(intent);
                                }
                            }

                            @Override
                            public void onRefreshRequest() {
                                super.onRefreshRequest();
                                //刷新TOKEN
                                EventBus.getDefault().post(new EventRefToken());
                            }
                        });

            }
        });

    }

    @Override
    public int getItemCount() {
        return mDTOList.size();
    }

    class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        //页签
        RelativeLayout rl;
        //标题
        TextView title;
        //红点
        ImageView redDot;
        //时间
        TextView time;
        //内容
        TextView content;

        /**
         * Views are looked up by id once, when the row is inflated.
         */
        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            //页签
            rl = itemView.findViewById(R.id.rl);
            //标题
            title = itemView.findViewById(R.id.title);
            //是否已读
            redDot = itemView.findViewById(R.id.red_dot);
            //时间
            time = itemView.findViewById(R.id.time);
            //内容
            content = itemView.findViewById(R.id.content);

        }
    }

    public interface MyItemClickListener {
        /**
         * Callback shape for item clicks: the clicked view, its record and its position.
         */
        public void onItemClick(View view, SystemMessageListResult.DataDTO.RecordsDTO recordsDTO, int position);
    }
}
