/*
 * Value wrapper around a possibly null platform NetworkRequest, with a logging tag.
 */
package unnamed

import android.net.NetworkRequest

data class NetworkRequestCompat(val wrapped: NetworkRequest?) {
    companion object {
        private val TAG = Logger.createTag("NetworkRequestCompat")
    }
}
