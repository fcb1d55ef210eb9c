/*
 * Builds the value from onLazyInit on the first get, through Kotlin's lazy, and returns that same
 * instance afterwards.
 */
package com.plv.foundationsdk.component.exts

abstract class Lazy<T> {

    private val value: kotlin.Lazy<T> = kotlin.lazy {
        onLazyInit()
    }

    abstract fun onLazyInit(): T

    fun get(): T = value.value

    fun isInitialized(): Boolean = value.isInitialized()
}
