package com.pelrinex.foundationsdk.component.collection

/**
 * Copies into a list and sorts by natural order. The sort is stable, so equal elements keep their
 * order.
 */
fun <T: Comparable<T>> PLVSequenceWrapper<T>.sorted() : PLVSequenceWrapper<T> {
    return PLVSequenceWrapper.wrap(this.toMutableList().sortedWith(Comparator { a, b -> compareValues(a, b) }))
}
