package unnamed

/**
 * The parameters of a sign-in step's result: success or failed, and the error's message on a
 * failure.
 */
object AuthEventParams {
    @JvmStatic
    fun create(isSuccess: Boolean, throwable: Throwable?): Map<String, String> = buildMap {
        put("result", if (isSuccess) "success" else "failed")
        throwable?.message?.let { put("error", it) }
    }
}
