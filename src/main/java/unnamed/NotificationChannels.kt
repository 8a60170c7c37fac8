package unnamed

import android.content.Context

/**
 * The two call forms in which the workers create their notification channel; both are
 * NotificationUtils.createChannel.
 */
fun Context.createChannel(channelId: String, display: String, importance: Int, vibrateEnable: Boolean) =
    NotificationUtils.createChannel(this, channelId, display, importance, vibrateEnable)

@JvmName("createChannelWith")
fun createChannel(context: Context, channelId: String, channelName: String, importance: Int, vibrateEnable: Boolean) =
    NotificationUtils.createChannel(context, channelId, channelName, importance, vibrateEnable)
