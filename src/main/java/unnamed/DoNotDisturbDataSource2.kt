package unnamed

import java.io.Serializable

interface DoNotDisturbDataSource2 {
    fun reset()
    /**
     * Results are typed Any?, so callers must cast them to the expected type.
     */
    suspend fun isSilentModeEnabled(): Any?
    suspend fun getSilentModeStatus(): Any?
    suspend fun updateSilentModeAsync(param: Boolean): Any?
    suspend fun getSilentModeSnapshot(): Serializable?
    fun setSilentModeEnabled(param: Boolean)
}
