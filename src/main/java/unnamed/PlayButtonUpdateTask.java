/*
 * Sets the fragment's play button selected state to the playing flag captured at construction, and
 * skips the update when the button is null.
 */
package unnamed;



/**
 * 재생 버튼 상태(재생 중이면 선택)
 */
public class PlayButtonUpdateTask implements Runnable {
    public final ShortClipEditFragment fragment;
    public final boolean playing;

    public PlayButtonUpdateTask(ShortClipEditFragment fragment, boolean playing) {
        this.fragment = fragment;
        this.playing = playing;
    }

    @Override
    public void run() {
        if (fragment.playButton != null) {
            fragment.playButton.setSelected(playing);
        }
    }
}
