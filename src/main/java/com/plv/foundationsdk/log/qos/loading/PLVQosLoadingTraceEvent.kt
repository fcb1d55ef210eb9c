/*
 * Holds one timed loading step of a given type; its duration is end minus start, never negative.
 */
package com.plv.foundationsdk.log.qos.loading

internal data class PLVQosLoadingTraceEvent(
    val type: PLVQosLoadingTraceEventType,
    internal var startTime: Long = 0,
    internal var endTime: Long = 0
) {

    fun getDuration(): Long {
        endTime.let {
            return (it - startTime).coerceAtLeast(0)
        }
    }
}
