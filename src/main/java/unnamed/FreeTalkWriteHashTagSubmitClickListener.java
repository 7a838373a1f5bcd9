/*
 * Submits the hashtag being typed on the free-talk write screen. A new tag is refused once five
 * are stored. A keyword that matches another stored tag is refused as a duplicate. Otherwise the
 * tag either replaces the one being edited (hashTagInput) or is appended. The list is then redrawn
 * and the input row is cleared and hidden.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkWriteHashTagSubmitClickListener implements View.OnClickListener
{
    public final FreeTalkWriteActivity activity;

    public FreeTalkWriteHashTagSubmitClickListener(FreeTalkWriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$13", "onClick");

        // The five-tag limit applies only to new tags. With five tags stored and hashTagInput set,
        // editing one of them still goes through.
        if (activity.hashTags.size() == 5 && TextUtils.isEmpty(activity.hashTagInput))
        {
            // 추가 알림
            GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.button_notice_text), activity.getString(R.string.desc_review_23));
        }
        else
        {
            boolean isOverlap = false;
            String etKeyword = activity.hashTagEdit.getText().toString();

            // The first match ends the scan, so only one alert is shown however many tags match.
            for (int i = 0; i < activity.hashTags.size(); i++)
            {
                String keyword = activity.hashTags.get(i);

                // The keyword being edited does not count, so resubmitting it unchanged is no
                // duplicate.
                if (keyword.equals(etKeyword) && !etKeyword.equals(activity.hashTagInput))
                {
                    isOverlap = true;
                    break;
                }
            }

            // 중복 알림
            if (isOverlap)
            {
                GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.button_notice_text), activity.getString(R.string.desc_review_36));
            }
            else
            {
                // Empty text does nothing, and the input row stays open.
                if (!TextUtils.isEmpty(etKeyword)) // 텍스트 유효성 검사
                {
                    // When editing, the first stored tag equal to hashTagInput is overwritten in
                    // place, so order is kept. For example, tags [a, b] with hashTagInput "b" and
                    // typed "c" become [a, c].
                    if (!TextUtils.isEmpty(activity.hashTagInput))
                    {
                        for (int i = 0; i < activity.hashTags.size(); i++)
                        {
                            if (activity.hashTags.get(i).equals(activity.hashTagInput))
                            {
                                activity.hashTags.set(i, etKeyword);
                                break;
                            }
                        }
                    }
                    else
                    {
                        activity.hashTags.add(etKeyword);
                    }

                    // The list is redrawn before the field is cleared and the row hidden.
                    activity.refreshHashTags();
                    activity.hashTagEdit.setText("");
                    activity.hashTagInputLayout.setVisibility(View.GONE);
                }
            }
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$13", "onClick");
    }
}
