/*
 * Strips '#' characters and whitespace from text being typed or pasted into the evaluation hashtag
 * field; length is not checked.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import com.alvobex.colortailor.ui.activity.talk.write.BeautyTalkEvaluationWriteActivity;

/**
 * 해시태그 입력 필터
 */
public class HashtagLengthFilter implements InputFilter {
    public final BeautyTalkEvaluationWriteActivity activity;

    public HashtagLengthFilter(BeautyTalkEvaluationWriteActivity activity) {
        this.activity = activity;
    }

    /**
     * '#' 과 공백은 해시태그에 입력되지 않는다.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        // Only the inserted range source[start, end) is scanned, and dest is never changed.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '#' || Character.isWhitespace(c)) {
                changed = true;
            } else {
                builder.append(c);
            }
        }
        // Null accepts the input unchanged. Otherwise the cleaned text replaces it, for example
        // "#lip tint" becomes "liptint".
        return changed ? builder.toString() : null;
    }
}
