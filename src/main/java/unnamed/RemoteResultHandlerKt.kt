package unnamed

import java.net.ConnectException
import java.net.UnknownHostException

/**
 * An Error is returned unchanged, and block is never called for it.
 */
inline fun <T, R> Result<T>.flatMap(block: (T) -> Result<R>): Result<R> =
    when (this) {
        is Result.Success -> block(data)
        is Result.Error -> this
    }

/**
 * UnknownHostException and ConnectException become NetworkError; any other non-e93 throwable
 * becomes UnexpectedError.
 */
inline fun <T> Throwable.toResult(): Result<T> =
    when (this) {
        is e93 -> Result.Error.HttpError(
            code = this.a,
            message = this.b,
            exception = this,
            errorBody = this.c?.c?.string()
        )
        is UnknownHostException,
        is ConnectException -> Result.Error.NetworkError(this)
        else -> Result.Error.UnexpectedError(this)
    }

/**
 * Only HttpError reaches block; every other result passes through untouched.
 */
inline fun <T> Result<T>.recover(
    block: (Result.Error.HttpError) -> Result<T>
): Result<T> {
    if (this is Result.Error.HttpError) {
        return block(this)
    }
    return this
}

inline fun <T> Result<T>.onFailure(
    skipInternetConnectionErrors: Boolean = true,
    block: (Result.Error) -> Unit
): Result<T> {
    if (this is Result.Error) {
        // Network errors are skipped by default; pass false to receive them.
        if (skipInternetConnectionErrors && this is Result.Error.NetworkError) return this
        block(this)
    }
    return this
}

suspend inline fun <T> makeRequest(crossinline request: suspend () -> T): Result<T> {
    return try {
        Result.Success(request())
    } catch (e: Throwable) {
        e.toResult()
    }
}
