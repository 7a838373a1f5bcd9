package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.ui.activity.talk.detail.BeautyTalkTipDetailActivity;

public class TipTextWatcher2 implements TextWatcher {

    public final BeautyTalkTipDetailActivity activity;

    public TipTextWatcher2(BeautyTalkTipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Do Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When replying to a parent, the text must be longer than the nickname length plus 2. For
        // example, nickname "abc" (3) needs at least 6 characters. Otherwise any non-empty text
        // enables confirm.
        if (!TextUtils.isEmpty(BeautyTalkTipDetailActivity.getParentNickname(activity))) {
            if (s.length() > BeautyTalkTipDetailActivity.getParentNickname(activity).length() + 2)
                BeautyTalkTipDetailActivity.getConfirmButton(activity).setEnabled(true);
            else
                BeautyTalkTipDetailActivity.getConfirmButton(activity).setEnabled(false);
        } else {
            if (TextUtils.isEmpty(s))
                BeautyTalkTipDetailActivity.getConfirmButton(activity).setEnabled(false);
            else
                BeautyTalkTipDetailActivity.getConfirmButton(activity).setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Line breaks are limited before spaces. Both act on the same Editable and the comment
        // field.
        BeautyTalkTipDetailActivity.limitLineBreaks(activity, s, BeautyTalkTipDetailActivity.getCommentEditText(activity));
        BeautyTalkTipDetailActivity.limitSpaces(activity, s, BeautyTalkTipDetailActivity.getCommentEditText(activity));
    }
}
