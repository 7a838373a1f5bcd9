/*
 * Routes taps on the brand media screen's sound, next, previous and close buttons to the matching
 * activity methods, and brackets each dispatch with a start and an end event sent to IMQAMpmAgent.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.BrandMediaDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BrandMediaClickListener implements View.OnClickListener {
    public final BrandMediaDetailActivity activity;
    public BrandMediaClickListener(BrandMediaDetailActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/home/BrandMediaDetailActivity$3", "onClick");
        // The switch keys on the view id; a view with any other id matches no case, so only the
        // two agent events are recorded.
        switch (v.getId()) {
            // 소리켜기,끄기
            case R.id.ivBrandMediaSound:
                activity.toggleSound();
                break;
            // 앞으로
            case R.id.ivBrandMediaNext:
                activity.playNext();
                break;
            // 뒤로
            case R.id.ivBrandMediaPre:
                activity.playPrevious();
                break;
            // 닫기
            case R.id.ivBrandMediaClose:
                activity.finish();
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/home/BrandMediaDetailActivity$3", "onClick");
    }
}
