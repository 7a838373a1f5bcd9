package unnamed;

import android.view.View;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.media.TalkMediaDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * TalkMediaDetailActivity의 클릭 리스너.
 * 다음/이전 미디어 이동, 닫기, 사운드 토글, 상세 화면 이동 등 미디어 상세 화면 내
 * UI 클릭 이벤트를 처리한다.
 */
public class MediaDetailClickListener implements View.OnClickListener {
    public final TalkMediaDetailActivity activity;

    public MediaDetailClickListener(TalkMediaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One listener is shared by several views and picks the action by view id.
        IMQAMpmAgent.getInstance().startEvent("com/alvobex/colortailor/ui/activity/talk/media/TalkMediaDetailActivity$4",
                "onClick");
        // An id not listed below matches no case, so such a click only records the agent event.
        switch (v.getId()) {
            case R.id.ivTalkMediaClose:
                // 닫기 버튼 → Activity 종료
                activity.finish();
                break;
            case R.id.clMoveDetailArea:
                // 미디어 영역 탭 → 상세 화면으로 이동
                activity.moveToDetail();
                break;
            case R.id.ivReviewMediaNext:
                // 다음 미디어 이동
                activity.showNextMedia();
                break;
            case R.id.ivReviewMediaPre:
                // 이전 미디어 이동
                activity.showPreviousMedia();
                break;
            case R.id.ivReviewMediaSound:
                // 사운드 ON/OFF 토글
                activity.toggleSound();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/alvobex/colortailor/ui/activity/talk/media/TalkMediaDetailActivity$4",
                "onClick");
    }
}
