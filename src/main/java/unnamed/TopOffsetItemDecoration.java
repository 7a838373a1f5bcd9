/*
 * Adds the same fixed top gap above every item in a RecyclerView.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TopOffsetItemDecoration extends RecyclerView.ItemDecoration{
    public final int topSpacing;

    public TopOffsetItemDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This is set after super so it replaces the zero top offset; left, right and bottom stay
        // as super left them. The value is applied as pixels.
        outRect.top = topSpacing;
    }
}
