package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class MessageTask implements Runnable {
    public final MyActivity.JsBridge holder;
    public final String message;

    public MessageTask(MyActivity.JsBridge holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        MyActivity.openSnsPage(holder.activity, message);
    }
}
