/*
 * Checks how ResponseWrapper with a String payload decodes. A success flag of true yields Success
 * with its data. False yields Error with its error name, code and message, and that Error survives
 * an encode-then-decode round trip. A success answer with no data field fails to decode.
 */
package com.belrelix.second.phone.core.api.serializer

import com.belrelix.second.phone.core.api.model.response.ResponseWrapper
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The server's answers: every API call of the app is read through this wrapper. */
class ResponseWrapperSerializerTest {

    /**
     * ignoreUnknownKeys lets answers carry fields the wrapper doesn't declare without failing the
     * decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ResponseWrapper.serializer(String.serializer())

    @Test
    fun successAndErrorAnswersAreReadAndWrittenBack() {
        val success = json.decodeFromString(serializer, """{"success":true,"data":"token"}""")
        assertEquals(ResponseWrapper.Success(true, "token"), success)
        assertEquals("token", success.dataOrNull)

        val error = json.decodeFromString(serializer, """{"success":false,"error":"AUTH","code":401,"message":"expired"}""")
        assertEquals(ResponseWrapper.Error(false, "AUTH", 401, "expired"), error)
        assertNull(error.dataOrNull)
        // Encoding the Error and decoding it again must give an equal value, so the written form
        // keeps every field the decoder reads.
        assertEquals(error, json.decodeFromString(serializer, json.encodeToString(serializer, error)))
    }

    @Test(expected = SerializationException::class)
    fun aSuccessWithoutDataIsRejected() {
        json.decodeFromString(serializer, """{"success":true}""")
    }
}
