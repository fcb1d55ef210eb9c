/*
 * Adds up the Long that selector returns for each element; an empty Iterable gives 0.
 */
@file:JvmName("PLVCollectionsExt")

package com.plv.foundationsdk.ext

/**
 * 将Iterable<T>转换为long：累加
 */
inline fun <T> Iterable<T>.sumOf(selector: (T) -> Long): Long {
    var sum: Long = 0
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
