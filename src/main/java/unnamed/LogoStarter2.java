package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.SplashActivity;

public class LogoStarter2 implements Runnable {
    public final SplashActivity activity;

    public LogoStarter2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.getSplitBar6(this.activity).setAnimation(SplashActivity.getSplitBarAnim6(this.activity));
        SplashActivity.getSplitBar6(this.activity).setVisibility(View.VISIBLE);
        SplashActivity.getLogo2(this.activity).setAnimation(SplashActivity.getAlphaInAnimation(this.activity));
        SplashActivity.getLogo2(this.activity).setVisibility(View.VISIBLE);
    }
}
