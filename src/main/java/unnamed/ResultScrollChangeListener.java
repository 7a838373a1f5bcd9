package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * 립컬러 결과 화면을 끝까지 스크롤하면 다음 페이지를 요청한다.
 * (응답 콜백이 전체 페이지 수를 chipIndex 에 넣어 둔다.)
 */
public class ResultScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final ImageSearchResultFragment fragment;

    public ResultScrollChangeListener(ImageSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The bottom is reached when scrollY is at least the content height minus the viewport
        // height. For example, with content 3000 and view 1000, any scrollY from 2000 up triggers.
        // A view with no child is ignored.
        if (v.getChildCount() == 0 || scrollY < v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            return;
        }
        if (ImageSearchResultFragment.isPagingEnabled(fragment)
                && ImageSearchResultFragment.getPageNo(fragment) < ImageSearchResultFragment.getChipIndex(fragment)) {
            // Paging is switched off before the request so that further scroll events do not
            // request the same page again. With pageNo 2 and chipIndex 3, page 3 is requested; at
            // pageNo 3 nothing is requested.
            ImageSearchResultFragment.setPagingEnabled(fragment, false);
            ImageSearchResultFragment.dispatchRequestPage(fragment, ImageSearchResultFragment.getPageNo(fragment) + 1);
        }
    }
}
