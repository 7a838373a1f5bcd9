package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.search.SearchingActivity;

/**
 * 지정 검색어 배너 클릭: 같은 영역의 선택 버튼과 같은 동작을 한다.
 */
public class SearchingDesignationBannerClickListener implements View.OnClickListener {
    public final SearchingActivity activity;

    public SearchingDesignationBannerClickListener(SearchingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.designationSelectListener.onClick(v);
    }
}
