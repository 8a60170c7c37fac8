package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the rating the user gave the last call's quality (-1 until one is given).
 */
interface CallQualityManager {
    fun observeCallQuality(): Flow<Int>

    fun setCallQuality(quality: Int)
}

/** The call-quality dialog's view model takes the manager under this name. */
typealias CallQualityData = CallQualityManager

/** The stored rating as a flow of the preferences. */
typealias CallQualityFlow = LastCallQualityFlow
