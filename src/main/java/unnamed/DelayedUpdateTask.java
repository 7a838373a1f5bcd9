package unnamed;

import com.alvobex.colortailor.ui.activity.web.NoticeDetailActivity;

public class DelayedUpdateTask implements Runnable {

    public final NoticeDetailClickListener3 owner;

    public DelayedUpdateTask(NoticeDetailClickListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The field is focused and the cursor moved to the end before the keyboard is requested.
        // The dim layout is shown last.
        NoticeDetailActivity.getEditText(owner.activity).requestFocus();
        NoticeDetailActivity.getEditText(owner.activity)
                .setSelection(NoticeDetailActivity.getEditText(owner.activity).getText().length());
        owner.activity.inputMethodManager.showSoftInput(NoticeDetailActivity.getEditText(owner.activity), 0);
        NoticeDetailActivity.showDimLayout(owner.activity);
    }
}
