/*
 * Handles clicks on the search talk fragment's sort controls. The title button flips its selected
 * state and shows the order group when selected or hides it otherwise. Every other view id makes
 * the fragment update its checked button.
 */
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
        switch (v.getId()) {
            case R.id.btnOrderTitle : {
                fragment.titleButton.setSelected(!fragment.titleButton.isSelected());
                fragment.orderGroup.setVisibility(fragment.titleButton.isSelected() ? View.VISIBLE : View.GONE);

                // On opening, the currently checked radio id is saved in lastCheckedId, recording
                // which choice was in force when the group was shown.
                if (fragment.titleButton.isSelected())
                    fragment.lastCheckedId = fragment.orderGroup.getCheckedRadioButtonId();
                break;
            }
            default: { if (v != null) { fragment.updateCheckedButton(); } break; }
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/search/fragments/SearchingBeautyTalkFragment$2", "onClick");
    }
}
