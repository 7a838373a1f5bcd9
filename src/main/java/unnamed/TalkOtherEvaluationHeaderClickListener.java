/*
 * One click listener serves both header buttons and dispatches by view id. ivBack finishes the
 * activity, and ivHome calls goHome.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.list.TalkOtherEvaluationListActivity;

/**
 * Header of the other-evaluations list: back closes it, home goes to the home screen.
 */
public class TalkOtherEvaluationHeaderClickListener implements View.OnClickListener {
    public final TalkOtherEvaluationListActivity activity;

    public TalkOtherEvaluationHeaderClickListener(TalkOtherEvaluationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views with any other id are ignored because the switch has no default branch.
        switch (view.getId()) {
            case R.id.ivBack:
                activity.finish();
                break;
            case R.id.ivHome:
                activity.goHome();
                break;
        }
    }
}
