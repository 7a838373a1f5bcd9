package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.CastDetailActivity;

public class CastDetailFocusRunnable implements Runnable {
    public final CastCommentDialogListener holder;

    public CastDetailFocusRunnable(CastCommentDialogListener holder) {
        this.holder = holder;
    }

    @Override 
    public void run() {
        CastDetailActivity.getCommentEditText(holder.activity).requestFocus();
        CastDetailActivity.getCommentEditText(holder.activity).setSelection(CastDetailActivity.getCommentEditText(holder.activity).getText().length());
        holder.activity.inputMethodManager.showSoftInput(CastDetailActivity.getCommentEditText(holder.activity), 0);
        CastDetailActivity.callShowDimLayout(holder.activity);
    }
}
