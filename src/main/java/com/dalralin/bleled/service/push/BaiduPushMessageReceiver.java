/*
 * Handles callbacks from the push SDK, and every callback logs a summary and overwrites the static
 * logStringCache through updateContent. onBind stores the channelId as the push token in
 * preferences and then announces it with a local BROADCAST_EVENT_SET_PUSH_TOKEN broadcast.
 * Pass-through messages are parsed from full JSON and may be shown as a local notification,
 * depending on the stored user and chat-room state. PushActivity is then started with INTENT_TYPE
 * false, which rebroadcasts the message in-app. Arrived notifications take that same PushActivity
 * route without a local notification, while clicked notifications start PushActivity with
 * INTENT_TYPE true.
 */
package com.dalralin.bleled.service.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.google.gson.Gson;
import com.dalralin.bleled.R;
import com.dalralin.bleled.data.DataRepository;
import com.dalralin.bleled.data.local.IPrefDataSource;
import com.dalralin.bleled.data.model.ModelUserDetail;
import com.dalralin.bleled.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BaiduPushMessageReceiver extends PushMessageReceiver {
    public static final String TAG = BaiduPushMessageReceiver.class.getSimpleName();
    /**
     * Holds only the most recent timestamped callback summary; updateContent replaces it on every
     * callback rather than appending, so earlier entries are lost.
     */
    public static String logStringCache = "";
    /**
     * Points at the receiver that last received onBind and is cleared by onUnbind; both happen
     * whatever the errorCode is.
     */
    public static BaiduPushMessageReceiver instance = null;

    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        instance = this;

        if (errorCode == 0) {
            Log.d(TAG, "绑定成功");
        }
        updateContent(context, responseString);
        // The token is written to preferences before the broadcast is sent, so a receiver reading
        // the preference on this broadcast sees the new channelId; the write happens even when
        // errorCode is nonzero.
        Intent intent = new Intent("BROADCAST_EVENT_SET_PUSH_TOKEN");
        DataRepository.provideDataRepository(context).getPrefDataSource().setPushToken(channelId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息 onMessage=\"" + message + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);
        if (!TextUtils.isEmpty(message)) {
            // Passing null as the third argument selects the pass-through branch, which expects
            // the whole message to be JSON holding description and custom_content.
            processPushContent(context, message, null);
        }
        updateContent(context, messageString);
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.d(TAG, notifyString);

        if (!TextUtils.isEmpty(customContentString)) {
            // description travels in the pushType parameter, and processPushContent only tests it
            // for null, so a null description would send the custom content down the pass-through
            // parse and notification path instead.
            processPushContent(context, customContentString, description);
        }

        updateContent(context, notifyString);
    }

    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 onNotificationClicked title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.d(TAG, notifyString);
        if (!TextUtils.isEmpty(customContentString)) {
            // Here push_type is read from the top level of customContentString, so getIntData
            // later looks keys up at the top level.
            PushMessage msg = new PushMessage(description, customContentString);
            Intent intent = new Intent();
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; INTENT_TYPE true
            // makes PushActivity open or reuse MainActivity instead of broadcasting.
            intent.setClass(context.getApplicationContext(), PushActivity.class);
            intent.putExtra("INTENT_PUSH_MSG", msg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("INTENT_TYPE", true);
            context.getApplicationContext().startActivity(intent);
        }
        updateContent(context, notifyString);
    }

    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        updateContent(context, responseString);
    }

    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " successTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        updateContent(context, responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode
                + " tags=" + tags;
        Log.d(TAG, responseString);
        updateContent(context, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
        instance = null;
        if (errorCode == 0) {
            Log.d(TAG, "解绑成功");
        }
        updateContent(context, responseString);
    }

    /**
     * Prefixes the local time and stores the result, e.g. "onUnbind errorCode=0 requestId = r1" at
     * 14:05:09 becomes "14-05-09: onUnbind errorCode=0 requestId = r1"; the log call itself writes
     * only a fixed marker.
     */
    private void updateContent(Context context, String content) {
        Log.d(TAG, "updateContent");
        SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
        String time = sdf.format(new Date());
        content = time + ": " + content;
        logStringCache = content;
    }

    /**
     * The third parameter carries the notification description; null means the text is a
     * pass-through message with the description inside it.
     */
    private void processPushContent(final Context context, final String text, String pushType) {
        // 解析报文判断是透传还是通知
        PushMessage msg = null;
        if (pushType == null) {
            // 透传
            msg = new PushMessage(text);

            showNotification(context, msg);
        } else {
            // 通知
            msg = new PushMessage(pushType, text);
        }

        sendBroadcast(context, msg);
    }

    /**
     * Starts PushActivity with INTENT_TYPE false rather than broadcasting itself; PushActivity
     * then sends BROADCAST_RECV_PUSHMSG locally and finishes.
     */
    private void sendBroadcast(final Context context, PushMessage msg) {
        Intent intent = new Intent();
        intent.setClass(context.getApplicationContext(), PushActivity.class);
        intent.putExtra("INTENT_PUSH_MSG", msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_TYPE", false);
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * With a stored user, chat types need alarm_chat_yn "y" and every type needs alarm_other_yn
     * "y", so a chat_text push with alarm_chat_yn "y" and alarm_other_yn "n" is dropped. With no
     * stored user, both checks are skipped. Chat types are also dropped while a chat room is open.
     */
    private void showNotification(final Context context, PushMessage msg) {
        // toEnum returns none for a null or unknown type, and none is not a chat type, so such
        // messages pass the chat checks.
        PushMessage.EPushType dataType = PushMessage.EPushType.toEnum(msg.getType());
        IPrefDataSource dataSource = DataRepository.provideDataRepository(context).getPrefDataSource();

        if (dataSource.getUser() != null) {
            final ModelUserDetail user = dataSource.getUser();
            Log.d(TAG, "user = "+new Gson().toJson(user));
            if (dataType.isChatType()) {
                // 1. 채팅 type push 인 경우
                if (!user.user_info.alarm_chat_yn.equals("y")) {
                    return;
                }
            }
            if (!user.user_info.alarm_other_yn.equals("y")) {
                return;
            }
        }

        Log.d(TAG, "chatopen = "+dataSource.isOpenedChatRoom());
        Log.d(TAG, "chattype = "+dataType.isChatType());
        if (dataType.isChatType()) {
            if (dataSource.isOpenedChatRoom()) {
                return;
            }
        }

        // The title is always the app name; the body is the parsed description, which stays null
        // if the JSON lacked it.
        final String title = msg.getDisplayTitle(context);
        final String body = msg.getDisplayMsg(context);
        Intent intent = new Intent(context, PushActivity.class);
        intent.putExtra("INTENT_PUSH_MSG", msg);
        intent.putExtra("INTENT_TYPE", true);

        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent
        // whose extras are replaced by the newest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setLights(173, 500, 2000)
                .setContentIntent(pendingIntent);
        boolean vibrateEnable = dataSource.isVibrateEnable();

        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Oreo and later the channel, not the builder, decides sound and vibration, and
        // recreating an existing channel id leaves its earlier sound and vibration settings
        // unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //Oreo 버전 이상에서는 Notification Channel 설정필요
            String channelIdAll = "shequ_notification_all";
            String channelIdSound = "shequ_notification_sound";
            String channelIdVibrate = "shequ_notification_vibrate";
            String channelIdNone = "shequ_notification_none";
            // channelAll keeps the default sound and vibrates, channelSound has sound without
            // vibration, channelVibrate vibrates silently, and channelNone has neither.
            NotificationChannel channelAll = new NotificationChannel(channelIdAll, channelIdAll, NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel channelSound = new NotificationChannel(channelIdSound, channelIdSound, NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel channelVibrate = new NotificationChannel(channelIdVibrate, channelIdVibrate, NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel channelNone = new NotificationChannel(channelIdNone, channelIdNone, NotificationManager.IMPORTANCE_HIGH);

            channelAll.enableVibration(true);
            channelSound.enableVibration(false);
            channelVibrate.setSound(null, null);
            channelVibrate.enableVibration(true);
            channelNone.setSound(null, null);
            channelNone.enableVibration(false);

            notificationManager.createNotificationChannel(channelAll);
            notificationManager.createNotificationChannel(channelSound);
            notificationManager.createNotificationChannel(channelVibrate);
            notificationManager.createNotificationChannel(channelNone);

            if (vibrateEnable) {
                notificationBuilder.setChannelId(channelIdAll);
            } else {
                notificationBuilder.setChannelId(channelIdSound);
            }
        } else {
            //OREO 버전 이하에서는 각각의 채널설정이 있음
            if (vibrateEnable) {
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                notificationBuilder.setSound(defaultSoundUri);
                CommonUtil.vibrate(context, 500L);
            } else {
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND);
                notificationBuilder.setSound(defaultSoundUri);
            }
        }


        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running while the notification is posted, and
        // because it is acquired with a 5000 ms timeout it releases itself without an explicit
        // release call.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        wakeLock.acquire(5000);
        // The fixed id 0 makes each new notification replace the one already shown instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
