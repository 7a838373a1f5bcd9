/*
 * Applies a tapped gloss tag to the fragment: its code and name are stored, its position is
 * highlighted, and the list is requested again with both flags false.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipGlossyFragment;

/**
 * 광택별 태그 선택: 태그 저장, 강조, 첫 페이지 다시 요청
 */
public class WeeklyHotLipGlossyTagSelectClickListener implements WeeklyGlossyTagClickListener {
    public final WeeklyHotLipGlossyFragment fragment;

    public WeeklyHotLipGlossyTagSelectClickListener(WeeklyHotLipGlossyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickTagItem(int position, String tagCode, String tagName) {
        fragment.setTagCode(tagCode);
        fragment.tagName = tagName;
        fragment.highlightTag(position);
        // Called after the tag is stored, so a request that reads the fragment's tag gets the new
        // one.
        fragment.requestWeeklyHotLip(false, false);
    }
}
