/*
 * Marks a Retrofit method whose requests get anti-replay handling, with the strategy chosen by
 * type.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo

/**
 * 防重请求
 * [type] 防重策略；默认为全局统一配置
 *   - Nonce参数；由 [com.plv.foundationsdk.sign.PLVSignCreator.isSignatureNonceEnabled] 决定是否追加 signatureNonce
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AntiRepeatRequest(
    val type: AntiRepeatRequestType = AntiRepeatRequestType.GLOBAL_SETTING
) {
    internal companion object {
        /**
         * Does nothing when the method has no AntiRepeatRequest; otherwise it delegates to the
         * chosen type, which may add a nonce parameter.
         */
        fun handleRequest(context: PLVSecurityRequestContext) {
            context.antiRepeatRequest?.let {
                with(context) {
                    it.type.handleRequest(this)
                }
            }
        }
    }
}
