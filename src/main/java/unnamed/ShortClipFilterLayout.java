/*
 * Horizontal filter strip built on a RecyclerView. init must run first: it inflates the layout,
 * pins this view to its parent, finds the RecyclerView, creates the click listener, and then wires
 * the adapter, layout manager and item decoration. selectedPosition is shared state:
 * setItemSelectedAt writes it, and FilterItemDecoration reads it on every layout pass to mark the
 * matching item. addFilterButton appends items to the adapter that init creates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.R;

public class ShortClipFilterLayout extends ConstraintLayout {
    /**
     * Null until setOnItemClickListener is called.
     */
    public OnFilterItemClickListener onItemClickListener = null;
    public Context context = null;
    public RecyclerView recyclerView = null;
    public View.OnClickListener itemClickListener = null;
    public ShortClipFilterAdapter adapter = null;
    /**
     * Adapter position of the selected item. It starts at 0, so the first filter is marked
     * selected.
     */
    public int selectedPosition = 0;

    public interface OnFilterItemClickListener {
        void onClick(int position);
    }

    private class FilterItemDecoration extends RecyclerView.ItemDecoration {
        public final int outerSpacing = TimeFormatUtils.dpToPx(7);
        public final int topSpacing = TimeFormatUtils.dpToPx(10);
        public final int itemLeftSpacing = TimeFormatUtils.dpToPx(5);
        public final int itemRightSpacing = TimeFormatUtils.dpToPx(5);
        public final int edgeExtraSpacing = TimeFormatUtils.dpToPx(7);

        public FilterItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(rect, view, parent, state);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            boolean isFirst = childAdapterPosition == 0;
            boolean isLast = childAdapterPosition == state.getItemCount() - 1;
            rect.left = this.itemLeftSpacing;
            rect.right = this.itemRightSpacing;
            // Selection is reapplied here on each layout, so a recycled view takes the state of
            // its new position.
            if (ShortClipFilterLayout.getSelectedPosition(ShortClipFilterLayout.this) == childAdapterPosition) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
            // Extra spacing at the outer edges of the list
            if (isFirst) {
                // The first item gets left = dpToPx(5) + dpToPx(7) and right = dpToPx(5). With a
                // single item, only the left edge gets the extra, because the else-if skips the
                // last-item branch.
                rect.left += this.edgeExtraSpacing;
            } else if (isLast) {
                rect.right += this.edgeExtraSpacing;
            }
        }
    }

    public ShortClipFilterLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ShortClipFilterLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public ShortClipFilterLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
    }

    public static OnFilterItemClickListener getOnItemClickListener(ShortClipFilterLayout layout) {
        return layout.onItemClickListener;
    }

    public static int getSelectedPosition(ShortClipFilterLayout layout) {
        return layout.selectedPosition;
    }

    public final void initClickListener() {
        // Must run before setupRecyclerView, which hands this listener to the adapter.
        this.itemClickListener = new ShortClipFilterClickListener(this);
    }

    public final void setItemViewSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public final void setupRecyclerView() {
        NetworkLog.d("ShortClipFilterLayout : setListener()");
        // Reuses an existing adapter, so a repeated call keeps the items already added.
        if (this.adapter == null) {
            this.adapter = new ShortClipFilterAdapter(this.context);
        }
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        // Adds the decoration only once. Without the count check, each call would stack another
        // set of offsets.
        if (this.recyclerView.getItemDecorationCount() == 0) {
            this.recyclerView.addItemDecoration(new FilterItemDecoration());
        }
        this.adapter.setOnClickListener(this.itemClickListener);
    }

    public void addFilterButton(int iconRes, int titleRes) {
        NetworkLog.d("ShortClipFilterLayout : addFilterButton()");
        // Relies on the adapter created by setupRecyclerView during init.
        this.adapter.addImageTitle(iconRes, titleRes);
        this.adapter.notifyDataSetChanged();
    }

    public void init() {
        NetworkLog.d("ShortClipFilterLayout : init()");
        LayoutInflater.from(this.context).inflate(R.layout.shortclip_filter_layout, this, true);
        // Fills the parent in both directions and constrains all four edges to it.
        Constraints.LayoutParams layoutParams = new Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.WRAP_CONTENT);
        layoutParams.width = Constraints.LayoutParams.MATCH_PARENT;
        layoutParams.height = Constraints.LayoutParams.MATCH_PARENT;
        layoutParams.leftToLeft = Constraints.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = Constraints.LayoutParams.PARENT_ID;
        layoutParams.topToTop = Constraints.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = Constraints.LayoutParams.PARENT_ID;
        setLayoutParams(layoutParams);
        // The RecyclerView must exist in the inflated layout before the listener and adapter are
        // wired below.
        this.recyclerView = (RecyclerView) findViewById(R.id.shortclip_filter_recyclerview);
        initClickListener();
        setupRecyclerView();
    }

    public void setItemSelectedAt(int position, View view) {
        this.selectedPosition = position;
        // Loops up to the adapter's item count, but getChildAt covers only attached children.
        // Indices past them return null, which setItemViewSelected ignores.
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            setItemViewSelected(this.recyclerView.getChildAt(i), false);
        }
        if (view == null) {
            // With no view given, looks up the view at the new position. It is null when that item
            // is not laid out, and the decoration then marks it on its next layout.
            view = this.recyclerView.getLayoutManager().findViewByPosition(this.selectedPosition);
        }
        setItemViewSelected(view, true);
    }

    public void setOnItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.onItemClickListener = onFilterItemClickListener;
    }
}
