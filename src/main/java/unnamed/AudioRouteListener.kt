/*
 * Maps player audio-route callbacks onto the owning repository: each single route update becomes a
 * speakerphone-or-other value, and each route list change is pushed as route-to-index pairs.
 */
package unnamed

import kotlinx.coroutines.flow.update

class AudioRouteListener(private val owner: CallRepository) : PlayerCallback {

    override fun onUpdate(route: AudioRoute) {
        owner.audioRouteState.update {
            // This `when` is exhaustive, and every route except the speakerphone counts as other.
            when (route) {
                AudioRoute.EARPIECE,
                AudioRoute.BLUETOOTH_HEADSET,
                AudioRoute.NONE,
                AudioRoute.WIRED_HEADSET -> AudioOutput.OTHER

                AudioRoute.SPEAKERPHONE -> AudioOutput.SPEAKERPHONE
            }
        }
    }

    override fun onListChanged(list: ArrayList<AudioRouteInfo>) {
        owner.routeIndices.putPairsList(
            pairs = list.map { it.route to it.index }
        )
    }
}
