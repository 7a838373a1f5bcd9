/*
 * One click listener shared by the short clip edit fragment's buttons. It dispatches on the
 * clicked view's id to playback, mute, rotate, download, next, back and bottom tab actions on the
 * fragment and its controller. Each branch reads and writes fragment fields directly. Every click
 * is bracketed by IMQAMpmAgent startEvent and endEvent with the same key.
 */
package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ShortClipEditClickListener implements View.OnClickListener {

    public final ShortClipEditFragment fragment;

    public ShortClipEditClickListener(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/common/shortclip/ShortClipEditFragment$3", "onClick");

        // Ids not listed match no case and do nothing, but the end event still runs.
        switch (v.getId()) {
            case R.id.btn_v_play:
            case R.id.clip_preview_layout:
            {
                // 비디오 모드일 때만 처리
                if (fragment.trimView != null && fragment.trimView.isVideoMode()) {
                    // Play and preview clicks are ignored while trimView is null or not in video
                    // mode.
                    fragment.applyPlaybackState(true);
                }
                break;
            }
            case R.id.btn_v_sound_off:
            {
                // The value toggleViewSelected returns for this button becomes the mute parameter,
                // tying the encoder setting to the button state.
                fragment.controller.setEncParamMute(fragment.toggleViewSelected(v));
                break;
            }
            case R.id.btn_v_rotate:
            {
                // Rotation is applied before the button's selected state changes; the toggle's
                // return value is not used here.
                fragment.controller.setEncParamRotate();
                fragment.toggleViewSelected(v);
                break;
            }
            case R.id.btn_v_download:
            {
                // Download and next both call encodeVideoClip; they differ only in setting
                // resultSaved or busy first.
                fragment.resultSaved = true;
                fragment.encodeVideoClip();
                break;
            }
            case R.id.next_button:
            {
                fragment.busy = true;
                fragment.encodeVideoClip();
                break;
            }
            case R.id.back_button:
            {
                // The controller is stopped before the activity's back handling runs.
                fragment.controller.setStop();
                fragment.getActivity().onBackPressed();
                break;
            }
            case R.id.bottom_tap_trim:
            case R.id.bottom_tap_filter:
            case R.id.bottom_tap_cover:
                // All three tab ids reach selectTabAt unchanged, so it picks the tab from the view
                // id.
                fragment.selectTabAt(v.getId());
                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/common/shortclip/ShortClipEditFragment$3", "onClick");
    }
}
