package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class SplitBarStarter2 implements Runnable {
    public final SplashActivity activity;

    public SplitBarStarter2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getSplitBar3(this.activity).setAnimation(SplashActivity.getSplitBarAnim3(this.activity));
        SplashActivity.getSplitBar3(this.activity).setVisibility(View.VISIBLE);
    }
}
