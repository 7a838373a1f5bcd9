/*
 * Turns controller messages into updates on the edit fragment: progress, thumbnail refresh,
 * finish, cancel, failure, play state and hiding the controls.
 */
package unnamed;

import com.alvobex.shorclip.Adapter.SingleCallback;

public class ShortClipEncodeCallback implements SingleCallback {

    public final ShortClipEditFragment encoder;

    public ShortClipEncodeCallback(ShortClipEditFragment encoder) {
        this.encoder = encoder;
    }

    @Override
    public void onSingleCallback(Object data, Object preferences) {
        int mode = (int)data;


        // The codes match ShortClipController's constants: 4 init done, 200 thumbnail update, 204
        // encoding, 205 finished, 206 canceled, 207 failed, 105 play, 5 video ready.
        switch (mode) {
            case 4:
                break;
            case 200:
                if (preferences != null) {
                    encoder.updateProgress( (int)preferences);
                }

                if (encoder.getActivity() != null) {
                    // thumbUpdated works on views, so it is posted to the UI thread, and it is
                    // skipped when the fragment has no activity.
                    encoder.getActivity().runOnUiThread(new ShortClipThumbUpdateRunnable(this));
                }
                break;
            case 204:
                // progress arrives as a Double here
                encoder.updateProgress((int) ((Double) preferences).doubleValue());
                break;
            case 205:
                NetworkLog.d("Cheus : encodingDone");
                // The boolean is the controller's not-muted flag for the clip.
                encoder.onEncodingFinished(encoder.controller.getVideoPath(), (boolean)preferences, false);
                break;
            case 206:
                encoder.deleteOutputFile();
                break;
            case 207:
                encoder.dismissProgressDialog();
                break;
            case 105:
                encoder.updatePlayButtonIcon((boolean)preferences);
                break;
            case 5:
                encoder.hideControls();
                break;
            default:
                break;
        }
    }
}
