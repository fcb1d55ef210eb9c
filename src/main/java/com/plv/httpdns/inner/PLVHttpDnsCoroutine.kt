/*
 * Provides one shared coroutine scope on the default dispatcher, whose supervisor job keeps a
 * failing child from cancelling its siblings; uncaught exceptions go to a handler that only prints
 * their stack trace.
 */
package com.plv.httpdns.inner

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PLVHttpDnsCoroutine {

    // 只打印未捕获的协程异常
    private class PrintingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) = exception.printStackTrace()
    }

    val exceptionHandler: CoroutineExceptionHandler = PrintingExceptionHandler()

    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)

}
