/*
 * Confirms the hashtag typed in the evaluation write screen. It checks the count limit and
 * duplicates, then either replaces the tag being edited or appends a new one, redraws the chips
 * and closes the input box. Either rule failing shows an alert and leaves the box open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

/**
 * 해시태그 작성 완료 : 태그를 추가(또는 수정)하고 입력창을 닫는다.
 */
public class HashtagConfirmListener implements View.OnClickListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public HashtagConfirmListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tag = activity.hashtagEdit.getText().toString();
        // 새 태그는 10개까지, 같은 태그는 한 번만. 수정 중인 태그(hashtagInput)는 바꿔 쓴다.
        if (activity.hashtags.size() >= 10 && TextUtils.isEmpty(activity.hashtagInput)) {
            GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.button_notice_text), activity.getString(R.string.desc_review_23));
            return;
        }
        // Example: tags [a, b] while editing "a". Typing "b" is refused as a duplicate; typing "a"
        // again passes and just rewrites index 0.
        if (activity.hashtags.contains(tag) && !tag.equals(activity.hashtagInput)) {
            GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.button_notice_text), activity.getString(R.string.desc_review_36));
            return;
        }
        // Empty text adds nothing and does not remove the tag being edited; the box just closes.
        if (!TextUtils.isEmpty(tag)) {
            // If the edited tag is no longer in the list, indexOf gives -1 and the text is
            // appended as a new tag.
            int editing = activity.hashtags.indexOf(activity.hashtagInput);
            if (!TextUtils.isEmpty(activity.hashtagInput) && editing >= 0) {
                activity.hashtags.set(editing, tag);
            } else {
                activity.hashtags.add(tag);
            }
            activity.renderHashtags();
            activity.hashtagHintGroup.setVisibility(View.GONE);
        }
        activity.closeTagBox();
    }
}
