/*
 * Serves two roles, chosen by constructor. Built with a view holder, it is the tag row's click
 * listener: it updates selection in the tag adapter and notifies the adapter's tagListener. Built
 * with a fragment, it is such a tagListener: it stores the tag on the fragment and requests the
 * list again. Each instance sets only one of the two fields, so it must only be used in the role
 * its constructor matches.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipKindTagAdapter;
import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipKindFragment;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 위클리 핫립 종류별 태그: 태그 행 클릭(holder) 과 태그 선택 처리(fragment)
 */
public class KindTagClickListener implements View.OnClickListener, OnTagItemClickListener {
    public WeeklyHotLipKindTagAdapter.KindTagViewHolder holder;
    public WeeklyHotLipKindFragment fragment;

    public KindTagClickListener(WeeklyHotLipKindTagAdapter.KindTagViewHolder holder) {
        this.holder = holder;
    }

    public KindTagClickListener(WeeklyHotLipKindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipKindTagAdapter$KindTagViewHolder$1", "onClick");
        int adapterPosition = holder.getAdapterPosition();
        WeeklyHotLipKindTagAdapter adapter = (WeeklyHotLipKindTagAdapter) holder.getBindingAdapter();
        // 리스너가 없거나, 바인딩되지 않았거나, 이미 선택된 태그면 무시
        if (adapterPosition == RecyclerView.NO_POSITION || adapter.tagListener == null || view.isSelected()) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipKindTagAdapter$KindTagViewHolder$1", "onClick");
            return;
        }
        adapter.isShowFirstTag = false;
        // Marks only the tapped index as selected; with four tags and position 2 the flags become
        // false, false, true, false.
        for (int i = 0; i < adapter.tagList.size(); i++) {
            adapter.tagList.get(i).setSelected(i == adapterPosition);
        }
        adapter.tagListener.clickTagItem(adapterPosition, holder.tagCode, holder.tagName);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipKindTagAdapter$KindTagViewHolder$1", "onClick");
    }

    @Override
    public void clickTagItem(int position, String tagCode, String tagName) {
        fragment.setTagCode(tagCode);
        fragment.setTagName(tagName);
        fragment.highlightTag(position);
        // Runs after the code, name and highlight are set on the fragment.
        fragment.requestWeeklyHotLip(false, false);
    }
}
