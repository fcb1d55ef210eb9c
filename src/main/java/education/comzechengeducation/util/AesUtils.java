/*
 * Encrypts a timestamp joined with text under a caller-supplied AES key, and decrypts Base64
 * response data under the key from SystemUtil.getEncryptKey(). Both directions use the same
 * transformation, and ciphertext always travels as Base64 text.
 */
package education.comzechengeducation.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Describe: AES/ECB/PKCS5Padding，密钥为 SystemUtil.getEncryptKey()，密文以 Base64 传输
 */
public class AesUtils {

    /**
     * Both directions use this one mode and padding, so data encrypted on one side decrypts on the
     * other only if this string stays the same there.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密 时间戳+明文（如 "1700000000000" + 密码），结果为 Base64
     */
    public static String encryptJoinedToBase64(String timestamp, String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key string's UTF-8 bytes are used directly as the AES key, so they must total 16, 24
        // or 32 bytes or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // The timestamp is prefixed with no separator, so "1700000000000" and "abc" encrypt as
        // "1700000000000abc". NO_WRAP keeps the Base64 output on one line.
        byte[] encrypted = cipher.doFinal((timestamp + text).getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 解密接口返回的 data（Base64 密文）；JsonElement.toString() 带的引号会先去掉
     */
    public static String decryptFromBase64(String data) throws Exception {
        String text = data.trim();
        // Strips one pair of surrounding quotes, so "\"QUJD\"" becomes "QUJD". A lone quote
        // character is left alone because the length must be at least 2.
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            text = text.substring(1, text.length() - 1);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SystemUtil.getEncryptKey().getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    public static String decrypt(String data) throws Exception {
        return decryptFromBase64(data);
    }
}
