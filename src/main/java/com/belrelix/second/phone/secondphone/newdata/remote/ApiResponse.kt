/*
 * Models an API call's outcome as Success with data, which may be null, or Error with a throwable;
 * toString labels which one.
 */
package com.belrelix.second.phone.secondphone.newdata.remote

sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>()
    data class Error(val exception: Throwable) : ApiResponse<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success: data=$data"
            is Error -> "Error: exception=$exception"
        }
    }
}
