/*
 * Shows a short toast with the given message for a vote row. Any toast the holder showed earlier
 * is cancelled first, so only the latest stays up.
 */
package unnamed;

import android.widget.Toast;

import com.alvobex.colortailor.ui.activity.trendlip.adapter.TrendLipAdapter;

public class ToastShowRunnable implements Runnable {
    public final TrendLipAdapter.VoteViewHolder holder;
    public final String message;

    public ToastShowRunnable(TrendLipAdapter.VoteViewHolder holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        if (holder.toast != null) {
            holder.toast.cancel();
        }
        // The context comes from the adapter the holder is bound to, cast to TrendLipAdapter. The
        // new toast is kept on the holder so the next run can cancel it.
        holder.toast = Toast.makeText(((TrendLipAdapter) holder.getBindingAdapter()).mContext, message, Toast.LENGTH_SHORT);
        holder.toast.show();
    }
}
