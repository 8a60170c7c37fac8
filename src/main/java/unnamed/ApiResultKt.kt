package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The outcome of an API call as the repositories use it: the body on success; on failure an
 * [InternetConnectionException] when the server could not be reached, an [ErrorResponseException]
 * with the server's message when the error body is the server's error, else an [ApiError] with the
 * raw body and the HTTP status.
 */
fun <T> ApiResult<T>.handleResponse(json: Json): kotlin.Result<T> = when (this) {
    is ApiResult.Success -> kotlin.Result.success(value)
    is ApiResult.Error.NetworkError -> kotlin.Result.failure(InternetConnectionException(exception))
    is ApiResult.Error.UnexpectedError -> kotlin.Result.failure(exception)
    is ApiResult.Error.HttpError -> kotlin.Result.failure(toException(json))
}

/**
 * The same conversion under the names the other repositories call it by.
 */
fun <T> ApiResult<T>.parseResponse(json: Json): kotlin.Result<T> = handleResponse(json)

fun <T> ApiResult<T>.processApiResponse(json: Json): kotlin.Result<T> = handleResponse(json)

fun <T> ApiResult<T>.unwrapResponse(json: Json): kotlin.Result<T> = handleResponse(json)

fun <T> ApiResult<T>.toResult(json: Json): kotlin.Result<T> = handleResponse(json)

/**
 * The same conversion for a call made through makeRequest (the app's [Result2]).
 */
fun <T> Result2<T>.toResult(json: Json): kotlin.Result<T> = when (this) {
    is Result2.Success -> kotlin.Result.success(data)
    is Result2.Error.NetworkError -> kotlin.Result.failure(InternetConnectionException(throwable))
    is Result2.Error.UnexpectedError -> kotlin.Result.failure(throwable)
    is Result2.Error.HttpError ->
        kotlin.Result.failure(ApiResult.Error.HttpError(code, message, errorBody, cause).toException(json))
}

private fun ApiResult.Error.HttpError.toException(json: Json): Exception {
    // The server's error body is RemoteCodeableError: {code, message, title}.
    val error = bodyText?.let { body -> runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull() }
    val message = error?.get("message")?.jsonPrimitive?.contentOrNull
    return if (message != null) {
        ErrorResponseException(message, error?.get("title")?.jsonPrimitive?.contentOrNull.orEmpty())
    } else {
        ApiError(bodyText ?: errorMessage, statusCode.toString())
    }
}
