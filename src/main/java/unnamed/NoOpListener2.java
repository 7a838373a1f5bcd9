package unnamed;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

public class NoOpListener2 extends ProfileTracker {
    public final FacebookAuth owner;

    public NoOpListener2(FacebookAuth auth) {
        super();
        owner = auth;
    }

    /**
     * Profile changes are ignored; this method does nothing.
     */
    @Override
    public void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
    }
}
