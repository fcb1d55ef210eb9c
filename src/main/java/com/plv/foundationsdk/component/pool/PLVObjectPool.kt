/*
 * Unbounded first-in, first-out pool over an ArrayDeque: acquire returns the oldest released
 * instance, or null when the pool is empty.
 */
package com.plv.foundationsdk.component.pool

import java.util.ArrayDeque

class PLVObjectPool<T> : IPLVObjectPool<T> {

    private val pool = ArrayDeque<T>()

    override fun acquire(): T? {
        return pool.poll()
    }

    override fun release(instance: T): Boolean {
        return pool.offer(instance)
    }

    override fun size(): Int {
        return pool.size
    }
}
