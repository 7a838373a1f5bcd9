// Stand-in for the TMS push SDK (com.tms.sdk): no push server is reached. build(Context) keeps the
// settings; onMessageReceived(Bundle) takes a message as the SDK's push service would hand it over,
// shows the notification built from the NotificationConfig and passes the Bundle to the event listener.
package com.tms.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.BadgeConfig;
import com.tms.sdk.common.util.NotificationConfig;

public class TMS {
    public static final String CHANNEL_ID = "tms_push";

    private static TMS instance;

    public Context context;
    public final Builder settings;
    private int notificationCount = 0;

    private TMS(Context context, Builder settings) {
        this.context = context.getApplicationContext();
        this.settings = settings;
    }

    public static TMS getInstance(Context context) {
        if (instance == null) {
            instance = new TMS(context, new Builder());
        } else {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /** A push message arrives (the Bundle the SDK's push service receives). */
    public void onMessageReceived(Bundle message) {
        PushMsg push = new PushMsg(message);
        NotificationConfig config = settings.notificationConfig != null
                ? settings.notificationConfig : new NotificationConfig.Builder().create();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = config.getChannelName() == null || config.getChannelName().isEmpty() ? "Push" : config.getChannelName();
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, config.getImportance());
            channel.setDescription(config.getChannelDescription());
            channel.enableVibration(config.isVibrate());
            channel.setShowBadge(settings.badgeConfig == null || settings.badgeConfig.notificationBadgeEnabled);
            manager.createNotificationChannel(channel);
        }

        int id = config.isStackable() ? ++notificationCount : 0;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(push.notiTitle)
                .setContentText(push.notiMsg)
                .setAutoCancel(true)
                .setPriority(config.getPriority());
        if (config.getSmallIcon() != -1) builder.setSmallIcon(config.getSmallIcon());
        else builder.setSmallIcon(android.R.drawable.stat_notify_chat);
        if (config.isColorSet()) builder.setColor(config.getColor());
        if (config.isExpandable()) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(push.notiMsg));
            if (push.notiImg != null && !push.notiImg.isEmpty()) {
                Bundle extras = new Bundle();
                extras.putString("tms.notiImg", push.notiImg);
                extras.putString("tms.paddingType", ITMSConsts.IMAGE_PADDING_TYPE.values()[config.getPaddingType()].name());
                extras.putString("tms.ratioType", ITMSConsts.IMAGE_RATIO_TYPE.values()[config.getRatioType()].name());
                builder.addExtras(extras);
            }
        }
        if (config.getClickListenerAction() != null) {
            Intent click = new Intent(config.getClickListenerAction()).putExtras(message);
            if (config.getClickListenerReceiver() != null) click.setClass(context, config.getClickListenerReceiver());
            builder.setContentIntent(PendingIntent.getBroadcast(context, id, click,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        manager.notify(id, notification);

        if (config.getEventListenerAction() != null) {
            Intent event = new Intent(config.getEventListenerAction()).putExtras(message);
            if (config.getEventListenerReceiver() != null) event.setClass(context, config.getEventListenerReceiver());
            context.sendBroadcast(event);
        }
    }

    public static class Builder {
        public boolean debugEnabled;
        public String debugTag;
        public boolean privateEnabled;
        public String privateServerUrl;
        public String privateServerPort;
        public String firebaseSenderId;
        public String serverAppKey;
        public String serverUrl;
        public NotificationConfig notificationConfig;
        public BadgeConfig badgeConfig;

        public Builder setDebugEnabled(boolean debugEnabled) { this.debugEnabled = debugEnabled; return this; }
        public Builder setDebugTag(String debugTag) { this.debugTag = debugTag; return this; }
        public Builder setPrivateEnabled(boolean privateEnabled) { this.privateEnabled = privateEnabled; return this; }
        public Builder setPrivateServerUrl(String url, String port) { this.privateServerUrl = url; this.privateServerPort = port; return this; }
        public Builder setFirebaseSenderId(String firebaseSenderId) { this.firebaseSenderId = firebaseSenderId; return this; }
        public Builder setServerAppKey(String serverAppKey) { this.serverAppKey = serverAppKey; return this; }
        public Builder setServerUrl(String serverUrl) { this.serverUrl = serverUrl; return this; }
        public Builder setNotificationConfig(NotificationConfig notificationConfig) { this.notificationConfig = notificationConfig; return this; }
        public Builder setBadgeConfig(BadgeConfig badgeConfig) { this.badgeConfig = badgeConfig; return this; }

        public TMS build(Context context) {
            instance = new TMS(context, this);
            return instance;
        }
    }
}
