package unnamed;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class FinishOnClickListener2 implements View.OnClickListener {
    public final TermsFragment fragment;

    public FinishOnClickListener2(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Start and end events use the same name so the agent can pair them around the click.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/login/fragment/AcceptFragment$2", "onClick");
        // Closes the whole host activity, not just this fragment.
        this.fragment.getActivity().finish();
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/login/fragment/AcceptFragment$2", "onClick");
    }
}
