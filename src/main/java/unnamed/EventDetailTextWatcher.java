/*
 * Keeps the confirm button in step with the comment input. onTextChanged enables it only when
 * there is content beyond any reply prefix. afterTextChanged then passes the edited text and the
 * input view to collapseSpaces and then to collapseNewlines.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.ui.activity.web.EventDetailActivity;

/**
 * 댓글 입력: 내용이 있어야 등록 버튼을 켜고, 연속 공백/줄바꿈을 줄인다.
 */
public class EventDetailTextWatcher implements TextWatcher {
    public final EventDetailActivity activity;

    public EventDetailTextWatcher(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 답글이면 "@닉네임" 뒤에 내용이 있어야 등록할 수 있다.
        if (!TextUtils.isEmpty(activity.replyNickname)) {
            // With replyNickname "abc", the button turns on at 6 characters or more. A field of
            // exactly 5 is neither reset by the key listener (which needs fewer than 5) nor
            // postable.
            activity.commentConfirmButton.setEnabled(s.length() > activity.replyNickname.length() + 2);
        } else {
            activity.commentConfirmButton.setEnabled(!TextUtils.isEmpty(s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.collapseSpaces(s, activity.commentInput);
        activity.collapseNewlines(s, activity.commentInput);
    }
}
