/*
 * Retries the artist color request for the activity held by the response callback.
 */
package unnamed;

import com.alvobex.colortailor.ui.activity.list.ArtistColorChipActivity;

/**
 * 아티스트 컬러 목록 요청 실패 시 다시 요청
 */
public class ArtistRetryTask implements Runnable {
    public final ArtistColorResponseCallback callback;

    public ArtistRetryTask(ArtistColorResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ArtistColorChipActivity activity = callback.activity;
        // Skips the reload when the activity is finishing, since the retry may run after the user
        // has left the screen.
        if (!activity.isFinishing()) {
            activity.loadArtistColors();
        }
    }
}
