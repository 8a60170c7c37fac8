/*
 * Turns thrown exceptions into Result2 values and chains or filters them. makeRequest runs a
 * suspending call and hands any throwable to toResult, which classifies it. flatMap, recover and
 * onFailure then work on Success or on chosen Error cases.
 */
package unnamed

import java.net.ConnectException
import retrofit2.HttpException
import java.net.UnknownHostException

inline fun <T, R> Result2<T>.flatMap(block: (T) -> Result2<R>): Result2<R> =
    when (this) {
        is Result2.Success -> block(data)
        is Result2.Error -> this
    }

/**
 * UnknownHostException and ConnectException become NetworkError; any other non-HTTP throwable
 * becomes UnexpectedError.
 */
inline fun <T> Throwable.toResult(): Result2<T> =
    when (this) {
        is HttpException -> Result2.Error.HttpError(
            code = this.code(),
            message = this.message(),
            cause = this,
            errorBody = this.response()?.errorBody()?.string()
        )
        is UnknownHostException,
        is ConnectException -> Result2.Error.NetworkError(this)
        else -> Result2.Error.UnexpectedError(this)
    }

inline fun <T> Result2<T>.recover(
    block: (Result2.Error.HttpError) -> Result2<T>
): Result2<T> {
    // Only an HttpError reaches block; Success and every other error pass through unchanged.
    if (this is Result2.Error.HttpError) {
        return block(this)
    }
    return this
}

inline fun <T> Result2<T>.onFailure(
    skipInternetConnectionErrors: Boolean = true,
    block: (Result2.Error) -> Unit
): Result2<T> {
    if (this is Result2.Error) {
        // With the default true, a NetworkError never reaches block; any other Error, including
        // HttpError, still does.
        if (skipInternetConnectionErrors && this is Result2.Error.NetworkError) return this
        block(this)
    }
    return this
}

suspend inline fun <T> makeRequest(crossinline request: suspend () -> T): Result2<T> {
    // Every Throwable thrown by request is caught and classified, so makeRequest returns a Result2
    // instead of throwing.
    return try {
        Result2.Success(request())
    } catch (e: Throwable) {
        e.toResult()
    }
}
