/*
 * Wraps another pool so that release refuses new instances once the wrapped pool already holds
 * size objects. Acquire and size pass straight through, and synchronize wraps this object in a
 * SynchronizedPool.
 */
package com.plv.foundationsdk.component.pool

import androidx.annotation.Nullable
import androidx.core.util.Pools

/**
 * 大小受限的对象池，在对象池容量（[size]参数）大于0时，对象池大小到达容量限制后，扔掉最新的一个
 */
internal class SizeLimitedPool<T>(
    private val target: IPLVObjectPool<T>,
    private val size: Int
) : IPLVObjectPool<T> {

    /**
     * 将一个对象实例放回对象池
     * @param instance 对象实例
     * @return true 置入成功；false 失败
     */
    override fun release(instance: T): Boolean {
        // A size of 0 or below means no limit; with size 2 and two pooled objects, a third release
        // returns false and the instance is not kept.
        return if (size > 0 && size() >= size) false
        else target.release(instance)
    }

    /**
     * 从指定对象池获取一个对象实例
     * @return 对象实例或null（当池中没有时）
     */
    @Nullable
    override fun acquire(): T? {
        return target.acquire()
    }

    /**
     * 构造成 [androidx.core.util.Pools.Pool] 语义
     * @return Pool实例
     */
    override fun build(): Pools.Pool<T> {
        return super.build()
    }

    /**
     * 给实例加上大小限制
     */
    override fun limit(size: Int): IPLVObjectPool<T> {
        // Delegates to the wrapped pool, so the returned pool does not carry this wrapper's limit.
        return target.limit(size)
    }

    /**
     * 池中剩余对象数量
     */
    override fun size(): Int {
        return target.size()
    }

    /**
     * 给实例加上线程同步锁
     */
    override fun synchronize(): IPLVObjectPool<T> {
        return SynchronizedPool(this)
    }
}
