/*
 * Click handler for one category chip in the talk list category row. A click is forwarded only
 * when the adapter has a listener, the holder has a valid adapter position and the chip is not
 * already selected. In that case the first-category flag is turned off, an analytics event with
 * the category name is sent, and the listener receives the row position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.list.adapter.TalkListCategoryAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CategoryViewHolderClickListener implements View.OnClickListener {
    public final TalkListCategoryAdapter.CategoryViewHolder holder;

    public CategoryViewHolderClickListener(TalkListCategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/TalkListCategoryAdapter$CategoryViewHolder$1", "onClick");
        // The position is read at click time because the holder can be rebound or removed;
        // NO_POSITION means the holder is no longer laid out, and the click is ignored.
        int selectedRow = holder.getAdapterPosition();
        if (((TalkListCategoryAdapter) holder.getBindingAdapter()).beautyTalkCategoryListener != null && RecyclerView.NO_POSITION != selectedRow && !view.isSelected()) {
            ((TalkListCategoryAdapter) holder.getBindingAdapter()).isShowFirstCategory = false;
            GlobalApplication.getmGaUtils().sendEventName(
                    ((TalkListCategoryAdapter) holder.getBindingAdapter()).context.getString(R.string.category_205),
                    ((TalkListCategoryAdapter) holder.getBindingAdapter()).context.getString(R.string.action_182),
                    holder.getCategoryName());
            ((TalkListCategoryAdapter) holder.getBindingAdapter()).beautyTalkCategoryListener.clickCategoryItem(selectedRow);
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/list/adapter/TalkListCategoryAdapter$CategoryViewHolder$1", "onClick");
    }
}
