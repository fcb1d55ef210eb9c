/*
 * Times loading steps and totals them per category. startEvent stamps a start time, endEvent
 * stamps the end and stores the event under its type, and calculateDuration merges overlapping
 * intervals so overlap counts once.
 */
package com.plv.foundationsdk.log.qos.loading

internal class PLVQosLoadingTracer {

   private val eventMap = mutableMapOf<PLVQosLoadingTraceEventType, MutableList<PLVQosLoadingTraceEvent>>()

   fun startEvent(event: PLVQosLoadingTraceEventType): PLVQosLoadingTraceEvent {
      return PLVQosLoadingTraceEvent(event, System.currentTimeMillis())
   }

   fun endEvent(event: PLVQosLoadingTraceEvent) {
      event.endTime = System.currentTimeMillis()
      eventMap.getOrPut(event.type) { mutableListOf() }
         .let {
            it.add(event)
            // Keeps only the newest maxCountTimes events per type, dropping the oldest first.
            while (it.size > event.type.maxCountTimes) {
               it.removeAt(0)
            }
         }
   }

   fun calculateDuration(category: PLVQosLoadingTraceEventCategory): Long {
      return try {
         // 合并时间上重叠的事件，重叠部分只计算一次
         val mergedEvents = mutableListOf<PLVQosLoadingTraceEvent>()

         eventMap.filter { it.key.category == category }.values
            .flatten()
            .sortedBy { it.startTime }
            .forEach { event ->
               if (mergedEvents.isNotEmpty() && mergedEvents.last().endTime >= event.startTime) {
                  mergedEvents.last().endTime = maxOf(mergedEvents.last().endTime, event.endTime)
               } else {
                  // Copied because the merged entry's end time is extended later, which must not
                  // alter the stored event; e.g. [0,10] and [5,20] merge to [0,20], giving 20
                  // rather than 25.
                  mergedEvents.add(event.copy())
               }
            }

         mergedEvents.sumOf { it.getDuration() }
      } catch (e: Throwable) {
         0L
      }
   }
}
