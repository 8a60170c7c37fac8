package unnamed

/**
 * Outcome of one API call as RequestExecutor hands it back: the decoded body, or the HTTP status
 * with the raw error body, or the exception of a failed connection or an unexpected failure.
 */
sealed class ApiResult<out T> {

    data class Success<T>(val value: T) : ApiResult<T>()

    sealed class Error : ApiResult<Nothing>() {

        data class HttpError(
            val statusCode: Int,
            val errorMessage: String? = null,
            val bodyText: String? = null,
            val cause: Throwable? = null
        ) : Error()

        class NetworkError(val exception: Throwable) : Error()

        class UnexpectedError(val exception: Throwable) : Error()
    }
}
