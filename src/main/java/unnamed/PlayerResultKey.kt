package unnamed

import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerAction

/**
 * Result key for passing the selected [PlayerAction]; its id "PlayerResult" identifies this result.
 */
internal object PlayerResultKey : ResultBase<PlayerAction>("PlayerResult")
