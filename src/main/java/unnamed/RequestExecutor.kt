package unnamed

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Runs API calls and hands their outcome back as an [ApiResult] instead of throwing.
 */
internal interface RequestExecutor {

    val tokenUpdateController: TokenUpdateController

    /**
     * An authorized call: the session token is brought up to date first, and a call refused with
     * 401 runs once more after a forced token update.
     */
    suspend fun <T> execute(request: suspend () -> T): ApiResult<T> {
        tokenUpdateController.updateIfNeeded(false)
        val result = makeRequest(request)
        if (result is ApiResult.Error.HttpError && result.statusCode == HTTP_UNAUTHORIZED) {
            tokenUpdateController.updateIfNeeded(true)
            return makeRequest(request)
        }
        return result
    }

    /**
     * One call as it is, with no token update before or after it.
     */
    suspend fun <T> makeRequest(request: suspend () -> T): ApiResult<T> =
        try {
            ApiResult.Success(request())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            ApiResult.Error.HttpError(
                statusCode = e.code(),
                errorMessage = e.message(),
                bodyText = e.response()?.errorBody()?.string(),
                cause = e
            )
        } catch (e: IOException) {
            ApiResult.Error.NetworkError(e)
        } catch (e: Throwable) {
            ApiResult.Error.UnexpectedError(e)
        }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
