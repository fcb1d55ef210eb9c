package com.plv.foundationsdk.component.pool

import androidx.core.util.Pools

internal class SynchronizedPool<T>(
    private val target: IPLVObjectPool<T>
) : IPLVObjectPool<T> {

    /**
     * 从指定对象池获取一个对象实例
     * @return 对象实例或null（当池中没有时）
     */
    @Synchronized
    override fun acquire(): T? {
        // acquire and release lock on this wrapper instance. Only wrappers sharing the same
        // instance exclude each other.
        return target.acquire()
    }

    /**
     * 将一个对象实例放回对象池
     * @param instance 对象实例
     * @return true 置入成功；false 失败
     */
    @Synchronized
    override fun release(instance: T): Boolean {
        return target.release(instance)
    }

    /**
     * 构造成 [androidx.core.util.Pools.Pool] 语义
     * @return Pool实例
     */
    override fun build(): Pools.Pool<T> {
        // limit, size and synchronize delegate without taking the lock; the built pool goes
        // through this wrapper's locked acquire and release.
        return super.build()
    }

    /**
     * 给实例加上大小限制
     */
    override fun limit(size: Int): IPLVObjectPool<T> {
        return SynchronizedPool(target.limit(size))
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
        return target.synchronize()
    }
}
