package unnamed;

/**
 * After the edit menu closes: focuses the comment field with the cursor at the end, shows the
 * keyboard and the dim layer (as TalkTipFocusRunnable does for the tip detail).
 */
public class FreeTalkRefreshTask implements Runnable {
    public final FreeTalkCommentEditListener host;

    public FreeTalkRefreshTask(FreeTalkCommentEditListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.commentEdit.requestFocus();
        host.activity.commentEdit.setSelection(host.activity.commentEdit.getText().length());
        host.activity.inputMethodManager.showSoftInput(host.activity.commentEdit, 0);
        host.activity.showCommentDim();
    }
}
