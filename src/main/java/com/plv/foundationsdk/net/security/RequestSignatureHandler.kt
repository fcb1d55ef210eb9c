/*
 * Produces the sign value from a parameter map, and subclasses can define their own rules. Both
 * factories return a handler that sorts the parameters and joins the non-blank name-value pairs
 * between two copies of a fixed key. It then hashes that text with the given SignMethod.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo
import kotlin.jvm.JvmStatic

/**
 * 用于生成请求的sign参数
 * 可以自定义签名规则
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class RequestSignatureHandler {

    abstract fun sign(signMethod: SignMethod, requestParam: Map<String, String>): String

    /**
     * 使用appSecret
     */
    private class AppSecretSignatureHandler(
        appSecret: String
    ) : ConstantKeyHandler(appSecret)

    /**
     * 使用固定密钥
     */
    private open class ConstantKeyHandler(
        private val key: String
    ) : RequestSignatureHandler() {
        override fun sign(signMethod: SignMethod, requestParam: Map<String, String>): String {
            // The keys are sorted by natural string order. Pairs with a blank name or value are
            // dropped, so an empty parameter is sent but not signed.
            val signContentPairs = requestParam
                .toSortedMap()
                .filter { it.key.isNotBlank() && it.value.isNotBlank() }
                .map { (name, value) -> "$name$value" }
            // With key "k" and params {b:"2", a:"1", c:""}, the text is "ka1b2k".
            val signContentList = listOf(key) + signContentPairs + listOf(key)
            val signText = signContentList.joinToString(separator = "")
            return signMethod.sign(signText)
        }
    }

    companion object {
        /**
         * 工具类方法，使用appSecret
         */
        @JvmStatic
        fun appSecret(appSecret: String): RequestSignatureHandler {
            // AppSecretSignatureHandler adds nothing to ConstantKeyHandler, so both factories sign
            // alike for the same string.
            return AppSecretSignatureHandler(appSecret)
        }

        /**
         * 工具类方法，使用固定密钥
         */
        @JvmStatic
        fun constantKey(key: String): RequestSignatureHandler {
            return ConstantKeyHandler(key)
        }
    }
}
