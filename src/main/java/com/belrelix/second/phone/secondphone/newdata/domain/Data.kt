/*
 * Models a load as loading, success with non-null data, or failure.
 */
package com.belrelix.second.phone.secondphone.newdata.domain

sealed class Data<out T> {
    data class Success<out T : Any>(val data: T) : Data<T>()
    data class Error(val exception: Throwable) : Data<Nothing>()
    object Loading : Data<Nothing>()
}
