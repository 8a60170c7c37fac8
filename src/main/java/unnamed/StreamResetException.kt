/*
 * An IOException for a reset stream, carrying the ErrorCode in its message.
 */
package unnamed

import java.io.IOException

class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
