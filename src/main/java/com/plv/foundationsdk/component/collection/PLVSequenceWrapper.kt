/*
 * Wraps a source of elements as a push-style sequence whose only primitive is consume, which
 * pushes each element into a sink function. map, filter, flatMap, onEach, drop and take return new
 * wrappers whose consume calls the parent's consume and passes elements on. Nothing runs until a
 * terminal call such as forEach, toMutableList or toObservable, and each terminal call walks the
 * chain again from its start. distinct, distinctBy, sortedBy and sorted instead collect the
 * elements when they are called and wrap that collection. No operator stops its upstream early.
 */
package com.plv.foundationsdk.component.collection

import com.plv.foundationsdk.utils.PLVSugarUtil

import io.reactivex.Observable

abstract class PLVSequenceWrapper<out T> {

    companion object {
        @JvmStatic
        fun <T> just(vararg elements : T) : PLVSequenceWrapper<T> {
            return PLVSequenceWrapper.wrap(elements.toList())
        }

        @JvmStatic
        fun <T> wrap(iterable: Iterable<T>) : PLVSequenceWrapper<T> {
            // Each consume iterates the iterable afresh, so a wrapper over a mutable collection
            // sees its contents at consumption time; just and wrap(array) copy into a list first.
            return object: PLVSequenceWrapper<T>() {
                override fun consume(sink: (T) -> Unit) {
                    iterable.forEach { sink(it) }
                }
            }
        }

        @JvmStatic
        fun <T> wrap(array: Array<T>) : PLVSequenceWrapper<T> {
            return PLVSequenceWrapper.wrap(array.toList())
        }
    }

    // Pushes every element of this sequence into the sink, in order.
    protected abstract fun consume(sink: (T) -> Unit)

    fun all(predicate: (T) -> Boolean): Boolean {
        return toMutableList().all(predicate)
    }

    fun any(predicate: (T) -> Boolean): Boolean {
        return toMutableList().any(predicate)
    }

    fun distinct(): PLVSequenceWrapper<T> {
        // The LinkedHashSet keeps the first of each set of equal elements, in first-seen order,
        // and the snapshot is taken now, so later changes to the source are not seen.
        return PLVSequenceWrapper.wrap(toMutableSet())
    }

    fun <K> distinctBy(selector: (T) -> K): PLVSequenceWrapper<T> {
        return PLVSequenceWrapper.wrap(toMutableList().distinctBy(selector))
    }

    fun drop(n: Int): PLVSequenceWrapper<T> {
        return object: PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                // The counter is local to one consume call, so each consumption skips afresh.
                // Example: just(1, 2, 3, 4).drop(1).take(2) yields 2 and 3. Drop sees count 0 for
                // 1 and skips it, then passes 2, 3 and 4. Take passes 2 and 3 at counts 0 and 1
                // and holds back 4 at count 2.
                var count = 0
                this@PLVSequenceWrapper.consume {
                    if (count++ >= n) {
                        sink(it)
                    }
                }
            }
        }
    }

    fun filter(predicate: (T) -> Boolean): PLVSequenceWrapper<T> {
        return object: PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                this@PLVSequenceWrapper.consume {
                    if (predicate(it)) {
                        sink(it)
                    }
                }
            }
        }
    }

    fun filterNotNull(): PLVSequenceWrapper<T> {
        return filter { it != null }
    }

    fun <R> flatMap(mapper: (T) -> PLVSequenceWrapper<R>): PLVSequenceWrapper<R> {
        return object: PLVSequenceWrapper<R>() {
            override fun consume(sink: (R) -> Unit) {
                this@PLVSequenceWrapper.consume {
                    mapper(it).consume(sink)
                }
            }
        }
    }

    fun forEach(consumer: PLVSugarUtil.Consumer<@UnsafeVariance T>) {
        consume {
            consumer.accept(it)
        }
    }

    fun forEach(consumer: (T) -> Unit) {
        consume(consumer)
    }

    fun <R> map(mapper: (T) -> R): PLVSequenceWrapper<R> {
        return object: PLVSequenceWrapper<R>() {
            override fun consume(sink: (R) -> Unit) {
                this@PLVSequenceWrapper.consume {
                    sink(mapper(it))
                }
            }
        }
    }

    fun none(predicate: (T) -> Boolean): Boolean {
        return !any(predicate)
    }

    fun onEach(consumer: PLVSugarUtil.Consumer<@UnsafeVariance T>): PLVSequenceWrapper<T> {
        return onEach(consumer::accept)
    }

    fun onEach(consumer: (T) -> Unit): PLVSequenceWrapper<T> {
        return object: PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                this@PLVSequenceWrapper.consume {
                    consumer(it)
                    sink(it)
                }
            }
        }
    }

    fun <R : Comparable<R>> sortedBy(selector: (T) -> R): PLVSequenceWrapper<T> {
        return PLVSequenceWrapper.wrap(toMutableList().sortedBy(selector))
    }

    fun take(n: Int): PLVSequenceWrapper<T> {
        return object: PLVSequenceWrapper<T>() {
            override fun consume(sink: (T) -> Unit) {
                var count = 0
                this@PLVSequenceWrapper.consume {
                    // Elements past n are not passed on, but the upstream is still walked to its
                    // end, so upstream onEach side effects still run for them; an n of 0 or less
                    // passes nothing.
                    if (count++ < n) {
                        sink(it)
                    }
                }
            }
        }
    }

    fun toMutableList(): MutableList<@UnsafeVariance T> {
        return ArrayList<T>().apply {
            consume(this::add)
        }
    }

    fun toMutableSet(): MutableSet<@UnsafeVariance T> {
        return LinkedHashSet<T>().apply {
            consume(this::add)
        }
    }

    fun toObservable(): Observable<@UnsafeVariance T> {
        // Elements are emitted synchronously on subscribe, then completion; a null element makes
        // the !! throw, which Observable.create turns into an error that ends the stream.
        return Observable.create { emitter ->
            consume { emitter.onNext(it!!) }
            emitter.onComplete()
        }
    }
}

fun <T: Comparable<T>> PLVSequenceWrapper<T>.sorted() : PLVSequenceWrapper<T> {
    return PLVSequenceWrapper.wrap(this.toMutableList().sortedWith(Comparator { a, b -> compareValues(a, b) }))
}
