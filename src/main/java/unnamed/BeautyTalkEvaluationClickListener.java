/*
 * Handles clicks on the product areas of a beauty-talk evaluation detail screen, opening product
 * detail for either the evaluated product or the other review's product. Each click runs inside an
 * IMQA start/end event pair and is first checked by ClickGuard. It is then routed by view id, and
 * each branch logs an analytics event before calling the activity's openProductDetail.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkEvaluationDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BeautyTalkEvaluationClickListener implements View.OnClickListener {
    public final BeautyTalkEvaluationDetailActivity activity;

    public BeautyTalkEvaluationClickListener(BeautyTalkEvaluationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$5",
                "onClick");
        // When ClickGuard rejects the click (given the view and 1000L), the open event is ended
        // before returning, so every startEvent still gets its endEvent.
        if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
            IMQAMpmAgent.getInstance()
                    .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$5",
                    "onClick");
            return;
        }

        switch (v.getId()) {
            case R.id.clEvaluationProduct:
                if (activity.talkData != null && activity.talkData.getProduct() != null) {
                    // The label joins brand and product code with '+', so brand X and code 123
                    // give "X+123". activity.no is passed as the event's third value.
                    GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_6), activity.talkData.getProduct().getBrandName() + "+" + activity.talkData.getProduct().getProductCode(), activity.no);
                    activity.openProductDetail(activity.talkData.getProduct());
                }
                break;
            case R.id.clOtherProduct:
                if (activity.talkData != null && activity.talkData.getProduct() != null) {
                    GlobalApplication.getmGaUtils().sendEventName(activity.getString(R.string.category_237), activity.talkData.getOtherReview().getProduct().getBrandName() + "+" + activity.talkData.getOtherReview().getProduct().getProductCode(), activity.no);
                    activity.openProductDetail(activity.talkData.getOtherReview().getProduct());
                }
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/detail/BeautyTalkEvaluationDetailActivity$5",
                "onClick");
    }
}
