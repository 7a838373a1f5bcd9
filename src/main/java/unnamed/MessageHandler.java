/*
 * Main-looper handler for GaEventMessageService that removes a message view from the service's
 * overlay layout when a message carrying that view arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alvobex.colortailor.module.ga.GaEventMessageService;

/**
 * 표시 시간이 지난 GA 메시지 뷰(msg.obj)를 오버레이에서 지운다.
 */
public class MessageHandler extends Handler {
    public final GaEventMessageService service;

    public MessageHandler(GaEventMessageService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages whose obj is not a View, and messages that arrive while the layout is null, are
        // ignored.
        if (service.messageLayout != null && msg.obj instanceof View) {
            service.messageLayout.removeView((View) msg.obj);
        }
    }
}
