/*
 * Handles the confirm button of the hashtag input on the tip-writing screen, either adding a new
 * tag or renaming the one being edited in the activity's hashTags list. hashTagText is the
 * activity's marker for the mode: empty means add, non-empty means it holds the tag under edit.
 * The handler reads hashTagEditText and checks the tag count and duplicates against the shared
 * list. When a tag is accepted it redraws the tags, then clears and hides the input area. The work
 * sits between IMQA start and end events that share one key.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkTipAddClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;

    public BeautyTalkTipAddClickListener(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$11",
                "onClick");
        // Exactly five tags with no edit in progress blocks adding. While a tag is being edited,
        // the count is not checked, because a rename does not grow the list.
        if (activity.hashTags.size() == 5 && TextUtils.isEmpty(
                activity.hashTagText)) {
            GlobalApplication.getInstance().showAlert(activity.mContext,
                    activity.getString(R.string.button_notice_text),
                    activity.getString(R.string.desc_review_23));
        } else {
            String tagName = activity.hashTagEditText.getText().toString();

            // The duplicate check is exact and case-sensitive; the tag under edit does not count,
            // so saving it unchanged is no duplicate.
            boolean isExistSameTag = false;
            for (int i = 0; i < activity.hashTags.size(); i++) {
                if (activity.hashTags.get(i).equals(tagName) && !tagName.equals(activity.hashTagText)) {
                    isExistSameTag = true;
                    break;
                }
            }
            if (isExistSameTag) {
                GlobalApplication.getInstance().showAlert(activity.mContext,
                        activity.getString(R.string.button_notice_text),
                        activity.getString(R.string.desc_review_36));
            } else if (!TextUtils.isEmpty(tagName)) {
                // Edit mode replaces the first entry equal to the old text. For example, with
                // ["a","b"], hashTagText "b" and input "c", index 1 becomes "c", giving ["a","c"].
                if (!TextUtils.isEmpty(activity.hashTagText)) {
                    for (int i = 0; i < activity.hashTags.size(); i++) {
                        if (activity.hashTags
                                .get(i)
                                .equals(activity.hashTagText)) {
                            activity.hashTags.set(i, tagName);
                            break;
                        }
                    }
                } else {
                    activity.hashTags.add(tagName);
                }

                // Redraw before the input is cleared and hidden, so the views show the updated
                // list.
                activity.refreshHashTagViews();
                activity.hashTagEditText.setText("");
                activity.hashTagInputArea.setVisibility(View.GONE);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$11",
                "onClick");
    }
}
