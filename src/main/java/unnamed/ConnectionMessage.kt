package unnamed

/** A message of the connection that ConnectionCallback reports; Code carries a received code. */
class ConnectionMessage {
    data class Code(val value: Int)
}
