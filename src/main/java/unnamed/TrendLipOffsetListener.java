/*
 * Enables pull-to-refresh on the trend lip screen only while its app bar is fully expanded.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.trendlip.TrendLipActivity;
import com.google.android.material.appbar.AppBarLayout;

public class TrendLipOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final TrendLipActivity activity;

    public TrendLipOffsetListener(TrendLipActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // 앱바가 완전히 펼쳐졌을 때만 당겨서 새로고침을 허용한다.
        if (verticalOffset == 0) {
            this.activity.refreshLayout.setEnabled(true);
        } else {
            // verticalOffset turns negative as the app bar collapses, so an offset of -1 already
            // turns refresh off until the bar is back at 0.
            this.activity.refreshLayout.setEnabled(false);
        }
    }
}
