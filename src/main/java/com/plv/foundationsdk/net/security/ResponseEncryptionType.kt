/*
 * Defines how each response-encryption mode changes the outgoing request and decodes the reply.
 * AES adds encryptResponseType=1 to the request parameters. On the reply it parses the body as
 * JSON and, when encryption is true, swaps data for its decrypted, parsed form. GLOBAL_SETTING
 * delegates to AES only while the PLVSignCreator switch is on, and the switch is read separately
 * at request time and at response time.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.google.gson.JsonElement
import com.plv.foundationsdk.sign.PLVSignCreator
import com.plv.foundationsdk.utils.PLVGsonUtil
import com.plv.foundationsdk.utils.PLVUtils
import java.io.IOException
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 接口“响应结果加密类型”配置
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
enum class ResponseEncryptionType {
    /**
     * 需要在PLVSignCreator中开启响应加密
     *
     * 与 {@link #ENCRYPTION_RESPONSE_TYPE_AES}相同
     */
    GLOBAL_SETTING {
        // Turning the switch off adds nothing, so the server is not asked to encrypt.
        override fun handleRequest(context: PLVSecurityRequestContext) {
            if (PLVSignCreator.isEncryptResponseEnabled()) {
                ENCRYPTION_RESPONSE_TYPE_AES.handleRequest(context)
            }
        }

        @Throws(IOException::class)
        override fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            if (PLVSignCreator.isEncryptResponseEnabled()) {
                return ENCRYPTION_RESPONSE_TYPE_AES.handleResponse(context, response)
            } else {
                return response
            }
        }
    },
    /**
     * 服务端加密类型为AES加解密
     *
     * 通过新增请求参数"encryptResponseType"设置
     */
    ENCRYPTION_RESPONSE_TYPE_AES {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            val requestMethodHandler = context.requestMethodHandler!!
            // Goes through the method handler, so a GET puts it in the query and a form POST puts
            // it in the body.
            requestMethodHandler.appendRequestParam(context, "encryptResponseType", "1")
        }

        @Throws(IOException::class)
        override fun handleResponse(
            context: PLVSecurityRequestContext,
            response: Response
        ): Response {
            val responseBody: ResponseBody? = response.body

            // 解析结果, 获取出encryption和data数据
            val responseObject = responseBody?.string()
            // string() consumes the body, so every path below must return a response carrying a
            // new body.
            val jsonMap = PLVGsonUtil.fromJson(JsonElement::class.java, responseObject)
            if (jsonMap != null
                && jsonMap.isJsonObject
                && jsonMap.asJsonObject.has("encryption")
            ) {
                val encryptionElement = jsonMap.asJsonObject.get("encryption")
                // Only a true flag decrypts. A reply such as {"encryption":false,"data":"x"} falls
                // through to the rewrap below.
                if (encryptionElement.asBoolean) {
                    // data must be a JSON string for asString. Its decrypted text is parsed and
                    // put back under "data", replacing the ciphertext.
                    val dataAfterEncryption = jsonMap.asJsonObject.get("data")

                    // 返回结果解密
                    val dataAfterDecode = PLVGsonUtil.fromJson(
                        JsonElement::class.java,
                        PLVUtils.parseEncryptData(dataAfterEncryption.asString)
                    )

                    // 合并，重新返回
                    jsonMap.asJsonObject.add("data", dataAfterDecode)
                    // The new body is created with no media type, and the rest of the JSON is
                    // serialised again as it was.
                    return response.newBuilder()
                        .body(PLVGsonUtil.toJson(jsonMap).toResponseBody())
                        .build()
                }
            }
            // 原响应体已被读取，需要重新写入
            return if (responseObject != null) {
                // The text already read is wrapped again with the original content type, so later
                // readers still get the body.
                response.newBuilder()
                    .body(responseObject.toResponseBody(responseBody?.contentType()))
                    .build()
            } else {
                // Reached only when the response had no body at all.
                response
            }
        }
    };

    abstract fun handleRequest(context: PLVSecurityRequestContext)

    @Throws(IOException::class)
    abstract fun handleResponse(
        context: PLVSecurityRequestContext,
        response: Response
    ): Response
}
