/*
 * Formats counts as short display strings, leaving small values unchanged and otherwise using a k
 * or w suffix with one decimal. Integer division before dividing by 10.0 truncates, so 1,550 gives
 * "1.5k" and 123,456 gives "12.3w". The Plus and OrDefault variants return the given default for
 * zero and append "+".
 */
package education.comzechengeducation.util;

/**
 * 标准化数字化
 */
public class DigitalUtlis {
    /**
     * Negative counts fall into the first branch and print unchanged.
     */
    public static String formatCount(int count) {
        String result;
        if (count <1000) {
            result = String.valueOf(count) ;
        } else if (count < 10000 && count >= 1000) {
            result = count / 100 / 10.0 + "k";
        } else {
            result = count / 1000 / 10.0 + "w";
        }
        return result;
    }
    public static String formatCountPlus(int count,String defaultStr) {
        String result;
        if(count==0) return defaultStr;
        if (count <1000) {
            result = String.valueOf(count) ;
        } else if (count < 10000 && count >= 1000) {
            result = count / 100 / 10.0 + "k+";
        } else {
            result = count / 1000 / 10.0 + "w+";
        }
        return result;
    }

    public static String formatCountOrDefault(int count,String defaultStr) {
        String result;
        if(count==0) return defaultStr;
        // Values below 10,000 print in full, and only larger values are shortened, for example
        // 15,000 gives "1.5w+".
        if (count <10000) {
            result = String.valueOf(count) ;
        } else {
            result = count / 1000 / 10.0 + "w+";
        }
        return result;
    }


}
