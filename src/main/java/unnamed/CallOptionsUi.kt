/*
 * Holds the in-call mute and speaker flags, both off by default.
 */
package unnamed

data class CallOptionsUi(
  val isMuted: Boolean = false,
  val isSpeakersOn: Boolean = false,
)
