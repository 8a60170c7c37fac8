/*
 * Builds a PipUiState from the platform picture-in-picture state, reading the stash flag on API 31
 * and up, and also the transition flag on API 35 and up.
 */
package unnamed

import android.app.PictureInPictureUiState
import android.os.Build

class PipUiState {

    object PipStateMapper {
        @JvmStatic
        fun create(state: PictureInPictureUiState): PipUiState {
            // Checks run newest first, so API 35 and up take this branch and never reach the API
            // 31 one.
            if (Build.VERSION.SDK_INT >= 35) {
                state.isStashed
                state.isTransitioningToPip
                return PipUiState()
            }
            if (Build.VERSION.SDK_INT >= 31) {
                state.isStashed
                return PipUiState()
            }

            return PipUiState()
        }
    }
}
