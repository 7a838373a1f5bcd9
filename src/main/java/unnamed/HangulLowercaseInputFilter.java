package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 한글, 영문 소문자, 숫자만 받는다. 다른 글자가 섞인 입력은 통째로 버린다.
 */
public final class HangulLowercaseInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dStart, int dEnd) {
        if (Pattern.compile("^[a-z0-9ㄱ-ㅎㅏ-ㅣ가-힣]*$").matcher(charSequence).matches()) {
            return null;
        }
        return "";
    }
}
