/*
 * Input filter that accepts an edit only when all of the inserted text is ASCII letters or digits.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dStart, int dEnd) {
        if (Pattern.compile("^[a-zA-Z0-9]*$").matcher(charSequence).matches()) {
            return null;
        }
        // Returning null keeps the edit; this return drops the whole insertion, not just the bad
        // characters.
        return "";
    }
}
