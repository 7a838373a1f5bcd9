package unnamed;

import android.view.View;

import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

/**
 * 업로드 진행 화면의 취소 : 진행 중인 미디어 업로드와 글 등록 요청을 취소한다.
 */
public class TipWriteClickListener implements View.OnClickListener {
    public final BeautyTalkTipWriteActivity activity;

    public TipWriteClickListener(final BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelUpload();
    }
}
