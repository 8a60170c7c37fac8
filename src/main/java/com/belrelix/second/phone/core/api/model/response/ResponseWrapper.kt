/*
 * Models a server reply as either Success carrying data or Error carrying error, code and message,
 * decoded through ResponseWrapperSerializer rather than generated serialization.
 */
package com.belrelix.second.phone.core.api.model.response

import com.belrelix.second.phone.core.api.serializer.ResponseWrapperSerializer
import kotlinx.serialization.Serializable

/**
 * Ответ сервера: [ResponseWrapper.Success] или [ResponseWrapper.Error].
 */
@Serializable(with = ResponseWrapperSerializer::class)
sealed class ResponseWrapper<T> {

    /** Данные успешного ответа или null для ошибки. */
    @Suppress("UNCHECKED_CAST")
    val dataOrNull: T? get() = (this as? Success<*>)?.data as T?

    data class Success<T : Any>(
        val success: Boolean,
        val data: T
    ) : ResponseWrapper<T>()

    /**
     * Error extends ResponseWrapper<Nothing>, so the safe cast in dataOrNull fails and it always
     * yields null.
     */
    data class Error(
        val success: Boolean,
        val error: String,
        val code: Int,
        val message: String
    ) : ResponseWrapper<Nothing>()
}
