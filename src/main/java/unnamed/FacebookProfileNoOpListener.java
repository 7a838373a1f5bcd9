/*
 * A Facebook ProfileTracker subclass that keeps a FacebookAuth reference and ignores every
 * current-profile change it is told about.
 */
package unnamed;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

public class FacebookProfileNoOpListener extends ProfileTracker {
    public final FacebookAuth owner;

    public FacebookProfileNoOpListener(FacebookAuth auth) {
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
