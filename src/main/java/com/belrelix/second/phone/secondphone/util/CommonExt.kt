package com.belrelix.second.phone.secondphone.util

import android.util.Log

/**
 * Debug logging helpers of the old screens. The receiver names the log tag (its class's simple
 * name), so a call inside a class logs under that class.
 */
private fun Any.logTag(): String = this::class.java.simpleName.ifEmpty { "SecondPhone" }

@JvmOverloads
fun Any.logd(msg: String = "") {
    Log.d(logTag(), msg)
}

@JvmOverloads
fun Any.logi(msg: String = "") {
    Log.i(logTag(), msg)
}

@JvmOverloads
fun Any.loge(msg: String? = null, throwable: Throwable? = null) {
    Log.e(logTag(), msg ?: throwable?.message.orEmpty(), throwable)
}

/** The same helpers with the tag owner passed first, as in logd(this, "message"). */
@JvmName("logdFor")
fun logd(owner: Any, msg: String) = owner.logd(msg)

@JvmName("logeFor")
fun loge(owner: Any, msg: String?, throwable: Throwable? = null) = owner.loge(msg, throwable)
