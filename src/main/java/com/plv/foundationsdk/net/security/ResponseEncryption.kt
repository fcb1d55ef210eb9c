/*
 * Marks a Retrofit method whose response may arrive encrypted. The companion forwards the request
 * and response steps to the chosen ResponseEncryptionType and does nothing when the annotation is
 * absent.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo
import java.io.IOException
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import okhttp3.Response

/**
 * 响应结果是否加密配置
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
annotation class ResponseEncryption(
    /**
     * 加密类型
     */
    val type: ResponseEncryptionType = ResponseEncryptionType.GLOBAL_SETTING
) {
    companion object {
        fun handleRequest(context: PLVSecurityRequestContext) {
            context.responseEncryption?.apply {
                type.handleRequest(context)
            }
        }

        @Throws(IOException::class)
        fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            // Without the annotation the original response is returned and its body is left
            // unread.
            return context.responseEncryption?.run {
                type.handleResponse(context, response)
            } ?: response
        }
    }
}
