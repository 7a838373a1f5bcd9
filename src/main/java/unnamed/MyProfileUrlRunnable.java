package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

/**
 * JsBridge에서 전달받은 문자열을 MyActivity에 반영하는 Runnable.
 */
public class MyProfileUrlRunnable implements Runnable {
    public final MyActivity.JsBridge parent;
    public final String message;


    public MyProfileUrlRunnable(MyActivity.JsBridge parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    /**
     * The message is passed unchanged, null included, as the profile URL.
     */
    @Override
    public void run() {
        // 프로필 URL을 MyActivity에 반영
        parent.activity.setProfileUrl(message);
    }
}
