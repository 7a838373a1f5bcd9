/*
 * Guards the comment submit button of the evaluation detail screen, timing each click as a
 * monitoring event. The checks run in order, so a rejected click never reaches the comment calls.
 * Every return path closes the event with endEvent, which keeps the start/end pair balanced.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 등록 버튼 클릭 리스너.
 * 1000ms 연타 방지를 적용하고, 금칙어 포함 시 경고 다이얼로그를 표시한다.
 * isReplying()이 참이면 updateComment(), 아니면 registComment()를 호출한다.
 */
public class EvaluationSubmitClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public EvaluationSubmitClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$13",
                "onClick");
        // ClickGuard receives the view and a 1000 ms window and rejects a tap that comes too soon
        // after the previous one, so a double tap is dropped before any text check.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$13",
                    "onClick");
            return;
        }
        // Contains forbidden words (금칙어 포함 여부 체크)
        if (!TextUtils.isEmpty(activity.findMentionedUrl())) {

            // Any non-empty result from findMentionedUrl counts as a forbidden word. The user gets
            // an alert, and neither updateComment nor registComment runs.
            GlobalApplication.getInstance().showAlert(activity.mContext, activity.getString(R.string.common_contains_forbidden_word), activity.getString(R.string.common_register_again_except_forbidden_word));

            IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$13",
                    "onClick");
            return;
        }
        // 수정 vs 등록 분기
        if (activity.isReplying) {
            activity.updateComment();
        } else {
            activity.registComment();
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$13",
                "onClick");
    }
}
