package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * JsBridge에서 전달받은 문자열을 MyActivity에 반영하는 Runnable.
 */
public class ShowMessageRunnable implements Runnable {
    public final MyActivity.JsBridge parent;
    public final String message;


    public ShowMessageRunnable(MyActivity.JsBridge parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    /**
     * The message is passed unchanged, null included, as the profile URL.
     */
    @Override
    public void run() {
        // 프로필 URL을 MyActivity에 반영
        MyActivity.setProfileUrl2(parent.activity, message);
    }
}
