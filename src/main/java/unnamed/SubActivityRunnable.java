/*
 * Carries four strings from the event detail bridge. When run, it hands them to the bridge's
 * activity in the same order as a comment draft, then shows the comment menu.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.web.EventDetailSubActivity;

public class SubActivityRunnable implements Runnable {
    public final EventDetailSubActivity.JsBridge holder;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public SubActivityRunnable(EventDetailSubActivity.JsBridge bridge, String pn, String ii, String un, String ei) {
        this.holder = bridge;
        this.first = pn;
        this.second = ii;
        this.third = un;
        this.fourth = ei;
    }

    @Override
    public void run() {
        // The draft is set before showCommentMenu is called.
        this.holder.activity.setCommentDraft(this.first, this.second, this.third, this.fourth);
        this.holder.activity.showCommentMenu();
    }
}
