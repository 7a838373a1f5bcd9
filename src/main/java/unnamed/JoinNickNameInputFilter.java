/*
 * Filters each nickname edit character by character against ALLOWED, keeping Hangul syllables,
 * jamo, Latin letters and digits and dropping everything else, spaces included.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.alvobex.colortailor.ui.activity.login.JoinActivity;

import java.util.regex.Pattern;

/**
 * 닉네임에는 한글, 영문, 숫자만 받는다. 다른 글자는 입력되지 않는다.
 */
public class JoinNickNameInputFilter implements InputFilter {
    /**
     * Matched against one character at a time, so the class needs no anchors or quantifier.
     */
    public static final Pattern ALLOWED = Pattern.compile("[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ]");
    public final JoinActivity activity;

    public JoinNickNameInputFilter(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (ALLOWED.matcher(String.valueOf(c)).matches()) {
                kept.append(c);
            }
        }
        // Returning null accepts the source as typed; otherwise the kept text replaces it. Pasting
        // "ab!1" keeps "ab1", and since 3 != 4, "ab1" is inserted.
        return kept.length() == end - start ? null : kept.toString();
    }
}
