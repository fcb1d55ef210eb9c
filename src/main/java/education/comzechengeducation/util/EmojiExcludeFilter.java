/*
 * An InputFilter that rejects a whole insertion when it contains an emoji-like character or any
 * character from a fixed set of punctuation and symbols. Returning "" replaces the inserted text
 * with nothing, and returning null keeps it unchanged.
 */
package education.comzechengeducation.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  过滤输入的表情和特殊符号
 */
public class EmojiExcludeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // Only the newly inserted range is checked here. A surrogate code unit or an OTHER_SYMBOL
        // character rejects the whole chunk, so pasting text with one emoji drops all of it.
        for (int index = start; index < end; index++) {
            int type = Character.getType(charSequence.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        //特殊字符过滤
        String speChat = "[`~!@#$%^&*()+=|{}':;'\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*()\u2014\u2014+|{}\u3010\u3011\u2018\u201d\u201c\u2019\uff1f\uff0c\u3002\uff5e\u3001\uff1a\uff03\uff1b\uff05\uff0a\uff06\u00b7\uff04\uff08\u300e\u300e\u3014\u3014\uff5b\uffe1\u2016\u3016\u3016\u300a\u300a\u300c\u300c\u300d\u300b\u3017\uff5b\uff5d\u3015\u300f\uff09\uff09\\-\u2013\u20ac\"\u00b7\u00a5,_\ufe49\\\\]";  //要过滤掉的字符
        Pattern pattern = Pattern.compile(speChat);
        // The pattern is matched against the whole source sequence, not just start to end. Any
        // single listed character is enough to reject the insertion.
        Matcher matcher = pattern.matcher(charSequence.toString());
        if (matcher.find()) {
            return "";
        }
        return null;

    }
}
