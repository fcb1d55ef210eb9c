/*
 * Creates a java.lang.reflect.Proxy for the interface T. Every call on the proxy is forwarded to
 * each given target in order, and the proxy returns the first target's result.
 */
package com.plv.foundationsdk.component.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * 动态代理工具，给一组对象合并为一个方法的调用
 * @param clazz 要被代理的类
 */
class PLVDynamicProxy<T> private constructor(private val clazz: Class<T>) {

    /**
     * 给一组对象进行语义代理，把调用整合为一次调用
     * @param targets 要代理的对象
     */
    fun proxyAll(vararg targets: T?): T {
        val handler = InvocationHandler { _, method, args ->
            val list = ArrayList<Any?>(targets.size)
            targets.forEach { target ->
                val result = target?.let {
                    method.invoke(target, *(args ?: arrayOf()))
                }
                list.add(result)
            }
            // With no targets, first() throws on every call.
            return@InvocationHandler list.first()
        }
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            handler
        ) as T
    }

    companion object {

        @JvmStatic
        fun <T> forClass(clazz: Class<T>): PLVDynamicProxy<T> = PLVDynamicProxy(clazz)
    }
}
