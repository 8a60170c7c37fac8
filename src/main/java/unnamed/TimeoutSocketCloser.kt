/*
 * Watchdog timeout that closes its socket when it fires. It reports timeouts as a
 * SocketTimeoutException that keeps any given cause.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class TimeoutSocketCloser(val socket: Socket) : AsyncWatchdogTimeout() {

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun onTimeout() {
        val socket = socket
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(
                Level.WARNING, "Failed to close timed out socket $socket", e
            )
        } catch (e: AssertionError) {
            // An AssertionError is logged only for the Android getsockname case; any other is
            // rethrown.
            if (e.isAndroidGetsocknameError) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
