/*
 * Runnable that hands a title, url and type captured from the web bridge to the event detail
 * activity's fillReply when it runs.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * EventDetailActivity — runs fillReplyStatic with the given title, url and type.
 */
public class EventDetailShowRunnable implements Runnable {

    /**
     * The bridge is kept only to reach its activity when run() is called, on whichever thread
     * executes this runnable.
     */
    public final EventDetailActivity.WebBridge outer;
    public final String title;
    public final String url;
    public final String type;

    public EventDetailShowRunnable(EventDetailActivity.WebBridge outer, String title, String url, String type) {
        this.outer = outer;
        this.title = title;
        this.url = url;
        this.type = type;
    }

    @Override
    public void run() {
        outer.activity.fillReply(title, url, type);
    }
}
