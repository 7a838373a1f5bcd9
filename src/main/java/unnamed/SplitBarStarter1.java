package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class SplitBarStarter1 implements Runnable {
    public final SplashActivity activity;

    public SplitBarStarter1(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getSplitBar2(this.activity).setAnimation(SplashActivity.getSplitBarAnim2(this.activity));
        SplashActivity.getSplitBar2(this.activity).setVisibility(View.VISIBLE);
    }
}
