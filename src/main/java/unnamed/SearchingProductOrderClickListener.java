/*
 * Shared click handler for the product search sort controls. The title button opens or closes the
 * group of sort options; a click on any other view applies the current sort choice through
 * runOrderSelection. Each click is wrapped in IMQA start and end events.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingProductFragment;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchingProductOrderClickListener implements View.OnClickListener {
    public final SearchingProductFragment fragment;

    public SearchingProductOrderClickListener(SearchingProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/search/fragments/SearchingProductFragment$3",
                "onClick");
        switch (v.getId()) {
            case R.id.btnOrderTitle: {
                // The new state is the opposite of the title's current selection. That one value
                // both marks the title and shows or hides the option group.
                boolean isSelect = !SearchingProductFragment.getOrderTitle(fragment).isSelected();
                SearchingProductFragment.getOrderTitle(fragment).setSelected(isSelect);
                SearchingProductFragment.getOrderButtons(fragment).setVisibility(isSelect ? View.VISIBLE : View.GONE);

                // Opening the group records the checked option's id as the selected order. Closing
                // it leaves the stored id unchanged.
                if (isSelect) {
                    SearchingProductFragment.setSelectedOrderId(fragment,
                            SearchingProductFragment.getOrderButtons(fragment).getCheckedRadioButtonId());
                }
                break;
            }
            default: {
                if (v != null) {
                    // Every view id other than btnOrderTitle ends up here, so each other view
                    // wired to this listener applies the sort.
                    SearchingProductFragment.runOrderSelection(fragment);
                }
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/search/fragments/SearchingProductFragment$3",
                "onClick");
    }
}
