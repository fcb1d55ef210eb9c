/*
 * Checks mobile numbers, 18-digit ID card numbers and passwords with regexes and a checksum. Null
 * input always yields false, and several methods are aliases.
 */
package education.comzechengeducation.util;

/**
 * 手机号、身份证号、密码格式校验
 */
public class PhoneUtil {

    /**
     * There is one weight per leading digit. The last character must equal the ID_CHECK_CODES
     * entry at the weighted sum modulo 11.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 11位、1开头、第二位3到9的手机号
     */
    public static boolean isMobileNumber(String number) {
        // 13812345678 passes, 12812345678 fails on its second digit, and a leading + or spaces
        // fail the anchored pattern.
        return number != null && number.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }

    public static boolean isValidPhone(String number) {
        return isMobileNumber(number);
    }

    /**
     * 18位身份证号: 前17位数字，最后一位为按加权和算出的校验码(X不区分大小写)
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Subtracting '0' gives each digit's value, because the regex already ensured the
            // first 17 characters are digits.
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // A remainder of 2 selects 'X' and a remainder of 0 selects '1'. Uppercasing lets a
        // lowercase 'x' match.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * 6到20位，只含字母和数字且两者都有
     */
    public static boolean isValidPassword(String password) {
        // Length must be 6 to 20 inclusive, and the letters-and-digits rule is left to
        // PwdCheckUtil.
        return password != null && password.length() >= 6 && password.length() <= 20
                && PwdCheckUtil.isDigitAndLetter(password);
    }

    public static boolean isPasswordFormat(String password) {
        return isValidPassword(password);
    }
}
