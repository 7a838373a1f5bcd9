/*
 * Carries a string together with the JavaScript interface it arrived through, so handleUrl can be
 * queued as a Runnable and run later against the owner's fragment.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.CastListFragment;

public class CastListRunnable implements Runnable {

        public final String text;
        public final CastListFragment.CastJsInterface owner;

        public CastListRunnable(CastListFragment.CastJsInterface owner, String text) {
            this.owner = owner;
            this.text = text;
        }

        @Override
        public void run() {
            CastListFragment.handleUrl(this.owner.fragment, this.text);
        }
    }
