package com.plv.foundationsdk.rx

import io.reactivex.Scheduler

object PLVRxSchedulersUtil {

    @JvmStatic
    fun runOn(scheduler: Scheduler, runnable: Runnable) {
        // Each call schedules on a fresh worker, so separate calls run in no guaranteed order.
        scheduler.createWorker().apply {
            schedule(runnable)
        }
    }

    fun runOn(scheduler: Scheduler, runnable: () -> Unit) {
        scheduler.createWorker().apply {
            schedule { runnable() }
        }
    }
}
