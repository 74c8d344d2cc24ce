/*
 * Shows a live text room's chat messages in a RecyclerView, choosing one of four row layouts from
 * the constructor's type flag and from whether the sender id matches the user id stored in shared
 * preferences. Each bind branches on msgType. Type 1 is text, where a bracketed stock tag becomes
 * a blue clickable name and code that opens a stock screen. Type 2 is an image taken from
 * "&"-separated content, type 3 is a voice clip played by a MediaPlayer kept on the holder, and
 * anything else is plain text. The holder's player is released at the start of every bind and on
 * recycle, so each row holds at most one player.
 */
package com.rentetia.fortune.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketmain.dialog.ComplaintDialog;
import com.rentetia.fortune.util.StartActivityUtil;
import com.market.commonmodule.base.BaseApplication;
import com.rentetia.fortune.R;
import com.rentetia.lib.bean.TextLiveMessListResult;
import com.rentetia.lib.util.LogUtils;
import com.rentetia.lib.util.SpTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TextLiveInteractionAdapter extends RecyclerView.Adapter<TextLiveInteractionAdapter.TextLiveLiveHolder> {
    private Context mContext;
    /**
     * The constructor replaces this list with the caller's own list object, so addDatas,
     * insertDatas and removeData change that same list. It must not be null, because getItemCount
     * reads its size.
     */
    private List<TextLiveMessListResult.DataDTO> mList = new ArrayList<>();
    /**
     * 1 selects the video row layouts; any other value selects the plain ones.
     */
    private int mType;

    public TextLiveInteractionAdapter(Context mContext, int type, List<TextLiveMessListResult.DataDTO> listResult) {
        this.mContext = mContext;
        this.mList = listResult;
        this.mType = type;
    }

    /**
     * The batch goes in ahead of all current messages, keeping its own order. The full refresh
     * rebinds every visible row, which also releases their players.
     */
    public void addDatas(List<TextLiveMessListResult.DataDTO> listResult) {
        LogUtils.e("---if333---"+mType);
        mList.addAll(0,listResult);
        TextLiveInteractionAdapter.this.notifyDataSetChanged();
    }

    /**
     * Inserting at index size() appends, so the new message becomes the last row.
     */
    public void insertDatas(TextLiveMessListResult.DataDTO listResult) {
        mList.add(mList.size(),listResult);
        LogUtils.e("---insertDatas----"+listResult.fromId+"--"+listResult.fromName);
        TextLiveInteractionAdapter.this.notifyDataSetChanged();
    }

    /**
     * List.remove(Object) removes only the first element equal to the argument and does nothing if
     * none matches.
     */
    public void removeData(TextLiveMessListResult.DataDTO listResult) {
        mList.remove(listResult);
        TextLiveInteractionAdapter.this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TextLiveLiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is 1 for other users' messages and 2 for the user's own (see getItemViewType),
        // giving a left or right layout in each family.
        if (mType ==1){
            if (viewType ==1){
                view = LayoutInflater.from(mContext).inflate(R.layout.item_text_live_interation_video, parent, false);
            }else {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_text_live_interation_right_video, parent, false);
            }
        }else {
            if (viewType ==1){
                view = LayoutInflater.from(mContext).inflate(R.layout.item_text_live_interation, parent, false);
            }else {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_text_live_interation_right, parent, false);
            }
        }
        return new TextLiveLiveHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextLiveLiveHolder holder, int position) {
        final TextLiveMessListResult.DataDTO dataDTO = mList.get(position);
        // A recycled holder may still carry the player from the message it showed before, so it is
        // freed before this message is bound.
        releasePlayer(holder);
        RequestOptions options = RequestOptions.circleCropTransform();
        //设置占位图
        Glide.with(mContext).load(dataDTO.fromAvatar).placeholder(R.drawable.ic_launcher_round).apply(options).into(holder.avatar);
        holder.tvName.setText(dataDTO.fromName);
        holder.tvTime.setText(dataDTO.msgDate);
        // Brackets become spaces and "]" splits the segments, so "[stock=A&600000,1001]" gives the
        // single segment " stock=A&600000,1001" (split drops the trailing empty part). Only the
        // image branch uses these segments.
        String cont = dataDTO.content.replace("[", " ");
        String[] contArray = cont.split("]");
        for (int i=0;i<contArray.length;i++)
        {
            LogUtils.e("TAG","---contArray---"+contArray[i]);
        }
        int msgType = dataDTO.msgType;
        // The listener is set again on every bind so that cancelling removes the message now
        // bound, not one the holder showed earlier.
        holder.btComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComplaintDialog dialog = new ComplaintDialog(mContext);
                dialog.setTitleText("选择投诉理由：");
                dialog.setType2Text("不感兴趣");
                dialog.setOnComplaintClickListener(new ComplaintDialog.OnComplaintClickListener() {
                    @Override
                    public void onCancel() {
                        removeData(dataDTO);
                    }
                });
                dialog.showAtAnchorView(view);
            }
        });
        //文本
        if (1 == msgType){
            holder.ivContent.setVisibility(View.GONE);
            String content = dataDTO.content;
            // Stock tag: the name lies between the first "=" and the first "&". The code is the 6
            // characters after "&", and one separator is skipped before the type. For example
            // "[stock=Name&600000,1001]" gives "Name", "600000" and "1001]". Without a "=" before
            // the "&" and 7 or more characters after it, the content is shown as plain text.
            int eq = content.indexOf("=");
            int amp = content.indexOf("&");
            if (content.contains("[") && eq >= 0 && eq < amp && content.length() >= amp + 8){
                LogUtils.e("------------222------------"+content);
                int start = content.indexOf("=");
                int end = content.indexOf("&");
                String name = content.substring(start+1,end);
                final String code = content.substring(end+1,end+7);
                final String stockType = content.substring(end+8);
                LogUtils.e("---onBindViewHolder1---name="+name);
                LogUtils.e("---onBindViewHolder1---code="+code);
                LogUtils.e("---onBindViewHolder1---type="+stockType);
                holder.tvContent.setText(name + " " + code);
                holder.tvContent.setTextColor(Color.parseColor("#1285F5"));
                holder.tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_stock_code",code.trim());
                        // The first four characters of the type are parsed, so "1001]" gives 1001.
                        // If the type has fewer than four characters or they are not digits, the
                        // tap throws.
                        bundle.putInt("bundle_stock_code_type",Integer.parseInt(stockType.substring(0,4)));
                        StartActivityUtil.startActivity(bundle, (Activity) mContext);
                    }
                });
            }else {
                // The holder may have shown a stock tag before, so its click handler and blue
                // colour are reset.
                holder.tvContent.setOnClickListener(null);
                holder.tvContent.setTextColor(Color.parseColor("#666666"));
                holder.tvContent.setText(dataDTO.content);
            }
            holder.ivContent.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.rlVoice.setVisibility(View.GONE);
        }
        //图片
        else if (2 == msgType){
            holder.tvContent.setVisibility(View.GONE);
            // Content must split on "&" into at least three parts. The first part, less its first
            // 5 characters, is the image URL that gets loaded. The other two parts are only
            // logged.
            String[] split = dataDTO.content.split("&");
            String stock = split[0].substring(5);
            String imgUrl = split[1].substring(6);
            String isVideo = split[2].substring(7);
            Glide.with(mContext).load(stock).into(holder.ivContent);
            LogUtils.e("---endsWith---"+stock);
            LogUtils.e("---endsWith---"+imgUrl);
            LogUtils.e("---endsWith---"+isVideo);
            LogUtils.e("---endsWith---"+dataDTO.content);
            holder.ivContent.setVisibility(View.VISIBLE);
            // The text line shows only when the content mentions "stock". Each segment containing
            // "stock" is parsed like the text branch's tag, so when there are several, the last
            // one sets the text and the click target.
            holder.tvContent.setVisibility(cont.contains("stock") ? View.VISIBLE : View.GONE);
            holder.rlVoice.setVisibility(View.GONE);
            if (cont.contains("stock")){
                for (int i=0;i<contArray.length;i++)
                {
                    String coupon = contArray[i];
                    if (coupon.contains("stock")){
                        int start = coupon.indexOf("=");
                        int end = coupon.indexOf("&");
                        String name = coupon.substring(start+1,end);
                        String code = coupon.substring(end+1,end+7);
                        final String stockType = coupon.substring(end+8);
                        LogUtils.e("---onBindViewHolder1---name="+name);
                        LogUtils.e("---onBindViewHolder1---code="+code);
                        LogUtils.e("---onBindViewHolder1---type="+stockType);
                        holder.tvContent.setText(name + " " + code);
                        holder.tvContent.setTextColor(Color.parseColor("#1285F5"));
                        holder.tvContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("bundle_stock_code",code.trim());
                                bundle.putInt("bundle_stock_code_type",Integer.parseInt(stockType.substring(0,4)));
                                StartActivityUtil.startActivity(bundle, (Activity) mContext);
                            }
                        });
                    }
                }
            }
        }
        //语音
        else if (3 == msgType){
            holder.ivContent.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            holder.rlVoice.setVisibility(View.VISIBLE);
            holder.tvContent.setTextColor(Color.parseColor("#666666"));
            // The URL is the content without its first 7 characters and its last one. For example,
            // a 20-character content gives the 12 characters from index 7 to index 18.
            String substring = dataDTO.content.substring(7);
            String videoUrl = substring.substring(0, substring.length() - 1);
            holder.tvContent.setText(videoUrl);
            LogUtils.e("--setText--"+videoUrl);

            // Keeping the player on the holder lets releasePlayer free it on the next bind or when
            // the row is recycled.
            MediaPlayer player = new MediaPlayer();
            holder.player = player;
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                player.setDataSource(videoUrl);
                player.prepareAsync();
                // The row gets its play/pause handler only once preparation finishes, so taps
                // while buffering do nothing.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // 音频需要缓冲 不能立即播放
                        holder.rlVoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mediaPlayer.isPlaying()) {
                                    //暂停播放
                                    mediaPlayer.pause();
                                } else {
                                    //开始播放
                                    mediaPlayer.start();
                                }
                            }
                        });
                        // getDuration is in milliseconds and the division truncates, so 5800 ms
                        // shows "5S".
                        holder.tvVoiceTime.setText(mediaPlayer.getDuration()/1000 +"S");
                    }
                });
            } catch (IOException e) {
                // On failure the unprepared player stays on the holder and is released on the next
                // bind or recycle.
                e.printStackTrace();
            }
        }else {
            holder.ivContent.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.rlVoice.setVisibility(View.GONE);
            holder.tvContent.setOnClickListener(null);
            holder.tvContent.setTextColor(Color.parseColor("#666666"));
            holder.tvContent.setText(dataDTO.content);
        }

        // A quoted earlier message is shown above the content only when referData is present.
        if (dataDTO.referData != null){
            holder.oldContent.setVisibility(View.VISIBLE);
            holder.oldContent.setText(dataDTO.referData.content);
        }else {
            holder.oldContent.setVisibility(View.GONE);
        }
    }
    @Override
    public void onViewRecycled(@NonNull TextLiveLiveHolder holder) {
        super.onViewRecycled(holder);
        // Frees the row's player once the row leaves the screen.
        releasePlayer(holder);
    }

    /**
     * A player still playing is released when it completes, so a rebind (every new message
     * rebinds the list) does not cut off a voice message being heard.
     */
    private void releasePlayer(TextLiveLiveHolder holder) {
        if (holder.player != null) {
            if (holder.player.isPlaying()) {
                holder.player.setOnCompletionListener(MediaPlayer::release);
            } else {
                holder.player.release();
            }
            // Clearing the field and the click handler stops this row from toggling the old player
            // again, whether it is already released or set to release on completion.
            holder.player = null;
            holder.rlVoice.setOnClickListener(null);
        }
    }
    // 重写getItemViewType方法
    @Override
    public int getItemViewType(int position) {
        // The id is read on every call, with -1 as the default when none is stored. With no stored
        // id, every message uses type 1 unless its fromId is -1.
        int userId = SpTools.getInt(BaseApplication.getAppContext(), "user_id", -1);
        // 当前用户自己发送的消息，加载一种布局
        if (userId == mList.get(position).fromId){
            return 2;
        }
        // 其他人发送的消息，加载另一种布局
        return 1;
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Every layout chosen in onCreateViewHolder is looked up with the same ids. player holds the
     * row's current voice player, or null.
     */
    class TextLiveLiveHolder extends RecyclerView.ViewHolder {
        ImageView btComplaint;
        ImageView avatar;
        TextView tvName;
        TextView tvTime;
        ImageView ivContent;
        TextView tvContent;
        TextView oldContent;
        RelativeLayout rlVoice;
        TextView tvVoiceTime;
        MediaPlayer player;

        public TextLiveLiveHolder(@NonNull View itemView) {
            super(itemView);
            btComplaint = itemView.findViewById(R.id.bt_complaint);
            avatar = itemView.findViewById(R.id.avatar);
            tvName = itemView.findViewById(R.id.name);
            tvTime = itemView.findViewById(R.id.time);
            ivContent = itemView.findViewById(R.id.content_iv);
            tvContent = itemView.findViewById(R.id.content);
            oldContent = itemView.findViewById(R.id.old_content);
            rlVoice = itemView.findViewById(R.id.rl_voice);
            tvVoiceTime = itemView.findViewById(R.id.voice_time);
        }
    }
}
