package unnamed;

import com.alvobex.colortailor.ui.activity.login.LoginActivity;
import com.facebook.Profile;
import com.facebook.ProfileTracker;

/**
 * LoginActivity에서 사용하는 프로필 변경 트래커.
 * 프로필이 변경되어도 별도의 처리는 하지 않는다.
 */
public class ProfileTrackerImpl extends ProfileTracker {
    public final LoginActivity activity;

    public ProfileTrackerImpl(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty on purpose: profile changes are ignored while LoginActivity owns this tracker.
     */
    @Override
    public void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
    }
}
