package unnamed

/**
 * Generic wrapper for operation results.
 *
 * Represents either a successful result with typed data or a failure with error details.
 */
sealed class Result2<out T> {

    /** Successful result wrapping [data]. */
    data class Success<T>(val data: T) : Result2<T>()

    /**
     * Error result, one of [HttpError], [NetworkError] or [UnexpectedError].
     */
    sealed class Error : Result2<Nothing>() {
        /**
         * HTTP error.
         * @param code HTTP status code.
         * @param message Optional message.
         * @param errorBody Raw error body string.
         * @param cause Optional underlying exception.
         */
        data class HttpError(
            val code: Int,
            val message: String? = null,
            val errorBody: String? = null,
            val cause: Throwable? = null
        ) : Error()

        /**
         * @param throwable Underlying exception.
         */
        class NetworkError(val throwable: Throwable) : Error()

        /**
         * @param throwable Underlying exception.
         */
        class UnexpectedError(val throwable: Throwable) : Error()
    }
}
