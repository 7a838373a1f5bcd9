/*
 * Handles trend lip header and info-link clicks by view id, wrapped in paired monitoring events.
 * Back finishes the screen. Home opens HomeActivity with CLEAR_TOP and then finishes. Either info
 * area passes its view tag to handleLink.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;
import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 트렌드립 상단 버튼(뒤로, 홈) 과 정보 링크 영역 클릭
 */
public class TrendLipClickListener implements View.OnClickListener {
    public final TrendLipActivity activity;

    public TrendLipClickListener(TrendLipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/trendlip/TrendLipActivity$1", "onClick");
        switch (v.getId()) {
            case R.id.ivBackBtn:
                activity.finish();
                break;
            case R.id.ivHomeBtn:
                Intent intent = new Intent(activity, HomeActivity.class);
                // CLEAR_TOP removes activities above an existing HomeActivity, and this activity
                // is finished as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            case R.id.clInfoLink1stArea:
            case R.id.clInfoLink2ndArea:
                // 링크는 bindTrendLip 에서 view tag 로 저장됨
                activity.handleLink((String) v.getTag());
                break;
        }
        // The end event is reached for every id, including ids no case matches.
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/trendlip/TrendLipActivity$1", "onClick");
    }
}
