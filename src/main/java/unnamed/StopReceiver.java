/*
 * Broadcast receiver that lets intents drive the GA event message service. One action queues a
 * toast message built from the message and type extras, and another action stops the service.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvobex.colortailor.module.ga.GaEventMessageService;

/**
 * GA 메시지 표시(FILTER_RECEIVER_MESSAGE)와 서비스 종료(FILTER_RECEIVER_GA_MESSAGE_STOP)를 받는다.
 */
public class StopReceiver extends BroadcastReceiver {
    public final GaEventMessageService service;

    public StopReceiver(GaEventMessageService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is matched by calling equals on each constant, so a null action or any other
        // action matches neither branch and is ignored.
        if (GaEventMessageService.FILTER_RECEIVER_MESSAGE.equals(intent.getAction())) {
            service.addToastMessage(intent.getStringExtra(GaEventMessageService.SERVICE_MESSAGE),
                    intent.getStringExtra(GaEventMessageService.SERVICE_TYPE));
        } else if (GaEventMessageService.FILTER_RECEIVER_GA_MESSAGE_STOP.equals(intent.getAction())) {
            service.stopSelf();
        }
    }
}
