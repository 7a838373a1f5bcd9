package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

/**
 * A tap on the dim layer closes the comment input.
 */
public class BeautyTalkTipDimClickListener implements View.OnClickListener {
    public final BeautyTalkTipDetailActivity activity;

    public BeautyTalkTipDimClickListener(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideCommentLayout();
    }
}
