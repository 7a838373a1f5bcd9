/*
 * The activity's selected comment decides what is loaded. A CommentV4 puts its text into the
 * input, while a CommentChildrenV4 also stores the parent's nickname in child_reply_nickname and
 * fills the input through ConvertUtils.colorChangeNickName. Afterwards the dialog is dismissed and
 * a delayed TalkTipFocusRunnable holding this listener is posted.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.module.network.gson.CommentChildrenV4;
import com.alvobex.colortailor.module.network.gson.CommentV4;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Starts editing the selected comment from the comment dialog and moves focus to the input.
 */
public class TipDetailCommentClickListener implements View.OnClickListener {
	
	public final BeautyTalkTipDetailActivity tipDetailActivity;
	public final AlertDialog commentDialog;
	
	public TipDetailCommentClickListener(BeautyTalkTipDetailActivity tipDetailActivity, AlertDialog commentDialog) {
		this.tipDetailActivity = tipDetailActivity;
		this.commentDialog = commentDialog;
	}
	
	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$24",
						"onClick");
		// Edit mode is set before the checks, so it stays set even when no comment is selected.
		tipDetailActivity.isKeypadOn = true;
		
		// Any other comment type, or null, sends no event and leaves the input text unchanged.
		if (BeautyTalkTipDetailActivity.getSelectedComment(tipDetailActivity) != null
				&& BeautyTalkTipDetailActivity.getSelectedComment(tipDetailActivity) instanceof CommentV4) {
			// Both branches send category_218 with the talk number as the value; action_189 is
			// used for CommentV4 and action_190 for CommentChildrenV4.
			GlobalApplication.getmGaUtils().sendEventName(tipDetailActivity.getString(R.string.category_218),
					tipDetailActivity.getString(R.string.action_189),
					tipDetailActivity.mTalkNo);
			CommentV4 comment = (CommentV4) BeautyTalkTipDetailActivity.getSelectedComment(tipDetailActivity);
			BeautyTalkTipDetailActivity.getCommentEditText(tipDetailActivity).setText(
					comment.getComments()
			);
		} else if (BeautyTalkTipDetailActivity.getSelectedComment(tipDetailActivity) != null
				&& BeautyTalkTipDetailActivity.getSelectedComment(tipDetailActivity) instanceof CommentChildrenV4) {
			GlobalApplication.getmGaUtils().sendEventName(tipDetailActivity.getString(R.string.category_218),
					tipDetailActivity.getString(R.string.action_190),
					tipDetailActivity.mTalkNo);
			CommentChildrenV4 comment = (CommentChildrenV4) BeautyTalkTipDetailActivity.getSelectedComment(tipDetailActivity);
			tipDetailActivity.child_reply_nickname = comment.getParentUserNickname();
			// The nickname is trimmed only for this call, so child_reply_nickname keeps the
			// untrimmed value; getParentUserNickname() must be non-null, or trim throws.
			BeautyTalkTipDetailActivity.getCommentEditText(tipDetailActivity).setText(
					ConvertUtils.colorChangeNickName(comment.getParentUserNickname().trim(), comment.getComments())
			);
		}
		
		(new Handler()).postDelayed(new TalkTipFocusRunnable(this), 200L);
		// The focus runnable was posted 200 ms ahead on the Handler's looper, so it runs after
		// this dismiss and the rest of onClick have finished.
		commentDialog.dismiss();
		IMQAMpmAgent.getInstance()
				.endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkTipDetailActivity$24",
						"onClick");
	}
	
}
