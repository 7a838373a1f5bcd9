/*
 * Stops the GA message service when its close button is long-pressed.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.module.ga.GaEventMessageService;

/**
 * 닫기 버튼을 길게 누르면 GA 메시지 서비스를 끝낸다.
 */
public class ServiceLongClickListener implements View.OnLongClickListener {
    public final GaEventMessageService service;

    public ServiceLongClickListener(GaEventMessageService service) {
        this.service = service;
    }

    @Override
    public boolean onLongClick(View v) {
        service.stopSelf();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
