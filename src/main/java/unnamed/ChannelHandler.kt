/*
 * Forwards each change notification, with its segment and index unchanged, to the wrapped channel
 * sink.
 */
package unnamed

class ChannelHandler<E>(
    val channel: ChannelSink<in ChannelResult<E>>
) : ChangeListener {

    override fun notifyChanged(segment: ChangeSegment<*>, index: Int) {
        channel.notifyChanged(segment, index)
    }
}
