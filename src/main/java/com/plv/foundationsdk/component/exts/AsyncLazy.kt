/*
 * Caches a value that a subclass produces asynchronously. getAsync calls onLazyInit on first use,
 * stores the value the subclass hands back and passes it on; later calls get the stored value
 * directly. asSingle wraps this path in an RxJava Single that fails on null.
 */
package com.plv.foundationsdk.component.exts

import com.plv.foundationsdk.utils.PLVSugarUtil
import io.reactivex.Single

abstract class AsyncLazy<T> {

    @Volatile
    private var value: Any? = UNINITIALIZED_VALUE

    abstract fun onLazyInit(initializer: PLVSugarUtil.Consumer<T>)

    fun getAsync(consumer: PLVSugarUtil.Consumer<T>) {
        // Each call made before the first result arrives triggers onLazyInit again.
        if (value == UNINITIALIZED_VALUE) {
            onLazyInit {
                value = it
                consumer.accept(it)
            }
        } else {
            consumer.accept(value as T)
        }
    }

    fun asSingle(): Single<T> {
        return Single.create<T> { emitter ->
            getAsync(PLVSugarUtil.Consumer<T> {
                if (it != null) {
                    emitter.onSuccess(it)
                } else {
                    emitter.onError(Throwable("Lazy value is null"))
                }
            })
        }
    }

    fun isInitialized(): Boolean = value != UNINITIALIZED_VALUE

    fun peek(): T? = if (value == UNINITIALIZED_VALUE) null else value as T
}

private object UNINITIALIZED_VALUE
