/*
 * Handles three views of the free-talk write screen. The close icon leaves the screen, the
 * register text submits the post, and the check view validates the form fields in order. Close and
 * register each pass through a click guard with their own interval first. Every early return sends
 * the matching endEvent, so each startEvent is closed exactly once.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FreeTalkWriteCloseRegisterClickListener implements View.OnClickListener {

    public final FreeTalkWriteActivity activity;

    public FreeTalkWriteCloseRegisterClickListener(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$3", "onClick");
        switch (v.getId()) {
            case R.id.ivClose: {
                // A second close within 1000 ms is ignored.
                if (!ClickGuard.getInstance().isAvailableClick(v, 1000L)) {
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$3",
                            "onClick");
                    return;
                }
                // The soft keyboard is hidden before onBackPressed, so it does not stay open over
                // the previous screen.
                activity.hideAllSoftKeyboard();
                activity.onBackPressed();
                break;
            }
            case R.id.tvRegist: {
                // Register uses a longer 2000 ms guard, so a double tap cannot start two
                // submissions.
                if (!ClickGuard.getInstance().isAvailableClick(v, 2000L)) {
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$3",
                            "onClick");
                    return;
                }
                // The register text is disabled before submitTalk, so it cannot be tapped again
                // while the post is being sent.
                activity.registText.setEnabled(false);
                activity.hideAllSoftKeyboard();
                activity.submitTalk();
                break;
            }
            // Checks the category, then the title, then the description, stopping at the first one
            // that fails. Each failure shows its own message and returns.
            case R.id.vRegCheck: {
                // An empty article sub-type means no category has been chosen yet.
                if (TextUtils.isEmpty(activity.getTalkWrite().getArticleSubType())) {
                    activity.showMessage(activity.getString(R.string.talk_write_select_category));
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$3",
                            "onClick");
                    return;
                }

                if (TextUtils.isEmpty(activity.getTalkWrite().getTitle())) {
                    activity.showMessage(activity.getString(R.string.talk_write_please_input_title));
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$3",
                            "onClick");
                    return;
                }

                if (TextUtils.isEmpty(activity.getTalkWrite().getHeader())) {
                    activity.showMessage(activity.getString(R.string.talk_write_please_input_desc));
                    IMQAMpmAgent.getInstance()
                            .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$3",
                            "onClick");
                    return;
                } else {
                    // the description needs at least 20 characters
                    if (activity.getTalkWrite().getHeader().length() < 20) {
                        // A too-short description shows the same message as an empty one. For
                        // example, a 19-character header is rejected here and a 20-character one
                        // passes.
                        activity.showMessage(activity.getString(R.string.talk_write_please_input_desc));
                        IMQAMpmAgent.getInstance()
                                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$3",
                                "onClick");
                        return;
                    }
                }
                break;
            }
            // Ids other than the three handled fall through to the shared endEvent below.
            default:
                break;
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/alvobex/colortailor/ui/activity/talk/write/FreeTalkWriteActivity$3", "onClick");
    }
}
