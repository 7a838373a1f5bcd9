/*
 * Makes the owning fragment's activity go back on click, wrapped in a start/end event pair
 * reported to the IMQAMpmAgent singleton under a fixed label.
 */
package unnamed;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AcceptBackClickListener implements View.OnClickListener {
    public final TermsFragment fragment;

    public AcceptBackClickListener(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/login/fragment/AcceptFragment$1", "onClick");
        // The fragment must still be attached, since getActivity() is used directly.
        this.fragment.getActivity().onBackPressed();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/fragment/AcceptFragment$1", "onClick");
    }
}
