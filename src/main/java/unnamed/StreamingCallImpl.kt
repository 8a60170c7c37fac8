/*
 * Adapts a StreamingConnection's call to StreamingCall. The constructor wraps call.stream()'s sink
 * and source once, each with -1L and true, and the getters always return those same wrappers.
 * cancel acts on the underlying call rather than on either wrapper.
 */
package unnamed

class StreamingCallImpl(streamingConnection: StreamingConnection) : StreamingCall {
    @JvmField
    val sink: StreamingConnection.SinkImpl
    @JvmField
    val source: StreamingConnection.SourceImpl
    @JvmField
    val streamingConnection: StreamingConnection

    init {
        this.streamingConnection = streamingConnection
        val call: Call = streamingConnection.call
        this.sink = streamingConnection.SinkImpl(call.stream().getSink(), -1L, true)
        this.source = streamingConnection.SourceImpl(call.stream().getSource(), -1L, true)
    }

    override fun getSink(): ByteSink {
        return this.sink
    }

    override fun cancel() {
        streamingConnection.call.cancel()
    }

    override fun getSource(): Source {
        return this.source
    }
}
