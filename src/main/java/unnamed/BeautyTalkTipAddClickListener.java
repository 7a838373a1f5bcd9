package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Adds a new tag or replaces the one being edited.
 */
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
        // At most 5 tags; while a tag is being edited the limit does not block, since editing does
        // not grow the list.
        if (BeautyTalkTipWriteActivity.getTagList(activity).size() == 5 && TextUtils.isEmpty(
                BeautyTalkTipWriteActivity.getEditingTag(activity))) {
            GlobalApplication.getInstance().showAlert(BeautyTalkTipWriteActivity.getActivityContext(activity),
                    activity.getString(R.string.button_notice_text),
                    activity.getString(R.string.desc_review_23));
        } else {
            String tagName = BeautyTalkTipWriteActivity.getTagEditText(activity).getText().toString();

            // The duplicate check is exact and case-sensitive, and also matches the tag under
            // edit, so saving it unchanged shows the duplicate alert.
            boolean isExistSameTag = false;
            for (int i = 0; i < BeautyTalkTipWriteActivity.getTagList(activity).size(); i++) {
                if (BeautyTalkTipWriteActivity.getTagList(activity).get(i).equals(tagName)) {
                    isExistSameTag = true;
                    break;
                }
            }
            if (isExistSameTag) {
                GlobalApplication.getInstance().showAlert(BeautyTalkTipWriteActivity.getActivityContext(activity),
                        activity.getString(R.string.button_notice_text),
                        activity.getString(R.string.desc_review_36));
            } else if (!TextUtils.isEmpty(tagName)) {
                if (!TextUtils.isEmpty(BeautyTalkTipWriteActivity.getEditingTag(activity))) {
                    // In edit mode the first matching tag is replaced in place, keeping order; if
                    // none matches, the list is unchanged.
                    for (int i = 0; i < BeautyTalkTipWriteActivity.getTagList(activity).size(); i++) {
                        if (BeautyTalkTipWriteActivity.getTagList(activity)
                                .get(i)
                                .equals(BeautyTalkTipWriteActivity.getEditingTag(activity))) {
                            BeautyTalkTipWriteActivity.getTagList(activity).set(i, tagName);
                            break;
                        }
                    }
                } else {
                    BeautyTalkTipWriteActivity.getTagList(activity).add(tagName);
                }

                // After a change the list is redrawn, the input is cleared and the input area
                // hidden.
                BeautyTalkTipWriteActivity.refreshTagList(activity);
                BeautyTalkTipWriteActivity.getTagEditText(activity).setText("");
                BeautyTalkTipWriteActivity.getTagInputLayout(activity).setVisibility(View.GONE);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/BeautyTalkTipWriteActivity$11",
                "onClick");
    }
}
