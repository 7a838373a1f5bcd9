/*
 * Shares one click handler between the sort area and the sort buttons of the image search results,
 * and the view id decides which path runs.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;

/**
 * 립컬러 결과 정렬: 정렬 영역은 정렬 목록을 열고 닫으며, 정렬 버튼은 고른 정렬을 적용한다.
 */
public class OrderClickListener implements View.OnClickListener {
    public final ImageSearchResultFragment fragment;

    public OrderClickListener(ImageSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The sort area toggles the radio group. Showing it turns the arrow to 180 degrees, and
        // hiding it turns the arrow back to 0.
        if (v.getId() == R.id.rlPickingOrderSelectArea) {
            boolean open = ImageSearchResultFragment.getOrderRadioGroup(fragment).getVisibility() != View.VISIBLE;
            ImageSearchResultFragment.getOrderRadioGroup(fragment).setVisibility(open ? View.VISIBLE : View.GONE);
            ImageSearchResultFragment.getDropDownArrow(fragment).setRotation(open ? 180f : 0f);
            if (open) {
                // The checked id is stored only when the group opens, so the fragment keeps the
                // choice as it was at open time.
                ImageSearchResultFragment.setCheckOrderId(fragment, ImageSearchResultFragment.getOrderRadioGroup(fragment).getCheckedRadioButtonId());
            }
        } else {
            // Any other id, that is each sort button, applies the selected sort.
            ImageSearchResultFragment.handleOrderSelect(fragment);
        }
    }
}
