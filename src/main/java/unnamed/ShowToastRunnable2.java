package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class ShowToastRunnable2 implements Runnable {
    public final CastDetailActivity activity;
    public final String message;

    public ShowToastRunnable2(final CastDetailActivity activity, final String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // 기존 토스트 삭제
        if (CastDetailActivity.getToast(this.activity) != null) CastDetailActivity.getToast(this.activity).cancel();
        // 새로 토스트를 생성하고 표시
        CastDetailActivity.setToast(this.activity, Toast.makeText(CastDetailActivity.getContext(this.activity), this.message, Toast.LENGTH_SHORT));
        CastDetailActivity.getToast(this.activity).show();
    }
}
