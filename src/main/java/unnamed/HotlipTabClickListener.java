/*
 * Handles taps on the three hot lip tab radio buttons of HomeActivity. Each recognised id sends
 * one analytics event with a shared category and action plus a tab-specific label. It then sets
 * the tapped button bold and the other two normal, shows that tab's fragment through
 * showHotLipFragment, and calls the fragment's flagmentUpdate. The whole click is wrapped in a
 * start and an end event on the performance agent, both under the same key.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.home.HomeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Click listener for the hot lip tab buttons of {@link HomeActivity}.
 * <p>
 * Responsibilities:
 * - Switch fragment based on selected tab: Shape / Type / Personal Color
 * - Send analytics events for each tab
 * - Update tab button styles (bold / normal)
 */
public class HotlipTabClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HotlipTabClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Paired with the endEvent at the bottom, which uses the same key and method name; there
        // is no early return, so both calls run on every click that does not throw.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$4", "onClick");
        switch (view.getId()) {
            case R.id.rbIngredient:
                // Shape tab
                GlobalApplication.getmGaUtils().sendEventName(
                        activity.getString(R.string.category_home_14),
                        activity.getString(R.string.action_home_9),
                        activity.getString(R.string.home_hotlip_shape));

                // The rbIngredient id is tied to the shape label and glossyFragment; after any
                // handled click exactly one of the three radios is left bold.
                activity.kindRadio.setTypeface(null, Typeface.NORMAL);
                activity.ingredientRadio.setTypeface(null, Typeface.BOLD);
                activity.personalColorRadio.setTypeface(null, Typeface.NORMAL);

                // The fragment is shown before flagmentUpdate is called on it, and all three cases
                // use this order.
                activity.showHotLipFragment(activity.glossyFragment);
                activity.glossyFragment.flagmentUpdate();
                break;

            case R.id.rbKind:
                // Type tab
                GlobalApplication.getmGaUtils().sendEventName(
                        activity.getString(R.string.category_home_14),
                        activity.getString(R.string.action_home_9),
                        activity.getString(R.string.home_hotlip_type));

                activity.kindRadio.setTypeface(null, Typeface.BOLD);
                activity.ingredientRadio.setTypeface(null, Typeface.NORMAL);
                activity.personalColorRadio.setTypeface(null, Typeface.NORMAL);

                activity.showHotLipFragment(activity.kindFragment);
                activity.kindFragment.flagmentUpdate();
                break;

            case R.id.rbPersonalColor:
                // Personal color tab
                GlobalApplication.getmGaUtils().sendEventName(
                        activity.getString(R.string.category_home_14),
                        activity.getString(R.string.action_home_9),
                        activity.getString(R.string.home_hotlip_personalcolor));

                activity.kindRadio.setTypeface(null, Typeface.NORMAL);
                activity.ingredientRadio.setTypeface(null, Typeface.NORMAL);
                activity.personalColorRadio.setTypeface(null, Typeface.BOLD);

                activity.showHotLipFragment(activity.personalColorFragment);
                activity.personalColorFragment.flagmentUpdate();
                break;

            // Other view ids change no style or fragment; only the two performance events are
            // recorded.
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/home/HomeActivity$4", "onClick");
    }
}
