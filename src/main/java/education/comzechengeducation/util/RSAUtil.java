/*
 * Decrypts Base64 text with an RSA private key held in the class. Both the input and the key are
 * Base64-decoded, the key is read as PKCS#8, and the bytes are decrypted in a single
 * RSA/ECB/PKCS1Padding doFinal call.
 */
package education.comzechengeducation.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 解密
 */
public class RSAUtil {
    private static final String PRIVATE_KEY_BASE64 = "YOUR_RSA_PRIVATE_KEY_BASE64";
    private static final String ALGORITHM = "RSA";

    public static String decrypt(String inputData) throws Exception {
        byte[] data = Base64.decode(inputData.getBytes(), Base64.DEFAULT);
        byte[] encodedKey = Base64.decode(PRIVATE_KEY_BASE64.getBytes(), Base64.DEFAULT);

        // 私钥
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(encodedKey);
        KeyFactory kf = KeyFactory.getInstance(ALGORITHM);
        RSAPrivateKey privateKey = (RSAPrivateKey) kf.generatePrivate(pkcs8KeySpec);

        // 进行解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        // The plaintext bytes become a String in the platform default charset; any decoding, key
        // or cipher failure propagates as an exception.
        return new String(cipher.doFinal(data));
    }

}
