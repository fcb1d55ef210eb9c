/*
 * Defines the anti-replay strategies: GLOBAL_SETTING appends a nonce only when PLVSignCreator
 * enables it, while APPEND_NONCE always adds one.
 */
package com.plv.foundationsdk.net.security

import androidx.annotation.RestrictTo
import com.plv.foundationsdk.sign.PLVSignCreator
import java.util.UUID

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal enum class AntiRepeatRequestType {
    GLOBAL_SETTING {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            if (PLVSignCreator.isSignatureNonceEnabled()) {
                APPEND_NONCE.handleRequest(context)
            }
        }
    },
    APPEND_NONCE {
        override fun handleRequest(context: PLVSecurityRequestContext) {
            // Adds signatureNonce as a 32-character hex UUID with its dashes stripped; throws if
            // requestMethodHandler has not been set on the context.
            context.requestMethodHandler!!.appendRequestParam(
                context,
                "signatureNonce",
                UUID.randomUUID().toString().replace("-", "")
            )
        }
    };

    abstract fun handleRequest(context: PLVSecurityRequestContext)
}
