/*
 * Copies each rating change into the talk write data and then refreshes the register button.
 * fromUser is not checked, so changes made in code also trigger this.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;
import com.willy.ratingbar.BaseRatingBar;

/**
 * 별점이 바뀌면 평가에 저장하고 등록 버튼 상태를 갱신한다.
 */
public class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    public final BeautyTalkEvaluationWriteActivity activity;

    public RatingChangeListener(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so 3.5 is saved as "3" and 0.9 as "0".
        activity.getTalkWrite().setUserRating("" + (int) rating);
        activity.updateRegisterButton();
    }
}
