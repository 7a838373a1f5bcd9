/*
 * Watches the hashtag input on the tip writing screen and turns its confirm button on only while
 * the field holds text, and applies a 15-character limit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkTipWriteActivity;

public class BeautyTalkTipTextWatcher implements TextWatcher {
    public final BeautyTalkTipWriteActivity activity;
    
    public BeautyTalkTipTextWatcher(BeautyTalkTipWriteActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no op
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty or null sequence turns the button off, so a blank tag can't be confirmed.
        if (TextUtils.isEmpty(s)) {
            activity.hashTagConfirmButton.setEnabled(false);
        } else {
            activity.hashTagConfirmButton.setEnabled(true);
        }
        
        // The limit check gets 15, the field and a warning string; its boolean result is not used
        // here.
        if (activity.limitHashTagLength(15, s, activity.hashTagEditText, activity.getString(R.string.desc_review_write_tag_tex_limit))) {
            // no op
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // no op
    }
}
