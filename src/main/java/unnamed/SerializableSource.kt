package unnamed

import java.io.Serializable

interface SerializableSource {

    /**
     * May suspend; a null result is part of the contract.
     */
    suspend fun fetch(): Serializable?
}
