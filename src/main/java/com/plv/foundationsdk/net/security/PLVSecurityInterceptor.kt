/*
 * Rewrites outgoing Retrofit requests according to security annotations on the service method.
 * intercept builds a fresh PLVSecurityRequestContext per call and fills it from the method's
 * annotations and request tags. If shouldIntercept allows, the method handler parses the original
 * parameters into the context, and the anti-replay, response-encryption, signature and
 * request-encryption steps then change that shared context in this fixed order. The handler builds
 * the new request from the result, and the response is returned through
 * ResponseEncryption.handleResponse.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object PLVSecurityInterceptor : Interceptor {

    /**
     * 获取注解
     */
    private fun parseAnnotations(context: PLVSecurityRequestContext, request: Request) {
        // Without a Retrofit Invocation tag the context stays empty.
        request.tag(Invocation::class.java)?.let { invocation ->
            // method
            context.requestMethodHandler = RequestMethodHandler.parseMethod(invocation.method())
            // 防重复请求
            context.antiRepeatRequest = invocation.method().getAnnotation(AntiRepeatRequest::class.java)
            // 返回值加密
            context.responseEncryption = invocation.method().getAnnotation(ResponseEncryption::class.java)
            // 签名注解
            context.requestSignature = invocation.method().getAnnotation(RequestSignature::class.java)
            // 请求数据加密
            context.requestEncryption = invocation.method().getAnnotation(RequestEncryption::class.java)
            // 参数处理
            context.requestSignatureHandler = request.tag(RequestSignatureHandler::class.java)
            context.requestEncryptionHandler = request.tag(RequestEncryptionHandler::class.java)

            // 处理参数注解
            invocation.method().parameterAnnotations.forEachIndexed { index, annotations ->
                // 签名排除
                if (annotations.any { it is SignExclude }) {
                    // Collects the parameter names contributed by a SignExclude-marked parameter:
                    // the literal name for Field or Query, or every key of the passed map for
                    // FieldMap or QueryMap.
                    val paramKeySet = mutableSetOf<String>()
                    annotations.forEach { annotation ->
                        when (annotation) {
                            is Field -> paramKeySet.add(annotation.value)
                            is FieldMap -> paramKeySet.addAll((invocation.arguments()[index] as Map<String, *>).keys)
                            is Query -> paramKeySet.add(annotation.value)
                            is QueryMap -> paramKeySet.addAll((invocation.arguments()[index] as Map<String, *>).keys)
                            else -> {
                                // else 对于其它注解流程不感兴趣
                            }
                        }
                    }
                    // Accumulates across parameters, so several excluded parameters add up;
                    // duplicate names collapse in the set.
                    context.signExcludeParamKeySet += paramKeySet
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val context = PLVSecurityRequestContext()
        val originalRequest = chain.request()

        // 获取注解
        parseAnnotations(context, originalRequest)

        if (!context.shouldIntercept()) {
            return chain.proceed(chain.request())
        }

        // -------------------- 改变请求
        with(context) {
            // Reads the original parameters into the context first, so the steps below work on
            // them.
            requestMethodHandler!!.parseRequestParam(this, originalRequest)
            // 防重复请求
            AntiRepeatRequest.handleRequest(this)
            // 返回值加密
            ResponseEncryption.handleRequest(this)
            // 主动添加签名
            RequestSignature.handleRequest(this)
            // 请求数据加密
            RequestEncryption.handleRequest(this)
        }

        // Builds the outgoing request from the modified context; chain.request() is the same
        // request that was parsed above.
        val newRequest = with(context) { requestMethodHandler!!.newRequest(this, chain.request()) }
        val response = chain.proceed(newRequest)

        // -------------------- 改变返回值
        with(context) {
            return ResponseEncryption.handleResponse(this, response)
        }
    }
}
