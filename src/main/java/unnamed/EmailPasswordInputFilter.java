/*
 * Strips from each edit every character that is not printable ASCII other than space.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.alvobex.colortailor.ui.activity.login.JoinActivity;

/**
 * 이메일과 비밀번호에는 공백이 아닌 영문 자판 글자(ASCII)만 받는다.
 */
public class EmailPasswordInputFilter implements InputFilter {
    public final JoinActivity activity;

    public EmailPasswordInputFilter(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Keeps 0x21 to 0x7e only, so space, control characters, DEL and non-ASCII text such
            // as Hangul are dropped.
            if (c > 0x20 && c < 0x7f) {
                kept.append(c);
            }
        }
        // Null keeps the edit as typed; otherwise only the kept characters go in, so pasting "a b"
        // gives "ab".
        return kept.length() == end - start ? null : kept.toString();
    }
}
