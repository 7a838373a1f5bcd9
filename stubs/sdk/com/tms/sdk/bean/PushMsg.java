// Stand-in for the TMS push SDK (com.tms.sdk): a push message read from its Bundle.
package com.tms.sdk.bean;

import android.os.Bundle;

public class PushMsg {
    public static final String KEY_MSG_ID = "msgId";
    public static final String KEY_NOTI_TITLE = "notiTitle";
    public static final String KEY_NOTI_MSG = "notiMsg";
    public static final String KEY_NOTI_IMG = "notiImg";
    public static final String KEY_DATA = "data";

    public String msgId;
    public String notiTitle;
    public String notiMsg;
    public String notiImg;
    public String data;

    public PushMsg(Bundle extras) {
        if (extras == null) extras = new Bundle();
        msgId = extras.getString(KEY_MSG_ID);
        notiTitle = extras.getString(KEY_NOTI_TITLE);
        notiMsg = extras.getString(KEY_NOTI_MSG);
        notiImg = extras.getString(KEY_NOTI_IMG);
        data = extras.getString(KEY_DATA);
    }
}
