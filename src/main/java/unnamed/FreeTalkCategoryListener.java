/*
 * Click handler for the category radio buttons on the free talk write screen. It hides the
 * select-category prompt, maps the tapped button to a one-letter sub-type code, stores that code
 * on the activity's talk write object and then refreshes the submit state.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkCategoryListener implements View.OnClickListener {
  public final FreeTalkWriteActivity activity;

  public FreeTalkCategoryListener(FreeTalkWriteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$4", "onClick");
    activity.selectCategoryText.setVisibility(View.GONE);
    String category = "";
    switch (v.getId()) {
        case R.id.rbCategoryDaily:
            category = "D"; // 일상
            break;
        case R.id.rbCategoryQuestion:
            category = "Q"; // 질문
            break;
        case R.id.rbCategoryInfo:
            category = "I"; // 정보공유
            break;
        // Any other view id clears the sub-type to an empty string.
        default:
            category = "";
    }
    // The code is stored before updateSubmitState runs, so the refresh sees the new value.
    activity.getTalkWrite().setArticleSubType(category);
    activity.updateSubmitState();

    IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$4", "onClick");
  }
}
