package unnamed;

import com.alvobex.colortailor.module.network.gson.Media;
import java.util.ArrayList;

import com.alvobex.colortailor.ui.activity.talk.media.adapter.TalkMediaDetailAdapter;

/**
 * These callbacks toggle the sound icon and content area and start video playback for a given
 * holder.
 */
public interface TalkMediaDetailCallback {

    /**
     * 사운드 아이콘 보여주기/숨기기
     *
     * @param showDialog boolean
     */
    void showAndHideSoundIcon(boolean showDialog);

    /**
     * 콘텐츠 영역 보여주기/숨기기
     */
    void showAndHideContentsArea();

    /**
     * 동영상 재생
     */
    void playTalkMediaVideo(final TalkMediaDetailAdapter.TalkMediaViewHolder holder);

    /**
     * 다음 미디어로 이동
     */
    void moveToNextPosition(ArrayList<Media> mediaList, int position);

    /**
     * 화면 닫기
     */
    void finish();
}
