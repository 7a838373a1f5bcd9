/*
 * Dialog button handler that dismisses the dialog and then finishes the media detail activity that
 * owns it.
 */
package unnamed;

import android.content.DialogInterface;

import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

public class TalkMediaExitClickListener implements DialogInterface.OnClickListener {
    public final TalkMediaDetailActivity activity;

    public TalkMediaExitClickListener(TalkMediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
