/*
 * Receives notifications when an ad is loaded, starts, is clicked or closes.
 */
package unnamed

interface AdListener {
    fun onAdClicked()

    fun onAdLoaded()

    fun onAdStart()

    fun onAdClosed()
}
