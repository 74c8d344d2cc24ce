/*
 * Binds the messages of a live chat list to rows, picking one of four row layouts by the adapter's
 * mode and by whether the message is the user's own. The adapter registers four providers. Each
 * pairs a view type number with a layout, and getItemType returns one of those numbers for each
 * message. All four providers share one bind routine in BaseItem.convert. That routine fills in
 * the avatar, name and time, then shows text, an image, a voice clip or a stock tag according to
 * msgType, and finally any quoted message. Clicks on the complaint button and on the content text
 * are handled once in init for all rows.
 */
package com.rentetia.fortune.adapter

import android.app.Activity
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.marketmain.dialog.ComplaintDialog
import com.rentetia.fortune.util.StartActivityUtil
import com.rentetia.fortune.R
import com.rentetia.lib.bean.TextLiveMessListResult
import com.rentetia.lib.util.LogUtils
import java.io.IOException

/**
 * mType selects the layout family and text colours: 1 uses the video layouts and video colour, any
 * other value uses the plain layouts, and 1 or 3 also enables the VIP badge logic.
 */
class TextLiveInteractionAdapterNew(val mType: Int) : BaseProviderMultiAdapter<TextLiveMessListResult.DataDTO>() {

    /**
     * Item0 to Item3 differ only in the view type number and layout they return; each number must
     * match a value that getItemType can return, or that type's rows have no provider to draw
     * them.
     */
    class Item0 (mType: Int) : BaseItem(mType) {
        override val itemViewType: Int get() {
            return 0
        }
        override val layoutId: Int get() {
            return R.layout.item_text_live_interation_right_video
        }
    }
    class Item1 (mType: Int) : BaseItem(mType) {
        override val itemViewType: Int get() {
            return 1
        }
        override val layoutId: Int get() {
            return R.layout.item_text_live_interation_video
        }
    }
    class Item2 (mType: Int) : BaseItem(mType) {
        override val itemViewType: Int get() {
            return 2
        }
        override val layoutId: Int get() {
            return R.layout.item_text_live_interation_right
        }
    }
    class Item3(mType: Int) : BaseItem(mType) {
        override val itemViewType: Int get() {
            return 3
        }
        override val layoutId: Int get() {
            return R.layout.item_text_live_interation
        }
    }

    /**
     * BaseItem holds the shared bind logic, so a change here affects all four row layouts, and
     * every layout must contain each view id looked up below.
     */
    abstract class BaseItem(val mType: Int) : BaseItemProvider<TextLiveMessListResult.DataDTO>() {

        /**
         * Views are recycled, so every branch sets the visibility of content, content_iv and
         * rl_voice itself rather than relying on defaults from the layout.
         */
        override fun convert(helper: BaseViewHolder, dataDTO: TextLiveMessListResult.DataDTO) {
            val options = RequestOptions
                .circleCropTransform()
            // The avatar is cropped to a circle and shows the launcher icon until the image has
            // loaded.
            Glide.with(context)
                //加载的内容
                .load(dataDTO.fromAvatar)
                //占位图
                .placeholder(R.drawable.ic_launcher_round)
                .apply(options)
                .into(helper.getView<View>(R.id.avatar) as ImageView)
            helper.setText(R.id.name,dataDTO.fromName)
            helper.setText(R.id.time,dataDTO.msgDate)
            //1 表示股票、2 图片消息3.语音
            val msgType = dataDTO.msgType
            val content_iv = helper.getView<ImageView>(R.id.content_iv)
            val content = helper.getView<TextView>(R.id.content)//显示消息文本
            val rl_voice = helper.getView<RelativeLayout>(R.id.rl_voice)
            // A player still playing is released when it completes: every new message rebinds the rows.
            (rl_voice.tag as? MediaPlayer)?.let { if (it.isPlaying) it.setOnCompletionListener(MediaPlayer::release) else it.release() }
            // Clearing the tag and the click listener keeps a row that is reused for a non-voice
            // message from holding or toggling the previous message's player.
            rl_voice.tag = null
            rl_voice.setOnClickListener(null)
            // The badge and label show only when sendType is exactly 2; a null sendType hides them
            // like any other value.
            if (mType == 1 || mType == 3 ) {
                //头像显示,标签显示
                if (dataDTO.sendType ==null || dataDTO.sendType!=2){
                    helper.setGone(R.id.vip_logo,true)
                    helper.setGone(R.id.tv_label,true)
                }else{
                    helper.setGone(R.id.vip_logo, false)
                    helper.setGone(R.id.tv_label, false)
                }
            }
            // msgType 1 is a stock message, 2 an image, 3 a voice clip, and null or any other
            // value is shown as plain text.
            if (msgType == null || msgType !=1){
                if (msgType != null && msgType ==2){
                    content.visibility = View.GONE
                    val s = dataDTO.content
                    // Image content is split on "&" into parts with fixed-length prefixes dropped
                    // (5, 6 and 7 characters); only the first part, the URL, is loaded, and the
                    // optional second and third parts are only logged, defaulting to "" when
                    // absent.
                    val split: Array<String> =  s.split("&".toRegex()).toTypedArray()
                    val urlStr = split[0].drop(5)
                    val localFilePath = split.getOrNull(1)?.drop(6) ?: ""
                    val imageSize = split.getOrNull(2)?.drop(7) ?: ""
                    Glide.with(context) //1.图片加载组件
                        .load(urlStr) //2.图片加载地址
                        .into(content_iv)
                    LogUtils.e("---endsWith---" + urlStr)
                    LogUtils.e("---endsWith---" + localFilePath)
                    LogUtils.e("---endsWith---" + imageSize)
                    LogUtils.e("---endsWith---" + dataDTO.content)
                    content_iv.visibility = View.VISIBLE
                    content.visibility = View.GONE
                    rl_voice.visibility = View.GONE
                    // The image content is also scanned for bracketed stock tags: "[" becomes a
                    // space and the text is split on "]", so each piece holds at most one tag; a
                    // found tag makes the text visible in stock colour next to the image, and a
                    // later tag overwrites an earlier one.
                    val replace = dataDTO.content.replace("[", " ")
                    val s1 = replace.split("]".toRegex()).toTypedArray()
                    if (replace.contains("stock")){
                        for (s2 in s1) {
                            if (s2.contains("stock")){
                                val indexOf5 = s2.indexOf("=")
                                val indexOf6 = s2.indexOf("&")
                                // Skips a piece where "&" does not come after "=" or too few
                                // characters follow "&" to hold a 6-character code, a separator
                                // and a type, which prevents substring from throwing.
                                if (indexOf6 <= indexOf5 || s2.length < indexOf6 + 8) {
                                    continue
                                }
                                // Example: for the piece " stock=AB&123456 0001", "=" is at 6 and
                                // "&" at 9, so name is "AB", code is "123456" (indices 10 to 15),
                                // the character at 16 is skipped and type is "0001".
                                val name = s2.substring(indexOf5 + 1, indexOf6)
                                val code = s2.substring(indexOf6 + 1, indexOf6 + 7)
                                val type = s2.substring(indexOf6 + 8)
                                LogUtils.e("---onBindViewHolder1---name=$name")
                                LogUtils.e("---onBindViewHolder1---code=$code")
                                LogUtils.e("---onBindViewHolder1---type=$type")
                                content.text = "$name $code"
                                content.visibility = View.VISIBLE
                                content.setTextColor(ContextCompat.getColor(context, R.color.text_live_color_txt_stock))
                            }
                        }
                    }
                }else if (msgType != null && msgType ==3){
                    content_iv.visibility = View.GONE
                    content.visibility = View.GONE
                    rl_voice.visibility = View.VISIBLE
                    // The colour is set even though the text stays hidden for voice rows.
                    if (mType == 1) {
                        content.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.video_live_color_txt_all_33_b2
                            )
                        )
                    } else {
                        content.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_live_color_txt_all_33_b2
                            )
                        )
                    }
                    val content1 = dataDTO.content
                    // Voice content has its first 7 characters and its last character stripped,
                    // and the rest is used as the audio source.
                    val s = content1.drop(7).dropLast(1)
                    content.text = s
                    //创建MediaPlayer对象
                    val mp = MediaPlayer()
                    // The player is stored on the row's tag so the next bind of this row can find
                    // it and release it.
                    rl_voice.tag = mp
                    //音频的类型 (流的形式（边缓存边播放）)
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    // Only IOException and IllegalArgumentException from setDataSource are caught;
                    // in those cases the clip shows no duration and gets no click handler.
                    try {
                        //设置音乐文件到MediaPlayer对象中
                        mp.setDataSource(s)
                        //让MediaPlayer对象准备
                        mp.prepareAsync()
                        //设置监听，查看是否准备完毕
                        mp.setOnPreparedListener {
                            // The clip can only be toggled once preparation has finished, because
                            // the click handler is attached inside the prepared callback.
                            rl_voice.setOnClickListener {
                                if (mp.isPlaying) mp.pause() else mp.start()
                            }
                            // The duration in milliseconds is divided as whole numbers, so 12500
                            // ms shows as "12S" and a clip under one second shows "0S".
                            val text = (mp.duration / 1000).toString() + "S"
                            helper.setText(R.id.voice_time,text)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }else{
                    // Plain text takes the mode's normal colour and hides the image and voice
                    // views.
                    if (mType == 1) {
                        content.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.video_live_color_txt_all_33_b2
                            )
                        )
                    } else {
                        content.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_live_color_txt_all_33_b2
                            )
                        )
                    }
                    content_iv.visibility = View.GONE
                    content.visibility = View.VISIBLE
                    rl_voice.visibility = View.GONE
                    content.text = dataDTO.content
                }
            }else{//股票
                // Stock messages always end with the text visible and the image and voice hidden;
                // the visibility lines after the branches repeat this for both paths.
                content_iv.visibility = View.GONE
                if (dataDTO.content.contains("[")){
                    LogUtils.e("------------222------------"+dataDTO.content)
                    try {
                        // Example: "[AB&123456 0001" gives name "AB" between "[" and the first
                        // "&", code "123456", and type "0001" from two places past the code's
                        // start offset plus 6.
                        val indexOf5 = dataDTO.content.indexOf("[")
                        val indexOf6 = dataDTO.content.indexOf("&")
                        val name = dataDTO.content.substring(indexOf5 + 1, indexOf6)
                        val code = dataDTO.content.substring(indexOf6 + 1, indexOf6 + 7)
                        val type = dataDTO.content.substring(indexOf6 + 8)
                        LogUtils.e("---onBindViewHolder1---name=$name")
                        LogUtils.e("---onBindViewHolder1---code=$code")
                        LogUtils.e("---onBindViewHolder1---type=$type")
                        content.text = "$name $code"
                        content.setTextColor(ContextCompat.getColor(context, R.color.text_live_color_txt_stock))
                    }catch (e: Exception){
                        if (mType == 1) {
                            content.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.video_live_color_txt_all_33_b2
                                )
                            )
                        } else {
                            content.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_live_color_txt_all_33_b2
                                )
                            )
                        }
                        content.text = dataDTO.content
                    }
                }else{
                    if (mType == 1) {
                        content.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.video_live_color_txt_all_33_b2
                            )
                        )
                    } else {
                        content.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_live_color_txt_all_33_b2
                            )
                        )
                    }
                    content.text = dataDTO.content
                }
                content_iv.visibility = View.GONE
                content.visibility = View.VISIBLE
                rl_voice.visibility = View.GONE
            }

            val old_content = helper.getView<TextView>(R.id.old_content)


            // A quoted message is shown above the content as "fromName：content" and hidden when
            // referData is null.
            if (dataDTO.referData != null) {
                old_content.visibility = View.VISIBLE
                val referDataDTO = dataDTO.referData
                old_content.text = referDataDTO.fromName + "：" + referDataDTO.content
            }else{
                old_content.visibility = View.GONE
            }

        }
    }

    /**
     * Providers are registered in view type order 0 to 3, matching the numbers that getItemType
     * returns.
     */
    init {
        addItemProvider(Item0(mType))
        addItemProvider(Item1(mType))
        addItemProvider(Item2(mType))
        addItemProvider(Item3(mType))

        // Only these two child views report clicks; both are handled by the single listener below.
        addChildClickViewIds(R.id.bt_complaint,R.id.content)
        setOnItemChildClickListener { adapter, view, position ->
            val item = getItem(position)
            // The item is fetched when the click happens, so the dialog's callback keeps a
            // reference to that object even if positions shift before it fires.
            when(view.id){
                R.id.bt_complaint->{
                    //选择投诉理由
                    val complainDialog = ComplaintDialog(context)
                    complainDialog.setTitleText("选择投诉理由：")
                    complainDialog.setType2Text("不感兴趣")
                    complainDialog.setType4Text("举报该内容")
                    // When the dialog reports onCancel, the message is removed from the adapter's
                    // list, which takes the row off screen.
                    complainDialog.setOnComplaintClickListener(object : ComplaintDialog.OnComplaintClickListener{
                        override fun onCancel() {
                            remove(item)
                        }
                    })
                    complainDialog.showAtAnchorView(view)
                }
                // Only stock messages containing "[" react to a content click, and they use the
                // same name, code and type parsing as the bind step.
                R.id.content->{
                    if (item.msgType !=null && item.msgType ==1){
                        if (item.content.contains("[")) {
                            try {
                                val indexOf5 = item.content.indexOf("[")
                                val indexOf6 = item.content.indexOf("&")
                                val name = item.content.substring(indexOf5 + 1, indexOf6)
                                val code = item.content.substring(indexOf6 + 1, indexOf6 + 7)
                                val type = item.content.substring(indexOf6 + 8)
                                val bundle: Bundle = Bundle()
                                bundle.putString("bundle_stock_code", code.trim())
                                // Only the first four characters of type are read as an integer,
                                // so "0001" gives 1; a shorter or non-numeric type throws, and the
                                // empty catch means the click silently does nothing.
                                bundle.putInt("bundle_stock_code_type", type.substring(0,4).toInt())
                                // The adapter's context is cast to Activity, so a click only opens
                                // the stock screen when the adapter was created with an Activity
                                // context; otherwise the cast throws and the empty catch swallows
                                // it.
                                StartActivityUtil.startActivity(bundle, context as Activity?)
                            }catch (e: Exception){

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * In mode 1, the user's own messages get type 0 and others get type 1; in any other mode, own
     * messages get type 2 and others get type 3. A different mode can therefore change the layout
     * of every row.
     */
    override fun getItemType(data: List<TextLiveMessListResult.DataDTO>, position: Int): Int {
        if (mType ==1){
            return if (!data[position].isMe) 1 else 0
        }else{
            return if (data[position].isMe) 2 else 3
        }
    }
}
