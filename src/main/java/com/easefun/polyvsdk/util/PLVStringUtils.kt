/*
 * Appends key=value, joined with "&" if a "?" already exists, else "?"; a blank key or value
 * returns the string unchanged.
 */
@file:JvmName("PLVStringUtils")

package com.easefun.polyvsdk.util

fun String.appendQueryParam(key: String?, value: String?): String {
    if (key.isNullOrBlank() || value.isNullOrBlank()) {
        return this
    }
    return if (this.contains("?")) {
        this + "&" + "$key=$value"
    } else {
        this + "?" + "$key=$value"
    }
}
