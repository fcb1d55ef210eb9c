/*
 * Ties RxJava Disposables to an AndroidX Lifecycle so each is disposed once that lifecycle reaches
 * ON_DESTROY. On destruction, every registered observer disposes, detaches itself and, when keyed,
 * drops its entry from the shared map. Keyed calls keep one subscription per key: a still-live
 * predecessor is disposed and detached before the new observer is attached and stored.
 */
package com.plv.foundationsdk.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * 用于给订阅关系添加关联的生命周期，在该生命周期结束时主动销毁订阅关系
 */
object PLVRxAutoDispose {

    /**
     * 按照 key 保存订阅，用于去重
     */
    private val disposableMap = mutableMapOf<AutoDisposeKey, AutoDisposeLifecycleObserver>()

    /**
     * @param disposable  需要执行dispose()方法的实例
     * @param lifecycle  此生命周期销毁时dispose，并停止观察此生命周期
     */
    @JvmStatic
    fun autoDispose(disposable: Disposable, lifecycle: Lifecycle) {
        lifecycle.addObserver(AutoDisposeLifecycleObserver(disposable, lifecycle))
    }

    @JvmStatic
    fun autoDispose(disposable: Disposable, lifecycleOwner: LifecycleOwner) {
        autoDispose(disposable, lifecycleOwner.lifecycle)
    }

    /**
     * 去重订阅；同一个key下只保留最新的订阅，之前的订阅会被dispose
     */
    @JvmStatic
    fun autoDispose(disposable: Disposable, lifecycle: Lifecycle, key: AutoDisposeKey) {
        // 同一个disposable已经注册过，直接返回
        if (disposableMap[key]?.disposable == disposable) {
            // Registering the same disposable again under its key adds no second observer.
            return
        }
        // 是重复订阅就dispose
        disposableMap[key]?.let {
            if (!it.disposable.isDisposed) {
                it.disposable.dispose()
                // Only a live predecessor is detached here; its map entry is overwritten below
                // either way.
                it.lifecycle.removeObserver(it)
            }
        }
        // The key travels with the observer so onDestroy can clear this map entry.
        val autoDisposeLifecycleObserver = AutoDisposeLifecycleObserver(disposable, lifecycle, key)
        lifecycle.addObserver(autoDisposeLifecycleObserver)
        disposableMap[key] = autoDisposeLifecycleObserver
    }

    @JvmStatic
    fun autoDispose(disposable: Disposable, lifecycleOwner: LifecycleOwner, key: AutoDisposeKey) {
        autoDispose(disposable, lifecycleOwner.lifecycle, key)
    }

    private class AutoDisposeLifecycleObserver(
        val disposable: Disposable,
        val lifecycle: Lifecycle,
        val key: AutoDisposeKey? = null
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            disposable.dispose()
            // Detaching afterwards leaves the lifecycle holding no reference to this observer or
            // its disposable.
            lifecycle.removeObserver(this)
            key?.also {
                disposableMap.remove(key)
            }
        }

    }

    /**
     * equals and hashCode are overridden below, so only copy and componentN stay generated;
     * weakRef lets the key point at its target without keeping it alive.
     */
    data class AutoDisposeKey (
        val identifier: String,
        val routine: String,
        val weakRef: WeakReference<Any>,
    ) {
        companion object {
            /**
             * @param obj the target instance
             */
            @JvmStatic
            fun autoDisposeKey(obj: Any, routine: String): AutoDisposeKey {
                // For a target of class a.B whose hashCode is 7, identifier becomes "a.B7".
                return AutoDisposeKey(
                    identifier = "${obj.javaClass.name}${obj.hashCode()}",
                    routine = routine,
                    weakRef = WeakReference(obj)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            // 同一个引用的 equals 是true
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as AutoDisposeKey
            // 唯一特征不等，false
            if (identifier != other.identifier) return false
            // 业务逻辑关键字不等，false
            if (routine != other.routine) return false
            // 引用已被回收或指向同一个对象时认为相等
            if (weakRef.get() == null ||
                weakRef.get() == other.weakRef.get()
            ) {
                return true
            }

            return false
        }

        override fun hashCode(): Int {
            // weakRef is left out of the hash so keys that match by identifier and routine always
            // land in the same bucket.
            return 31 * identifier.hashCode() + routine.hashCode()
        }

    }

}
