/*
 * Names the hash used for request signatures and computes it. signatureMethod is the value sent as
 * the signatureMethod parameter and matched against the global setting. Both hashes return
 * uppercase hex text, and GLOBAL_SETTING acts as MD5 and shares its name.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.plv.thirdpart.blankj.utilcode.util.EncryptUtils
import java.util.Locale

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class SignMethod(
    val signatureMethod: String
) {
    /**
     * Md5加密
     */
    MD5("MD5") {
        // Locale.ROOT keeps the uppercasing the same on every device locale.
        override fun sign(content: String) = EncryptUtils.encryptMD5ToString(content).toUpperCase(Locale.ROOT)
    },
    /**
     * Sha256加密
     */
    SHA256("SHA256") {
        override fun sign(content: String) = EncryptUtils.encryptSHA256ToString(content).toUpperCase(Locale.ROOT)
    },
    /**
     * 全局设置
     * 默认使用MD5
     */
    GLOBAL_SETTING(MD5.signatureMethod) {
        // Same name and output as MD5, so a signature made with either cannot be told apart.
        override fun sign(content: String) = MD5.sign(content)
    };

    abstract fun sign(content: String): String
}
