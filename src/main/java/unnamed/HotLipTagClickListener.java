/*
 * Handles a personal-color tag pick on the weekly hot-lip fragment: it stores the tag's code and
 * name, marks the tag at that position, then requests the list again.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.list.fragment.WeeklyHotLipPersonalColorFragment;

/**
 * 위클리 핫립 퍼스널 컬러 태그 선택: 태그 저장, 강조, 첫 페이지 다시 요청
 */
public class HotLipTagClickListener implements WeeklyPersonalColorTagClickListener {
    public final WeeklyHotLipPersonalColorFragment fragment;

    public HotLipTagClickListener(WeeklyHotLipPersonalColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickTagItem(int position, String tagCode, String tagName) {
        WeeklyHotLipPersonalColorFragment.setTagCode(fragment, tagCode);
        WeeklyHotLipPersonalColorFragment.setTagName(fragment, tagName);
        WeeklyHotLipPersonalColorFragment.selectTag(fragment, position);
        // Runs last, after the tag fields are set, so the request is made with the chosen tag
        // already stored.
        fragment.requestWeeklyHotLip(false, false);
    }
}
