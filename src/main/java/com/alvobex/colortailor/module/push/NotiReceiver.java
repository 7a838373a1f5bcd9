/*
 * Handles a tap on a push notification. After the SDK base class runs, it parses the push payload
 * as JSON and takes the app link stored under key "l". It then reports the message as read and
 * opens PushLinkSchemeActivity with that link in the "push_link" extra. If the payload fails to
 * parse, the link stays empty and the activity still starts.
 */
package com.alvobex.colortailor.module.push;

import android.content.Context;
import android.content.Intent;

import com.alvobex.colortailor.ui.activity.PushLinkSchemeActivity;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.push.NotificationReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkLog;

public class NotiReceiver extends NotificationReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        NetworkLog.e("TMS-PUSH", "onReceive : NotiReceiver");
        PushMsg push = new PushMsg(intent.getExtras());

        // Starts empty so the activity still gets a non-null extra when the payload has no "l" key
        // or cannot be parsed.
        String dataStr = "";
        try {
            JSONObject data = new JSONObject(push.data);
            // app link sent with the push
            if(data.has("l")) {
                dataStr = data.getString("l");
                NetworkLog.e("TMS-PUSH", "(Noti) AppLink : " + dataStr);
            }

            // add read info
            JSONArray readarr = new JSONArray();
            // This is reached only after push.data parses, so a JSONException skips both the link
            // and the read report.
            readarr.put(TMSUtil.getReadParam(push.msgId));

            new ReadMsg(context).request(readarr, null);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent linkIntent = new Intent(context, PushLinkSchemeActivity.class);


        // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP with
        // SINGLE_TOP reuses an existing PushLinkSchemeActivity at the top instead of stacking a
        // second one.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        linkIntent.addFlags(flags);

        linkIntent.putExtra("push_link", dataStr);
        context.startActivity(linkIntent);

    }

}
