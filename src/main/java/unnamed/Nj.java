package unnamed;

import com.alvobex.colortailor.ui.activity.my.MyActivity;

public class Nj implements Runnable {
    public final MyActivity.JsBridge holder;
    public final String message;

    public Nj(MyActivity.JsBridge holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        holder.activity.openSnsPage(message);
    }
}
