/*
 * Click handler that dismisses a message view shown by the message service. When the view carries
 * a tag, it cancels the handler messages keyed by that tag and removes the view from the message
 * layout. Profiling start and end events wrap the whole handling.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.alvobex.colortailor.module.ga.GaEventMessageService;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MessageViewClickListener implements View.OnClickListener {
    public final View view;
    public final GaEventMessageService service;

    public MessageViewClickListener(GaEventMessageService service, View view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/module/ga/GaEventMessageService$1", "onClick");

        // The tag must be an integer in string form; a non-numeric tag makes parseInt throw a
        // NumberFormatException before the view is removed.
        if (view.getTag() != null) {
            Handler handler = service.messageHandler;
            // Cancels pending messages whose what equals the tag, so no queued work for this view
            // runs after it is gone.
            handler.removeMessages(Integer.parseInt(view.getTag().toString()));

            service.messageLayout.removeView(view);
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/module/ga/GaEventMessageService$1", "onClick");
    }
}
