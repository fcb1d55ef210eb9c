/*
 * Marks a Retrofit method whose request must carry a sign parameter. handleRequest computes that
 * sign from the parameters already collected in PLVSecurityRequestContext. It first appends
 * signatureMethod, then merges the URL and form parameters and drops excluded keys and any old
 * sign. It asks the RequestSignatureHandler for the value and appends it as sign through the
 * context's RequestMethodHandler. requestMethodHandler must already be set, and the parameters
 * must already be parsed.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.plv.foundationsdk.sign.PLVSignCreator
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import retrofit2.http.Tag

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
annotation class RequestSignature(
    /**
     * 签名算法
     * 默认使用全局设置
     */
    val signMethod: SignMethod = SignMethod.GLOBAL_SETTING
) {
    companion object {
        fun handleRequest(context: PLVSecurityRequestContext) {
            val requestSignature = context.requestSignature ?: return
            val signatureHandler = context.requestSignatureHandler
                ?: throw IllegalArgumentException(
                    "Method annotated with [${RequestSignature::class.java}] requires a " +
                            "type of [${RequestSignatureHandler::class.java}] param annotated " +
                            "with [${Tag::class.java}]"
                )

            val signMethod = requestSignature.signMethod.let { signMethod ->
                // 如果使用工具方法设置全局签名算法
                // 那么匹配该签名方法
                if (signMethod == SignMethod.GLOBAL_SETTING) {
                    // The global name is matched against each entry in declaration order, so "MD5"
                    // resolves to MD5 before GLOBAL_SETTING, which carries the same name. An
                    // unmatched name falls back to MD5.
                    SignMethod.values().firstOrNull {
                        it.signatureMethod == PLVSignCreator.getSignatureMethod()
                    } ?: SignMethod.MD5
                } else {
                    // 如果使用显式设置
                    // 优先使用显式设置
                    signMethod
                }
            }

            // Appended before the parameters are merged, so the algorithm name is itself part of
            // the signed content.
            context.requestMethodHandler!!.appendRequestParam(
                context, "signatureMethod", signMethod.signatureMethod
            )

            // 合并url请求参数和请求方法参数
            val allRequestParams = linkedMapOf<String, String>().apply {
                putAll(context.urlRequestParamMap)
                // Form values are added after URL values, so with a=1 in the query and a=2 in the
                // form, the value 2 is signed.
                putAll(context.formRequestParamMap)
                // 移除signExcludeParamKeySet中的参数
                context.signExcludeParamKeySet.forEach {
                    // Excluded keys are left out of the signature only; they stay in the request
                    // maps.
                    remove(it)
                }
                // 移除sign参数
                remove("sign")
            }

            // 获取签名值
            val sign = signatureHandler.sign(signMethod, allRequestParams)

            // 添加签名到请求参数
            context.requestMethodHandler!!.appendRequestParam(
                context, "sign", sign
            )
        }
    }
}
