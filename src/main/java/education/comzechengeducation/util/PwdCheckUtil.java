/*
 * Checks password text against character-class rules. Each method walks the characters to set
 * flags, then also requires the whole string to match ^[a-zA-Z0-9]+$. An empty string, or any
 * other character such as a space or a non-ASCII letter, therefore gives false.
 */
package education.comzechengeducation.util;

public class PwdCheckUtil {
    /**
     * 判断是否包含大写、小写和数字
     */
    public static boolean isStrongPassword(String pwd) {
        boolean hasUpperCase = false;
        boolean hasLowerCase = false;
        boolean hasNumber = false;
        boolean hasHybrid = false;
        // Digits are tested first, then lower case, then upper case; "Abc123" sets all three flags
        // and passes, while "abc123" has no upper-case letter and fails.
        for (int i = 0; i < pwd.length(); i++) {
            if (Character.isDigit(pwd.charAt(i))) {
                hasNumber = true;
            } else if (Character.isLowerCase(pwd.charAt(i))) {
                hasLowerCase = true;
            } else if (Character.isUpperCase(pwd.charAt(i))) {
                hasUpperCase = true;
            }
        }
        if (hasNumber && hasLowerCase && hasUpperCase && pwd.matches("^[a-zA-Z0-9]+$")) {
            hasHybrid = true;
        }
        return hasHybrid;

    }

    /**
     * 判断是否包含数字和字母
     */
    public static boolean isDigitAndLetter(String pwd) {
        boolean hasDigit = false;
        boolean hasLetter = false;
        boolean isDigitAndLetter = false;
        for (int i = 0; i < pwd.length(); i++) {
            if (Character.isDigit(pwd.charAt(i))) {
                hasDigit = true;
            } else if (Character.isLetter(pwd.charAt(i))) {
                hasLetter = true;
            }
        }
        if (hasDigit && hasLetter && pwd.matches("^[a-zA-Z0-9]+$")) {
            isDigitAndLetter = true;
        }
        return isDigitAndLetter;
    }

    /**
     * 判断是否是数字或字母
     */
    public static boolean isAlphanumeric(String pwd) {
        boolean isAlphanumeric = false;
        boolean hasLetterOrDigit = false;
        for (int i = 0; i < pwd.length(); i++) {
            if (Character.isLetterOrDigit(pwd.charAt(i))) {
                hasLetterOrDigit = true;
            }
        }
        // Any string matching the pattern is non-empty and made only of letters or digits, so the
        // result is true exactly when the pattern matches.
        if (hasLetterOrDigit && pwd.matches("^[a-zA-Z0-9]+$")) {
            isAlphanumeric = true;
        }
        return isAlphanumeric;
    }

}
