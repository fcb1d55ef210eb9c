/*
 * Times each Retrofit call whose method carries QosLoadingTrace, using the PLVQosLoadingTracer
 * attached as a request tag. Calls without the annotation or the tracer pass straight through, and
 * the event is ended only when proceed returns without throwing.
 */
package com.plv.foundationsdk.log.qos.loading

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

internal object PLVQosLoadingTracerInterceptor : Interceptor {

   override fun intercept(chain: Interceptor.Chain): Response {
      val request = chain.request()
      val event = request.tag(Invocation::class.java)
         ?.method()
         ?.getAnnotation(QosLoadingTrace::class.java)
         ?.value
         ?.let { eventType ->
            request.tag(PLVQosLoadingTracer::class.java)?.startEvent(eventType)
         } ?: return chain.proceed(request)
      return chain.proceed(request).also {
         request.tag(PLVQosLoadingTracer::class.java)?.endEvent(event)
      }
   }
}
