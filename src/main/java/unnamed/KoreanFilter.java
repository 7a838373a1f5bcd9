package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 한글만 받는다. 한글이 아닌 글자가 섞인 입력은 통째로 버린다.
 */
public final class KoreanFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dStart, int dEnd) {
        if (Pattern.compile("^[ㄱ-ㅎㅏ-ㅣ가-힣]*$").matcher(charSequence).matches()) {
            return null;
        }
        return "";
    }
}
