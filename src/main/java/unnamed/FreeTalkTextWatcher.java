/*
 * Watches the title field. On each change it copies the full text into the activity's talk being
 * written and recomputes whether submitting is allowed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

/**
 * 제목 입력 : 글에 저장하고 등록 버튼 상태를 갱신한다.
 */
public class FreeTalkTextWatcher implements TextWatcher {
    public final FreeTalkWriteActivity activity;

    public FreeTalkTextWatcher(FreeTalkWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is stored on every change, not just the changed part, so the
        // saved title always matches the field.
        activity.getTalkWrite().setTitle(s.toString());
        activity.updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
