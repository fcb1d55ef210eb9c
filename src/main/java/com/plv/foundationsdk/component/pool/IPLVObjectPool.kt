/*
 * Defines a minimal object pool and three adapters over it. build exposes the pool as an androidx
 * Pools.Pool, and limit and synchronize return wrappers around this same pool.
 */
package com.plv.foundationsdk.component.pool

import androidx.core.util.Pools

/**
 * 对象池接口
 */
interface IPLVObjectPool<T> {

    /**
     * 从对象池获取一个对象实例
     * @return 对象实例或null（当池中没有时）
     */
    fun acquire(): T?

    /**
     * 将一个对象实例放回对象池
     * @return true 置入成功；false 失败
     */
    fun release(instance: T): Boolean

    /**
     * 池中剩余对象数量
     */
    fun size(): Int

    /**
     * 构造成 [androidx.core.util.Pools.Pool] 语义
     */
    fun build(): Pools.Pool<T> = object : Pools.Pool<T> {
        // Each call forwards to this pool, so a null from an empty pool passes straight through.
        override fun acquire(): T? = this@IPLVObjectPool.acquire()
        // Pools.Pool takes a non-null instance, hence T & Any.
        override fun release(instance: T & Any): Boolean = this@IPLVObjectPool.release(instance)
    }

    /**
     * 给实例加上大小限制
     */
    fun limit(size: Int): IPLVObjectPool<T> = SizeLimitedPool(this, size)

    /**
     * 给实例加上线程同步锁
     */
    fun synchronize(): IPLVObjectPool<T> = SynchronizedPool(this)
}
