package com.rentetia.fortune.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * Notifications for push messages that need their own channel: the IM voice message ("imVoice")
 * rings with the IM voice sound (raw/im_voice, as PushHelper.SOUND_IM_VOICE_PATH names it).
 */
public class NotificationHelper {

    /**
     * Creates (once; Android keeps it afterwards) the channel named by the push action and returns
     * its id. Below Android 8.0 there are no channels and only the id is returned.
     */
    public static String getDefaultModeChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                channel.setSound(imVoiceSound(context), attributes);
                channel.enableVibration(true);
                manager.createNotificationChannel(channel);
            }
        }
        return channelId;
    }

    /**
     * The notification of a push message shown on the channel of its action, with the message's
     * title and text and the IM voice sound.
     */
    public static Notification getNotification(Context context, String action, UmengMessageHandler handler, UMessage msg) {
        String channelId = getDefaultModeChannel(context, action);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setSound(imVoiceSound(context))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        return builder.build();
    }

    private static Uri imVoiceSound(Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/raw/im_voice");
    }
}
