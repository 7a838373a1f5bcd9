package unnamed;

import com.alvobex.colortailor.ui.activity.my.OtherProfileActivity;

/**
 * Opens the block options dialog when the page asks to block the user.
 */
public class DialogHost implements Runnable {
    public final OtherProfileActivity.WebBridge owner;

    public DialogHost(OtherProfileActivity.WebBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showBlockDialog();
    }
}
