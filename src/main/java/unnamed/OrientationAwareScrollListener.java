/*
 * Mirrors the RecyclerView's scroll state into the owning view's scrolling flag. The flag is true
 * for any state other than idle, meaning dragging or settling, and false once the list comes to
 * rest.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.ui.comp.OrientationAwareRecyclerView;

public class OrientationAwareScrollListener extends RecyclerView.OnScrollListener {

    public final OrientationAwareRecyclerView view;

    public OrientationAwareScrollListener(OrientationAwareRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        view.scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
    }
}
