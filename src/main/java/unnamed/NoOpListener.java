/*
 * Access token tracker that holds a FacebookAuth reference but does nothing when the current token
 * changes.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

/**
 * Token tracker whose change callback does nothing.
 */
public class NoOpListener extends AccessTokenTracker {
    public final FacebookAuth listener;

    public NoOpListener(FacebookAuth listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken currentToken) {

    }
}
