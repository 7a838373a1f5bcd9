/*
 * Base fragment that reports lifecycle steps to the IMQA agent and logs a screen view when
 * created. Each start and end call passes the full class name, with dots replaced by slashes, plus
 * the callback name. onCreate picks a screen name from the runtime subclass's simple name and
 * sends it through the application's analytics helper unless the user session flags a push-direct
 * screen. onDestroy switches off the application-wide progress indicator.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvobex.colortailor.GlobalApplication;
import com.alvobex.colortailor.R;
import com.alvobex.colortailor.controls.ColorTailorPreference;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ScreenTrackingFragment extends Fragment {
    public Context mContext = null;
    public String screenName = "";
    public ColorTailorPreference prefrence;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render start is recorded before super.onCreate, so the measured span includes the
        // framework's own work.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"),
                "onCreate");
        super.onCreate(savedInstanceState);
        // The preference is obtained through the hosting activity, while mContext holds the
        // application context, which outlives this fragment.
        prefrence = ColorTailorPreference.getInstance(getActivity());
        mContext = GlobalApplication.getInstance().getApplicationContext();

        // Set screen name by fragment class name
        switch (this.getClass().getSimpleName()) {
            case "AddPouchFragment":
                screenName = getString(R.string.screen_38);
                break;

            // ResultPhotoPicking and ReviewViewFragment keep the empty screenName, so no screen
            // event is sent for them.
            case "ResultPhotoPicking":
                break;

            case "ArtistWrite":
                screenName = getString(R.string.screen_53);
                break;

            case "MyInfoFragment":
                screenName = getString(R.string.screen_31);
                break;

            case "ReviewViewFragment":
                break;

            case "SearchReviewLip":
                screenName = getString(R.string.screen_44);
                break;

            default:
                // Unlisted subclasses only log their class name and keep the empty screenName.
                NetworkLog.e("GA_DATA", "Setting class name: " + getClass().getSimpleName());
                break;
        }

        // When isPushDirectGaShow returns true, screen tracking is skipped for this creation.
        if(UserSession.getInstance().isPushDirectGaShow() == false){

            // Screen Tracking
            if (screenName.length() > 0) {
                GlobalApplication.getmGaUtils().screenName(screenName);
            }
        }

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"),
                "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"),
                "onCreateView");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"),
                "onCreateView");
        // Returning null means this fragment shows no UI unless a subclass overrides onCreateView.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalApplication instance = GlobalApplication.getInstance();
        // Hides any progress indicator still shown when the fragment is destroyed.
        instance.progressOFF();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(getClass().getName().replaceAll("\\.", "/"), "onStart");
    }
}
