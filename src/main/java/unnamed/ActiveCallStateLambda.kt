/*
 * Copies the call notification state with the given mute flag, and turns speaker on only for the
 * speakerphone route.
 */
package unnamed

fun activeCallState(notificationState: CallNotificationUi,
                    isMuted: Boolean,
                    audioRoute: AudioRoute): CallNotificationUi =
    notificationState.copy(
        isMuted = isMuted,
        isSpeaker = audioRoute == AudioRoute.SPEAKERPHONE
    )
