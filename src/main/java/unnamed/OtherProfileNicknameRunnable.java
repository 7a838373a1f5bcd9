package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Deferred task that opens the product detail for the product code the page sent (onProduct).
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
        parent.activity.openProductDetail(nickName);
    }
}
