package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingBeautyTalkFragment;

import io.ralvotro.mpm.IMQAMpmAgent;

public class OrderTitleClickListener implements View.OnClickListener{
    public final SearchingBeautyTalkFragment fragment;
    public OrderTitleClickListener(SearchingBeautyTalkFragment searchingBeautyTalkFragment) { fragment = searchingBeautyTalkFragment; }

    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/search/fragments/SearchingBeautyTalkFragment$2", "onClick");
        // The title button shows or hides the order group. Any other view applies the chosen
        // order.
        switch (v.getId()) {
            case R.id.btnOrderTitle : {
                // The selection toggles first, and the group is visible only while the button is
                // selected.
                SearchingBeautyTalkFragment.getTitleButton(fragment).setSelected(!SearchingBeautyTalkFragment.getTitleButton(fragment).isSelected());
                SearchingBeautyTalkFragment.getOrderGroup(fragment).setVisibility(SearchingBeautyTalkFragment.getTitleButton(fragment).isSelected() ? View.VISIBLE : View.GONE);

                // On opening, the currently checked radio id is recorded with setLastCheckedId.
                if (SearchingBeautyTalkFragment.getTitleButton(fragment).isSelected())
                    SearchingBeautyTalkFragment.setLastCheckedId(fragment, SearchingBeautyTalkFragment.getOrderGroup(fragment).getCheckedRadioButtonId());
                break;
            }
            default: { if (v != null) { SearchingBeautyTalkFragment.triggerApplyOrder(fragment); } break; }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/fragments/SearchingBeautyTalkFragment$2", "onClick");
    }
}
