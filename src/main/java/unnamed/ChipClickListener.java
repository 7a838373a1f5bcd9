/*
 * Routes a tap on a lip-color result button to the fragment's selection handler for that button's
 * group.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

/**
 * 립컬러 결과의 컬러칩/질감/펄 버튼 클릭을 종류별 선택 처리로 넘긴다.
 */
public class ChipClickListener implements View.OnClickListener {
    public final ImageSearchResultFragment fragment;

    public ChipClickListener(ImageSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The groups are checked in order and the first one holding v wins. A view in no group is
        // ignored. The cast follows the group: ImageButton for chips, Button for the others.
        if (ImageSearchResultFragment.getColorChipButtons(fragment).contains(v)) {
            ImageSearchResultFragment.dispatchSelectColorChip(fragment, (ImageButton) v);
        } else if (ImageSearchResultFragment.getSurfaceButtons(fragment).contains(v)) {
            ImageSearchResultFragment.dispatchSelectSurface(fragment, (Button) v);
        } else if (ImageSearchResultFragment.getEffectButtons(fragment).contains(v)) {
            ImageSearchResultFragment.dispatchSelectEffect(fragment, (Button) v);
        }
    }
}
