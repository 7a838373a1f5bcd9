/*
 * Runnable that opens the cast detail for the stored text through the fragment held by the script
 * interface, so the opening waits until the runnable is run.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.list.CastListFragment;

public class CastListRefreshRunnable implements Runnable {
    public final CastListFragment.CastJsInterface owner;
    public final String text;

    public CastListRefreshRunnable(CastListFragment.CastJsInterface owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        CastListFragment.openCastDetail(owner.fragment, text);
    }
}
