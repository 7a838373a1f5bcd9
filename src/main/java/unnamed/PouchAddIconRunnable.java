/*
 * Runnable that, if the holder still has a view, sets that view's ivPouchAdd image to the checked
 * pouch drawable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.alvobex.colortailor.R;

/**
 * Switches the pouch add icon to the checked state.
 */
public class PouchAddIconRunnable implements Runnable {

    public final PouchViewHolder holder;

    public PouchAddIconRunnable(PouchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // holder.view is read when the runnable runs, not when it is built; a null view means
        // nothing changes.
        if (this.holder.view != null) {
            View view = this.holder.view;
            ((ImageView) view.findViewById(R.id.ivPouchAdd)).setImageResource(R.drawable.ic_pouch_check);
        }
    }
}
