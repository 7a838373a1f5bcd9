/*
 * Adds spacing between the cells of a grid RecyclerView without padding its outer edges; other
 * layout managers get the default offsets.
 */
package com.alvobex.colortailor.ui.activity.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NoOutsideSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing = 0;

    private enum DisplayMode {
        HORIZONTAL, VERTICAL, GRID
    }

    public NoOutsideSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int itemPosition = parent.getChildAdapterPosition(view);

            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            final int totalSpanSize = manager.getSpanCount();
            final int columnIndex = itemPosition % totalSpanSize;
            final int half = spacing / 2;

            // Each cell gives up scale*(span-1) pixels in total, so all columns keep the same
            // width; with spacing 30 and 3 spans, scale is 10 and columns 0, 1, 2 get left/right
            // of 0/20, 10/10, 20/0, which makes each gap 30.
            int scale = spacing / totalSpanSize;
            if (itemPosition >= totalSpanSize) {
                outRect.top = half;
            }

            // 첫 번째 열은 left 값이 0, 2~N 번째 열부터 left 값이 주어짐
            outRect.left = scale * columnIndex;
            outRect.right = scale * (totalSpanSize - 1 - columnIndex);

            int rowCnt = itemPosition / totalSpanSize;
            // Index of the last row: 7 items in 3 spans give (7-1)/3 = 2, so only item 6 gets no
            // bottom offset.
            int totalRowCnt = (state.getItemCount() - 1) / totalSpanSize;

            if (rowCnt != totalRowCnt) {
                outRect.bottom = half;
            }

        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
