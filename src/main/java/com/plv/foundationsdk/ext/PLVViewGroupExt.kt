/*
 * Lists a ViewGroup's direct children and flattens its whole subtree depth-first, with each view
 * placed before its descendants. It can also set one long-click listener on a group and every view
 * beneath it.
 */
@file:JvmName("PLVViewGroupExt")

package com.plv.foundationsdk.ext

import android.view.View
import android.view.ViewGroup

/**
 * 展开ViewGroup的子View列表
 * @return Child View的列表
 */
fun ViewGroup.children(): List<View> {
    return mutableListOf<View>().let { list ->
        for (index in 0 until childCount) {
            list.add(getChildAt(index))
        }
        list
    }
}


/**
 * 展开ViewGroup的子View列表
 * @return Child View的列表
 */
fun ViewGroup.flatChildren(): List<View> {
    return children().let { children ->
        val list = mutableListOf<View>()
        children.forEach { child ->
            list.add(child)
            if (child is ViewGroup) {
                // For children A, which holds B, and C, the order is A, B, C.
                list.addAll(child.flatChildren())
            }
        }
        list
    }
}

/**
 * 设置ViewGroup以及其内部的View长按监听
 * @param onLongClickListener Nullable的监听器
 */
fun ViewGroup.setOnLongClickListenerRecursively(onLongClickListener: View.OnLongClickListener?) {
    // Passing null clears the listener on the group and on all of its descendants.
    setOnLongClickListener(onLongClickListener)
    flatChildren().forEach { child ->
        child.setOnLongClickListener(onLongClickListener)
    }
}
