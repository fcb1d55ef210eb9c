/*
 * Rebuilds OkHttp requests for two Retrofit call shapes: GET calls that carry query parameters,
 * and POST calls that carry url-encoded form bodies. All parameters are kept in the maps of a
 * shared PLVSecurityRequestContext. parseMethod picks a handler from a method's annotations.
 * parseRequestParam copies the existing parameters into the context, appendRequestParam adds new
 * ones, and newRequest rebuilds the request from the maps. Parsing must come before newRequest,
 * because newRequest discards the original query string and, for POST, the original body.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo
import java.lang.reflect.Method
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 定义发起请求类型，包含get、post-form-data等类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal sealed class RequestMethodHandler {
    /**
     * 添加参数
     */
    abstract fun appendRequestParam(context: PLVSecurityRequestContext, key: String, value: String)

    /**
     * 生成新的请求
     */
    abstract fun newRequest(context: PLVSecurityRequestContext, request: Request): Request

    /**
     * 从请求中解析参数
     */
    abstract fun parseRequestParam(context: PLVSecurityRequestContext, request: Request)

    /**
     * Handler for GET calls: every parameter lives in urlRequestParamMap and so ends up in the
     * query string.
     */
    object GetHandler : RequestMethodHandler() {
        override fun appendRequestParam(context: PLVSecurityRequestContext, key: String, value: String) {
            context.urlRequestParamMap[key] = value
        }

        override fun newRequest(context: PLVSecurityRequestContext, request: Request): Request {
            // The rebuilt query holds only what is in urlRequestParamMap. Extra headers go through
            // addAll, which appends them, so an existing header with the same name stays next to
            // the new one.
            return request.newBuilder()
                .url(request.url.newBuilder().apply {
                    // 清空原url的query参数
                    encodedQuery(null)
                    // 将urlRequestParamMap添加至url的query参数，包含签名
                    context.urlRequestParamMap.forEach { (key, value) ->
                        addQueryParameter(key, value)
                    }
                }.build())
                .headers(request.headers.newBuilder()
                    // 添加额外的请求header
                    .addAll(context.securityExtraHeaderMap.toHeaders())
                    .build())
                .build()
        }

        override fun parseRequestParam(context: PLVSecurityRequestContext, request: Request) {
            // 将原request中的url query参数添加至urlRequestParamMap
            request.url.queryParameterNames.forEach { name ->
                val value = request.url.queryParameter(name)
                // queryParameter gives null for a name with no value, as in "?flag", so such names
                // are skipped and are gone after newRequest. For "?a=1&a=2" it gives the first
                // value, so only a=1 survives.
                if (value != null) {
                    context.urlRequestParamMap[name] = value
                }
            }
        }
    }

    /**
     * Handler for form POST calls: new parameters go into the body map, and the URL map is left to
     * whatever else fills it.
     */
    object PostFormHandler : RequestMethodHandler() {
        override fun appendRequestParam(context: PLVSecurityRequestContext, key: String, value: String) {
            context.formRequestParamMap[key] = value
        }

        /**
         * The query is rebuilt from urlRequestParamMap and the body from formRequestParamMap. The
         * original HTTP method is passed through with the new FormBody.
         */
        override fun newRequest(context: PLVSecurityRequestContext, request: Request): Request {
            return request.newBuilder()
                .url(request.url.newBuilder().apply {
                    // 清空原url的query参数
                    encodedQuery(null)
                    // 将urlRequestParamMap添加至url的query参数
                    context.urlRequestParamMap.forEach { (key, value) ->
                        addQueryParameter(key, value)
                    }
                }.build())
                .headers(request.headers.newBuilder()
                    // 添加额外的请求header
                    .addAll(context.securityExtraHeaderMap.toHeaders())
                    .build())
                .method(request.method, FormBody.Builder().apply {
                    // 将formRequestParamMap添加至新的表单请求体
                    context.formRequestParamMap.forEach { (key, value) ->
                        add(key, value)
                    }
                }.build())
                .build()
        }

        override fun parseRequestParam(context: PLVSecurityRequestContext, request: Request) {
            // Any other body type, and also a missing body, is rejected, so parseMethod must only
            // pick this handler for form-encoded methods.
            if (request.body !is FormBody) {
                throw IllegalArgumentException("Request ${request} is not a POST request with form data.")
            }
            (request.body as FormBody).apply {
                for (i in 0 until size) {
                    // A repeated form name keeps its last value because the map is overwritten,
                    // while the GET path keeps the first.
                    context.formRequestParamMap[name(i)] = value(i)
                }
            }
        }
    }

    companion object {
        internal fun parseMethod(method: Method): RequestMethodHandler? {
            // GET is checked first. A POST qualifies only with @FormUrlEncoded, and anything else,
            // such as a POST with a JSON body, gives null.
            return when {
                method.isAnnotationPresent(GET::class.java) -> GetHandler
                method.isAnnotationPresent(POST::class.java) && method.isAnnotationPresent(FormUrlEncoded::class.java)
                -> PostFormHandler
                else -> null
            }
        }
    }
}
