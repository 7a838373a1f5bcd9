/*
 * Focuses the tip detail screen's comment field, puts the cursor at its end, asks for the soft
 * keyboard, and then shows the comment layout.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

public class TalkTipFocusRunnable implements Runnable {
    public final TipDetailCommentClickListener host;

    public TalkTipFocusRunnable(TipDetailCommentClickListener tipDetailCommentClickListener) {
        this.host = tipDetailCommentClickListener;
    }

    @Override
    public void run() {
        BeautyTalkTipDetailActivity.getCommentEditText(this.host.tipDetailActivity).requestFocus();
        // Selecting at the text length puts the cursor after the last character; with 5 characters
        // it lands at index 5.
        BeautyTalkTipDetailActivity.getCommentEditText(this.host.tipDetailActivity).setSelection(BeautyTalkTipDetailActivity.getCommentEditText(this.host.tipDetailActivity).getText().length());
        this.host.tipDetailActivity.inputMethodManager.showSoftInput(BeautyTalkTipDetailActivity.getCommentEditText(this.host.tipDetailActivity), 0);
        this.host.tipDetailActivity.showCommentLayout();
    }
}
