package unnamed

import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerAction

/**
 * Result key for passing the selected [PlayerAction].
 */
class PlayerResultKey(id: String) : ResultBase<PlayerAction>(id) {
    companion object {
        /**
         * Shared instance, and its id "PlayerResult" identifies this result.
         */
        val INSTANCE = PlayerResultKey("PlayerResult")
    }
}
