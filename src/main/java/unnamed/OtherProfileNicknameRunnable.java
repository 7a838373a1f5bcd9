package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Deferred task that opens the profile for the captured nickname on the bridge's activity.
 */
public class OtherProfileNicknameRunnable implements Runnable {
    public final OtherProfileActivity.WebBridge parent;
    public final String nickName;

    public OtherProfileNicknameRunnable(OtherProfileActivity.WebBridge parent, String nickName) {
        this.parent = parent;
        this.nickName = nickName;
    }

    @Override
    public void run() {
        OtherProfileActivity.openProfile(parent.activity, nickName);
    }
}
