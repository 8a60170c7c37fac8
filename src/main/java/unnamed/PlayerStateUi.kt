/*
 * Groups the playback state and its display config into one immutable UI state value.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * With no arguments, the defaults give empty playback with no alert text and no image.
 */
data class PlayerStateUi(
    val playerState: PlaybackState = PlaybackState.Empty(0),
    val playerConfigUi: PlayerConfigUi = PlayerConfigUi(
        AlertText.Empty, ImageUi.NoImage, false
    )
)
