/*
 * Shows short coloured debug messages in a floating overlay window at the bottom of the screen
 * while the service runs. onCreate adds an empty vertical layout to the window manager and
 * registers a broadcast receiver for a message action and a stop action. addToastMessage inflates
 * one row per message, appends it to that layout and schedules a delayed handler message carrying
 * the row. onDestroy unregisters the receiver and removes the overlay. Only the first start
 * request keeps the service alive.
 */
package com.alvobex.colortailor.module.ga;

import android.content.Context;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvobex.colortailor.R;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.MessageHandler;
import unnamed.MessageViewClickListener;
import unnamed.ServiceLongClickListener;
import unnamed.StopReceiver;

/**
 * Service that owns the overlay window and the rows shown in it.
 */
public class GaEventMessageService extends Service {
    /**
     * Intent extra key for the message type; its values are the three SERVICE_TYPE_* constants
     * below.
     */
    public static String SERVICE_TYPE = "SERVICE_TYPE";
    public static String SERVICE_TYPE_SCREEN = "SCREEN";
    public static String SERVICE_TYPE_EVENT = "EVENT";
    public static String SERVICE_TYPE_DIMENTION = "DIMENTION";
    public static String SERVICE_MESSAGE = "SERVICE_MESSAGE";

    /**
     * Broadcast action names that the receiver listens for; both are added to one filter in
     * onCreate.
     */
    public static String FILTER_RECEIVER_MESSAGE = "FILTER_RECEIVER_MESSAGE";
    public static String FILTER_RECEIVER_GA_MESSAGE_STOP = "FILTER_RECEIVER_GA_MESSAGE_STOP";

    /**
     * Delay in milliseconds before the handler receives the message for a newly added row.
     */
    public int DEFAULT_SHOW_TIME = 2000;
    public int DELAY_SHOW_TIME = 2000;

    public WindowManager windowManager;
    public LinearLayout messageLayout;

    /**
     * Receives the delayed messages posted by addToastMessage, each carrying its row view in obj.
     */
    public Handler messageHandler = new MessageHandler(this);

    /**
     * Registered in onCreate for both broadcast actions and unregistered in onDestroy.
     */
    public BroadcastReceiver stopReceiver = new StopReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The overlay never takes focus and lets touches outside it reach the window below.
        int flag = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        int layoutParamsType;
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; TYPE_PHONE is
        // used before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParamsType = WindowManager.LayoutParams.TYPE_PHONE;
        }

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutParamsType,
                flag,
                PixelFormat.TRANSLUCENT
        );

        // Full width, wrap height and bottom gravity pin the message strip along the bottom edge.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Inflated without a parent because the window manager becomes its parent in addView.
        messageLayout = (LinearLayout) inflate.inflate(R.layout.ga_translucent_message, null);

        // addView throws BadTokenException when the overlay cannot be shown; the receiver is then
        // not registered either.
        try {
            windowManager.addView(messageLayout, params);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(FILTER_RECEIVER_MESSAGE);
            intentFilter.addAction(FILTER_RECEIVER_GA_MESSAGE_STOP);
            // On API 33 and later the receiver is registered as not exported, so only broadcasts
            // from this app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(stopReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            else registerReceiver(stopReceiver, intentFilter);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requires onCreate to have set messageLayout; after onDestroy it is null.
     */
    public void addToastMessage(String message, String type){
        LayoutInflater inflater = LayoutInflater.from(messageLayout.getContext());
        final View toastView = inflater.inflate(R.layout.ga_event_message, null);
        TextView tv_msg = toastView.findViewById(R.id.tv_message);
        tv_msg.setText(message);

        // Types other than the three known ones keep the background colour from the row layout.
        if (SERVICE_TYPE_SCREEN.equals(type)) {
            tv_msg.setBackgroundColor(Color.BLUE);
        } else if (SERVICE_TYPE_EVENT.equals(type)) {
            tv_msg.setBackgroundColor(Color.RED);
        } else if (SERVICE_TYPE_DIMENTION.equals(type)) {
            tv_msg.setBackgroundColor(Color.BLACK);
        }
        toastView.findViewById(R.id.btn_message_close).setOnClickListener(new MessageViewClickListener(this, toastView));
        toastView.findViewById(R.id.btn_message_close).setOnLongClickListener(new ServiceLongClickListener(this));
        // The tag and the message what both take the child count before the add; with two rows
        // already shown, the new row gets tag 2 and what 2.
        int count = messageLayout.getChildCount();
        toastView.setTag(count);
        messageLayout.addView(toastView);
        Message stopMessage = new Message();
        stopMessage.obj = toastView;
        stopMessage.what = count;
        // The row travels with the message so the handler can act on that exact view after 2000
        // ms.
        messageHandler.sendMessageDelayed(stopMessage, DEFAULT_SHOW_TIME);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("onStartCommand", "onStartCommand : " + flags +"   startId : " + startId);
        // The first start request (startId 1) proceeds normally; any later start stops the service
        // and returns 0.
        if(startId != 1) {
            stopSelf();
            return 0;
        } else {
            return super.onStartCommand(intent,flags, startId);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("onUnbind", "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.e("onRebind", "onRebind");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e("onTaskRemoved", "onTaskRemoved");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("onConfigurationChanged", "onConfigurationChanged");
    }

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
        Log.e("dump", "dump");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // IllegalArgumentException is what unregisterReceiver throws for a receiver that was
            // never registered, as after a failed addView in onCreate.
            unregisterReceiver(stopReceiver);
            if(windowManager != null) {
                if(messageLayout != null) {
                    windowManager.removeView(messageLayout);
                    // Fields are cleared so a later addToastMessage or repeated teardown cannot
                    // reuse a detached view.
                    messageLayout = null;
                }
                windowManager = null;
            }

        } catch (IllegalArgumentException ignored) {
        }


    }

}
