package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.home.HomeActivity;

/**
 * 이번주 추천 브랜드 영역: 영역 자체의 클릭은 받기만 하고 아무 화면도 열지 않는다.
 */
public class BrandLayoutClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public BrandLayoutClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
