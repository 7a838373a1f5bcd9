/*
 * Drives the sort controls of the free-talk search results through static accessors on the
 * fragment.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.search.fragments.SearchingFreeTalkFragment;

/**
 * 자유톡 검색결과 정렬: 제목 버튼은 정렬 목록을 열고 닫으며, 나머지 버튼은 고른 정렬을 적용한다.
 */
public class SearchFreeTalkClickListener implements View.OnClickListener {
    public final SearchingFreeTalkFragment fragment;

    public SearchFreeTalkClickListener(SearchingFreeTalkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOrderTitle) {
            // The title's selected state serves as the panel's open flag. It is flipped first,
            // then the radio group's visibility is set to match.
            boolean isSelect = !SearchingFreeTalkFragment.getOrderTitleButton(fragment).isSelected();
            SearchingFreeTalkFragment.getOrderTitleButton(fragment).setSelected(isSelect);
            SearchingFreeTalkFragment.getOrderButtonGroup(fragment).setVisibility(isSelect ? View.VISIBLE : View.GONE);
            if (isSelect) {
                // Closing the panel keeps the previously stored order id.
                SearchingFreeTalkFragment.setSelectedOrderId(fragment, SearchingFreeTalkFragment.getOrderButtonGroup(fragment).getCheckedRadioButtonId());
            }
        } else {
            // Every clicked view other than the title applies the selected order, whatever its id.
            SearchingFreeTalkFragment.callApplySelectedOrder(fragment);
        }
    }
}
