/*
 * Formats typed text into groups of four separated by dashes while editing, for example "12345678"
 * becomes "1234-5678". A TextWatcher works out the cursor target in onTextChanged, then reformats
 * and moves the cursor in afterTextChanged, and it reports the formatted text to an optional
 * listener. The last formatted string is kept between calls so that deleting a dash also removes
 * the character before it. Calling setText from inside the watcher runs it again, and it stops
 * once the text is already in dashed form.
 */
package education.comzechengeducation.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SpaceEditText extends AppCompatEditText {

    /**
     * Last text produced by afterTextChanged; the backspace path compares against it to spot a
     * dash deletion.
     */
    private String formatted;
    private OnTextChangeListener textChangeListener;
    /**
     * Where the cursor should go after reformatting; set in onTextChanged and used in
     * afterTextChanged.
     */
    private int cursorPosition;
    /**
     * True when four or more characters changed at once, in which case the cursor goes to the end.
     */
    private boolean typing;

    public SpaceEditText(Context context) {
        super(context);
        addWatcher();
    }

    public void setTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addWatcher();
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addWatcher();
    }

    private void addWatcher() {
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A replacement of more than one character starting at 0 while the selection is at
                // 0 leaves the cursor target unchanged.
                if(start == 0 && count > 1){
                    if(getSelectionStart() == 0){
                        return;
                    }
                }
                String raw = getText().toString().replaceAll("-", "");
                if (TextUtils.isEmpty(raw)) return;
                if(count >= 4){
                    typing = true;
                }else{
                    typing = false;
                }
                // A backspace removed characters without adding any. If the raw characters still
                // match the last formatted text, only a dash was deleted, so the character before
                // it is removed too. Example: deleting the dash in "1234-5" gives "123-5", which
                // is then reformatted.
                if(before > 0 && count == 0){ //back
                    cursorPosition = start;
                    if(TextUtils.isEmpty(formatted)) return;
                    String formattedRaw = formatted.replaceAll("-","");
                    if(raw.equals(formattedRaw)){
                        StringBuilder builder = new StringBuilder(formatted);
                        builder.deleteCharAt(start - 1);
                        cursorPosition --;
                        setText(builder.toString());
                    }
                }else{
                    int i = start + count;
                    // Every fifth position holds a dash, so the cursor skips past it. Example:
                    // typing a fifth digit after "1234" gives i = 5 and puts the cursor at 6,
                    // after "1234-5".
                    if(i % 5 == 0) {
                        cursorPosition = i + 1;
                    }else{
                        cursorPosition = i;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String raw = getText().toString();
                if (TextUtils.isEmpty(raw)) {
                    if(textChangeListener != null) {
                        textChangeListener.onTextChange("");
                    }
                    return;
                }
                // When the text is already in dashed form, setText is skipped, which ends the
                // re-entry caused by setText.
                formatted = (formatWithDashes(raw));
                if (!formatted.equals(raw)) {
                    setText(formatted);
                    // The saved position is used only if it fits the new text and the change was
                    // not a bulk one; otherwise the cursor goes to the end.
                    int next = cursorPosition <= formatted.length() && !typing ? cursorPosition : formatted.length();
                    setSelection(next);
                }
                if(textChangeListener != null){
                    textChangeListener.onTextChange(formatted);
                }
            }
        };
        addTextChangedListener(watcher);
    }

    /**
     * Strips every dash and adds one after each fourth character except the last, so there is
     * never a trailing dash. Example: "123456789" gives "1234-5678-9". Empty or dash-only input
     * gives "".
     */
    public static String formatWithDashes(String raw) {
        if(TextUtils.isEmpty(raw)) return "";
        String cleanString = raw.replaceAll("-", "");
        if(TextUtils.isEmpty(cleanString)) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1; i <= cleanString.length(); i++) {
            if (i % 4 == 0 && i != cleanString.length()) {
                stringBuilder.append(cleanString.charAt(i - 1) + "-");
            } else {
                stringBuilder.append(cleanString.charAt(i - 1));
            }
        }
        return stringBuilder.toString();
    }

    public interface OnTextChangeListener{
        void onTextChange(String number);
    }

}
