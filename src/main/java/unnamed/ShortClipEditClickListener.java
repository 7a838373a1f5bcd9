package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Click handler shared by the edit screen's buttons; each branch is chosen by view id.
 */
public class ShortClipEditClickListener implements View.OnClickListener {

    public final ShortClipEditFragment fragment;

    public ShortClipEditClickListener(ShortClipEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/common/shortclip/ShortClipEditFragment$3", "onClick");

        // Unmatched ids do nothing, but the IMQA event is still ended below.
        switch (v.getId()) {
            case R.id.btn_v_play:
            case R.id.clip_preview_layout:
            {
                // 비디오 모드일 때만 처리
                if (ShortClipEditFragment.getTrimView(fragment) != null && ShortClipEditFragment.getTrimView(fragment).isVideoMode()) {
                    ShortClipEditFragment.togglePlayback(fragment, true);
                }
                break;
            }
            case R.id.btn_v_sound_off:
            {
                // The mute flag is the button's new selected state returned by toggleSelected.
                ShortClipEditFragment.getController(fragment).setEncParamMute(ShortClipEditFragment.toggleSelected(fragment, v));
                break;
            }
            case R.id.btn_v_rotate:
            {
                ShortClipEditFragment.getController(fragment).setEncParamRotate();
                ShortClipEditFragment.toggleSelected(fragment, v);
                break;
            }
            case R.id.btn_v_download:
            {
                // Marks the result as saved before encoding; next_button marks busy instead, and
                // both go through encodeClip.
                ShortClipEditFragment.setResultSaved(fragment, true);
                ShortClipEditFragment.encodeClip(fragment);
                break;
            }
            case R.id.next_button:
            {
                ShortClipEditFragment.setBusy(fragment, true);
                ShortClipEditFragment.encodeClip(fragment);
                break;
            }
            case R.id.back_button:
            {
                // Playback is stopped before leaving so the controller is idle when the screen
                // goes away.
                ShortClipEditFragment.getController(fragment).setStop();
                fragment.getActivity().onBackPressed();
                break;
            }
            case R.id.bottom_tap_trim:
            case R.id.bottom_tap_filter:
            case R.id.bottom_tap_cover:
                // All three tabs share one handler, which picks the tab by the clicked id.
                ShortClipEditFragment.selectTab(fragment, v.getId());
                break;
        }

        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/common/shortclip/ShortClipEditFragment$3", "onClick");
    }
}
