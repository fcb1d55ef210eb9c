// Stand-in for the live SDK's request signer (the SDK is not available): SHA-256 over the secret and the sorted parameters.
package com.plv.foundationsdk.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class PLVSignCreator {

    public static String getSignatureMethod() {
        return "SHA256";
    }

    /** [0] is the signature (upper-case hex); [1] the string it was made from. */
    public static String[] createSignWithSignatureNonceEncrypt(String secret, Map<String, String> params) {
        StringBuilder plain = new StringBuilder(secret);
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            plain.append(entry.getKey()).append(entry.getValue());
        }
        plain.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(plain.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return new String[]{hex.toString(), plain.toString()};
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
