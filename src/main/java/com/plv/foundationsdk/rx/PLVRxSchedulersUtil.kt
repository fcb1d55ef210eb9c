package com.plv.foundationsdk.rx

import io.reactivex.Scheduler

object PLVRxSchedulersUtil {

    @JvmStatic
    fun runOn(scheduler: Scheduler, runnable: Runnable) {
        // Each call schedules on a fresh worker, so separate calls run in no guaranteed order.
        // The worker is disposed once its task has run, which frees its thread.
        scheduler.createWorker().apply {
            schedule {
                try {
                    runnable.run()
                } finally {
                    dispose()
                }
            }
        }
    }

    fun runOn(scheduler: Scheduler, runnable: () -> Unit) {
        scheduler.createWorker().apply {
            schedule {
                try {
                    runnable()
                } finally {
                    dispose()
                }
            }
        }
    }
}
