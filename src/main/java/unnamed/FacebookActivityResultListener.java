/*
 * Adapter through which the Facebook SDK's CallbackManagerImpl delivers an activity result. It
 * passes the result code, the data intent and the stored FacebookCallback to owner.a and returns
 * that boolean unchanged.
 */
package unnamed;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

public class FacebookActivityResultListener implements CallbackManagerImpl.Callback {

    public final KN owner;
    public final FacebookCallback callback;

    public FacebookActivityResultListener(KN owner, FacebookCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return this.owner.a(resultCode, data, this.callback);
    }
}
