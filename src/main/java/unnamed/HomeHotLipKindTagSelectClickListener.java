/*
 * Applies a kind tag selection on the home hot-lip tab. It stores the tag code and name,
 * highlights the position, sends an analytics event except on the first home display, and requests
 * the weekly list for the new code.
 */
package unnamed;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.fragment.HotLipKindFragment;

/**
 * 홈 핫립 종류별 탭: 태그 선택 처리
 */
public class HomeHotLipKindTagSelectClickListener implements KindTagListener {
    public final HotLipKindFragment fragment;

    public HomeHotLipKindTagSelectClickListener(HotLipKindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clickTagItem(int position, String tagCode, String tagName) {
        // Stored before the event and the request, both of which read these values back.
        HotLipKindFragment.accessSetSelectedTagCode(fragment, tagCode);
        HotLipKindFragment.accessSetSelectedTagName(fragment, tagName);
        HotLipKindFragment.accessHighlightTag(fragment, position);
        // 홈 첫 표시 때는 태그 이벤트를 보내지 않음
        if (!GlobalApplication.isMainFirst) {
            GlobalApplication.getmGaUtils().sendEventName(fragment.getString(R.string.category_home_14), fragment.getString(R.string.action_home_10), HotLipKindFragment.accessSelectedTagName(fragment));
        }
        // The flag is cleared after every call, so only the first selection skips the event and
        // each later tap is reported.
        GlobalApplication.isMainFirst = false;
        fragment.requestWeeklyHotLip(HotLipKindFragment.accessSelectedTagCode(fragment), false);
    }
}
