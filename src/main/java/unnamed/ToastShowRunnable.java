package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;

/**
 * Shows a short toast for the holder and cancels the one it showed before, so messages replace
 * each other instead of queuing.
 */
public class ToastShowRunnable implements Runnable {
    public final TrendLipAdapter.TrendLipToastHolder holder;
    public final String message;

    public ToastShowRunnable(TrendLipAdapter.TrendLipToastHolder holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        if (TrendLipAdapter.TrendLipToastHolder.getToast(holder) != null) {
            TrendLipAdapter.TrendLipToastHolder.getToast(holder).cancel();
        }
        TrendLipAdapter.TrendLipToastHolder.setToast(holder, Toast.makeText(holder.adapter.mContext, message, Toast.LENGTH_SHORT));
        TrendLipAdapter.TrendLipToastHolder.getToast(holder).show();
    }
}
