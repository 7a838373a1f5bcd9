/*
 * Watches the hashtag text field. The confirm button is enabled only while the field holds text,
 * and the activity's length limit is then applied with its limit message.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvobex.colortailor.R;
import com.alvobex.colortailor.ui.activity.talk.write.FreeTalkWriteActivity;

public class TagWriteTextWatcher implements TextWatcher {
    public final FreeTalkWriteActivity activity;

    public TagWriteTextWatcher(FreeTalkWriteActivity activity){
        this.activity=activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and zero length alike, so a field holding only spaces
        // still enables the button.
        if(TextUtils.isEmpty(s)){
            activity.hashTagConfirmButton.setEnabled(false);
        }else{
            activity.hashTagConfirmButton.setEnabled(true);
        }

        // limits the tag text to 15 characters
        if (activity.limitHashTagLength(15, s, activity.hashTagEdit, activity.getString(R.string.desc_review_write_tag_tex_limit)))
            return;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
