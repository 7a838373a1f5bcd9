/*
 * Plays one of two roles, chosen by the constructor. Built with a tag-row view holder, it handles
 * clicks in WeeklyHotLipPersonalColorTagAdapter. It makes the tapped tag the only selected entry
 * and reports position, code and name to adapter.tagListener. Built with
 * HotLipPersonalColorFragment, it is the receiving PersonalColorTagListener: it stores the chosen
 * tag, highlights it, may send an analytics event and requests that tag's weekly list. onClick
 * needs the holder instance and clickTagItem needs the fragment instance.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipPersonalColorFragment;
import com.alvobex.colortailor.ui.activity.list.adapter.WeeklyHotLipPersonalColorTagAdapter;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 퍼스널 컬러 태그: 위클리 핫립 태그 행 클릭(holder), 홈 핫립 퍼스널 컬러 태그 선택(fragment)
 */
public class PersonalColorTagClickListener implements View.OnClickListener, PersonalColorTagListener {
    /**
     * Only one of holder and fragment is set, by its constructor; the other stays null.
     */
    public WeeklyHotLipPersonalColorTagAdapter.PersonalColorTagViewHolder holder;
    public HotLipPersonalColorFragment fragment;

    public PersonalColorTagClickListener(WeeklyHotLipPersonalColorTagAdapter.PersonalColorTagViewHolder holder) {
        this.holder = holder;
    }

    public PersonalColorTagClickListener(HotLipPersonalColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipPersonalColorTagAdapter$PersonalColorTagViewHolder$1", "onClick");
        // getAdapterPosition returns NO_POSITION while the holder is unbound or waiting for
        // layout, and the check below rejects that case.
        int adapterPosition = holder.getAdapterPosition();
        WeeklyHotLipPersonalColorTagAdapter adapter = (WeeklyHotLipPersonalColorTagAdapter) holder.getBindingAdapter();
        // 리스너가 없거나, 바인딩되지 않았거나, 이미 선택된 태그면 무시
        if (adapterPosition == RecyclerView.NO_POSITION || adapter.tagListener == null || view.isSelected()) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipPersonalColorTagAdapter$PersonalColorTagViewHolder$1", "onClick");
            return;
        }
        adapter.isShowFirstTag = false;
        // Leaves exactly one entry selected. Example: with 4 tags and position 2, entries 0, 1 and
        // 3 become false and entry 2 becomes true.
        for (int i = 0; i < adapter.tagList.size(); i++) {
            adapter.tagList.get(i).setSelected(i == adapterPosition);
        }
        // The code and name come from the holder's fields, not from tagList.
        adapter.tagListener.clickTagItem(adapterPosition, holder.tagCode, holder.tagName);
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/list/adapter/WeeklyHotLipPersonalColorTagAdapter$PersonalColorTagViewHolder$1", "onClick");
    }

    @Override
    public void clickTagItem(int position, String tagCode, String tagName) {
        // The code and name are stored first because the event below reads the name back, and the
        // request reads the code back, through the accessor methods.
        HotLipPersonalColorFragment.accessSetSelectedTagCode(fragment, tagCode);
        HotLipPersonalColorFragment.accessSetSelectedTagName(fragment, tagName);
        HotLipPersonalColorFragment.accessHighlightTag(fragment, position);
        // 홈 첫 표시 때는 태그 이벤트를 보내지 않음
        if (!GlobalApplication.isMainFirst) {
            GlobalApplication.getmGaUtils().sendEventName(fragment.getString(R.string.category_home_14), fragment.getString(R.string.action_home_10), HotLipPersonalColorFragment.accessSelectedTagName(fragment));
        }
        // Cleared on every call, so only the first selection after isMainFirst was set skips the
        // event.
        GlobalApplication.isMainFirst = false;
        fragment.requestWeeklyHotLip(HotLipPersonalColorFragment.accessSelectedTagCode(fragment), false);
    }
}
