/*
 * Closes the fragment's host activity when the back control is tapped, wrapped in a pair of
 * monitoring events.
 */
package unnamed;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TermsBackFinishClickListener implements View.OnClickListener {
    public final TermsFragment fragment;

    public TermsBackFinishClickListener(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/login/fragment/AcceptFragment$2", "onClick");
        // The fragment must be attached, because getActivity() returns null otherwise.
        this.fragment.getActivity().finish();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/fragment/AcceptFragment$2", "onClick");
    }
}
