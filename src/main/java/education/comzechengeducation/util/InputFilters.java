/*
 * Holds a shared array of two InputFilters, intended for EditText.setFilters, that keep emoji-like
 * characters out of the text. Each filter returns an empty string to drop the entire inserted text
 * when any offending char is present, or null to accept the text unchanged.
 */
package education.comzechengeducation.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilters {

    public static InputFilter[] filters = new InputFilter[]{
            new InputFilter() {
                Pattern emojiPattern = Pattern.compile(
                        "[\ud83c\udc00-\ud83c\udfff]|"
                                + "[\ud83d\udc00-\ud83d\udfff]|"
                                + "[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Scans all of source rather than only start..end. The pattern covers
                    // surrogate pairs led by two specific high surrogates, plus the BMP block
                    // U+2600 to U+27FF.
                    Matcher emojiMatcher = emojiPattern.matcher(source);
                    if (emojiMatcher.find()) {
                        return "";
                    }
                    return null;
                }
            },

            new InputFilter() {

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        int type = Character.getType(source.charAt(i));
                        // Any surrogate half matches, so every supplementary-plane character is
                        // rejected here, not only the ranges of the first filter.
                        if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                            return "";
                        }
                    }
                    return null;
                }
            }

    };

}
