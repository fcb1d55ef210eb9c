/*
 * Formats prices for display in text views. Most methods load one of two bundled DIN fonts onto
 * the view and build text from a number; every method except setLargePrice puts "¥" in front. Most
 * follow one of two fraction rules: pad to two places (some also add ".00" when there is no
 * point), or drop a fraction whose digits parse to zero, pad one digit to two and cut longer ones
 * to two. Cutting truncates rather than rounds. Some methods wrap the text in AbsoluteSizeSpans
 * for the sign and decimal tail, and the methods that return a value never call setText.
 */
package education.comzechengeducation.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import education.comzechengeducation.BaseApplication;

public class PriceUtil {
    /**
     * price is a bare number with no currency sign. For example, "5" becomes "5.00", "5.5" becomes
     * "5.50" and "5.678" becomes "5.67".
     */
    public static void setLargePrice(TextView tv, String price) {
        // Loads the bold DIN font from the app assets through the application instance; the same
        // asset path recurs in most methods here, so renaming the font file means changing each of
        // them.
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        String content;
        if (price.contains(".")) {
            // Splits on a literal dot (the regex needs escaping) and looks at the digits after it:
            // one digit gets a trailing zero, so "12.3" becomes "12.30", and any count other than
            // two is cut to two.
            if (price.split("\\.")[1].length() == 1) {
                content = price + "0";
            } else if (price.split("\\.")[1].length() != 2) {
                // indexOf(".") + 3 keeps the point plus two digits, e.g. "12.345" becomes "12.34";
                // this is truncation, so "0.999" shows as "0.99".
                content = price.substring(0, price.indexOf(".") + 3);
            } else {
                content = price;
            }
        } else {
            content = price + ".00";
        }
        SpannableString builder = new SpannableString(content);
        // Only the first character is resized, to 28dp converted to pixels; with no currency sign
        // here that is the leading digit, so "12.30" gets a large "1".
        AbsoluteSizeSpan textSpan1 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(28.0F));
        builder.setSpan(textSpan1, 0, 1, 0);
        tv.setText(builder);
    }

    /**
     * Shows "¥" plus the price with two decimals, with both the sign and the decimal tail at 16dp,
     * or a single "-" when hasPrice is false; the spans are built in either case.
     */
    public static void setYuanPriceOrDash(TextView tv, float price, boolean hasPrice) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        // Concatenating a float gives Float.toString text, e.g. 9.9f gives "¥9.9", which the
        // branch below pads to "¥9.90".
        String content = "¥" + price;
        if (content.contains(".")) {
            if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        } else {
            content = content + ".00";
        }
        SpannableString builder = new SpannableString(content);
        AbsoluteSizeSpan textSpan1 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(16.0F));
        builder.setSpan(textSpan1, 0, 1, 0);
        if (content.contains(".")) {
            AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(16.0F));
            // The start is the length minus the tail length, which equals indexOf("."): for
            // "¥12.50" that is 6 − 3 = 3, so ".50" is resized and the digits before it keep the
            // view's own size.
            builder.setSpan(textSpan2, content.length() - content.substring(content.indexOf(".")).length(), content.length(), 0);
        }
        // The dash replaces the whole text, so none of the spans show when hasPrice is false.
        tv.setText(hasPrice ? builder : "-");
    }

    /**
     * Plain String with two decimals and no spans; unlike its neighbours, text without a point
     * gets no ".00" added.
     */
    public static void setPlainPrice(TextView tv, float price) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        }
        tv.setText(content);
    }

    /**
     * Trimmed format at 12dp: a zero fraction is dropped, so 5.0f shows as "¥5" with only the sign
     * resized, while 5.5f becomes "¥5.50" with both the sign and ".50" resized.
     */
    public static void setSmallPrice12(TextView tv, float price) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            // Integer.valueOf parses the digits after the point, and a result of 0 drops both the
            // point and the fraction, e.g. "¥30.0" becomes "¥30"; this test runs before the length
            // tests, so a zero fraction is removed rather than padded.
            if (Integer.valueOf(content.split("\\.")[1]) == 0) {
                content = content.split("\\.")[0];
            } else if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        }
        SpannableString builder = new SpannableString(content);
        AbsoluteSizeSpan textSpan1 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(12.0F));
        builder.setSpan(textSpan1, 0, 1, 0);
        // The tail span is set only when a point survived the trim, because
        // substring(indexOf(".")) would otherwise be called with −1 and throw.
        if (content.contains(".")) {
            AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(12.0F));
            builder.setSpan(textSpan2, content.length() - content.substring(content.indexOf(".")).length(), content.length(), 0);
        }
        tv.setText(builder);
    }

    /**
     * Same two-decimal text as setYuanPriceOrDash, but set as a plain String with no size spans,
     * or "-" when hasPrice is false.
     */
    public static void setPriceOrDash(TextView tv, float price, boolean hasPrice) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        } else {
            content = content + ".00";
        }
        tv.setText(hasPrice ? content : "-");
    }

    /**
     * Takes the price as text, so the fraction is whatever the caller passed: "8.00" becomes "¥8"
     * and "8.5" becomes "¥8.50", with the sign and the tail at 20dp.
     */
    public static void setSmallPrice20(TextView tv, String price) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            if (Integer.valueOf(content.split("\\.")[1]) == 0) {
                content = content.split("\\.")[0];
            } else if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        }
        SpannableString builder = new SpannableString(content);
        AbsoluteSizeSpan textSpan1 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(20.0F));
        builder.setSpan(textSpan1, 0, 1, 0);
        if (content.contains(".")) {
            AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(20.0F));
            builder.setSpan(textSpan2, content.length() - content.substring(content.indexOf(".")).length(), content.length(), 0);
        }
        tv.setText(builder);
    }

    /**
     * Applies the regular (not bold) DIN font to tv but only returns the two-decimal text, which
     * the caller must set on the view; 3f gives "¥3.00".
     */
    public static String formatDinPrice(TextView tv, float price) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        } else {
            content = content + ".00";
        }
        return content;
    }

    /**
     * Status labels win over the price: isReportPrice shows "已报名" even when hasPrice is false,
     * otherwise a false hasPrice shows "免费", and only when neither applies is the trimmed price
     * text used.
     */
    public static void setPriceOrStatus(TextView tv, float price, boolean isReportPrice, boolean hasPrice) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            if (Integer.valueOf(content.split("\\.")[1]) == 0) {
                content = content.split("\\.")[0];
            } else if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        }
        if (isReportPrice) {
            content = "已报名";
        } else if (!hasPrice) {
            content = "免费";
        }
        tv.setText(content);
    }

    /**
     * Same trimmed rule as setSmallPrice12, but returns plain text after setting the regular font
     * on tv; 20.0f gives "¥20" and 20.25f gives "¥20.25".
     */
    public static String formatDinPriceTrimmed(TextView tv, float price) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            if (Integer.valueOf(content.split("\\.")[1]) == 0) {
                content = content.split("\\.")[0];
            } else if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        }
        return content;
    }

    /**
     * Returns a three-part spannable without setting it on tv: the sign at 14dp, the digits at
     * 19dp and the unit at 16dp.
     */
    public static SpannableString buildPriceWithUnit(TextView tv, float price, String unit) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            if (Integer.valueOf(content.split("\\.")[1]) == 0) {
                content = content.split("\\.")[0];
            } else if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        }
        SpannableString builder = new SpannableString(content + unit);
        AbsoluteSizeSpan textSpan1 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(14.0F));
        builder.setSpan(textSpan1, 0, 1, 0);
        AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(19.0F));
        // Offsets come from the trimmed price: with 12.5f and a two-character unit, content is
        // "¥12.50" (length 6), so the digits span 1–6 and the unit spans 6–8.
        builder.setSpan(textSpan2, 1, content.length(), 0);
        AbsoluteSizeSpan textSpan3 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(16.0F));
        builder.setSpan(textSpan3, content.length(), content.length() + unit.length(), 0);
        return builder;
    }

    /**
     * Builds the same 16dp sign-and-tail spans as setYuanPriceOrDash, but with the trimmed
     * fraction rule, then picks the text and the size from the flags.
     */
    public static void setPriceTextWithStatus(TextView tv, float price, boolean isReportPrice, boolean hasPrice) {
        tv.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp-Bold.otf"));
        String content = "¥" + price;
        if (content.contains(".")) {
            if (Integer.valueOf(content.split("\\.")[1]) == 0) {
                content = content.split("\\.")[0];
            } else if (content.split("\\.")[1].length() == 1) {
                content = content + "0";
            } else if (content.split("\\.")[1].length() != 2) {
                content = content.substring(0, content.indexOf(".") + 3);
            }
        }
        SpannableString builder = new SpannableString(content);
        AbsoluteSizeSpan textSpan1 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(16.0F));
        builder.setSpan(textSpan1, 0, 1, 0);
        if (content.contains(".")) {
            AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DeviceUtil.dpToPxRoundedApp(16.0F));
            builder.setSpan(textSpan2, content.length() - content.substring(content.indexOf(".")).length(), content.length(), 0);
        }
        // 18sp for a status label and 24sp for the price; setTextSize runs on every call, so a
        // recycled view is resized along with its text.
        tv.setTextSize((isReportPrice || !hasPrice) ? 18F : 24F);
        // As in setPriceOrStatus, isReportPrice is checked before hasPrice.
        tv.setText(isReportPrice ? "已报名" : hasPrice ? builder : "免费");
    }

    /**
     * Only drops a zero fraction; any other fraction is left as Float.toString wrote it, so 5.678f
     * stays "¥5.678" with no padding, no cut and no font change.
     */
    public static String formatPrice(float strprice) {
        String content = "¥" + strprice;
        if (content.contains(".")) {
            if (Integer.valueOf(content.split("\\.")[1]) == 0) {
                content = content.split("\\.")[0];
            }
        }
        return content;
    }
}
