/*
 * Periodic ping step for a WebSocketConnection. Each call either sends a ping or, if the last ping
 * is still waiting for its pong, fails the connection with a SocketTimeoutException. Every path
 * that returns gives back nextDelay.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.functions.Function0;

public final class PingTimeoutTask implements Function0 {
    public final WebSocketConnection connection;
    public final long nextDelay;

    public PingTimeoutTask(WebSocketConnection connection, long nextDelay) {
        this.connection = connection;
        this.nextDelay = nextDelay;
    }

    // Sends a ping, or fails the connection when the previous ping got no pong.
    @Override
    public final Object invoke() {
        WebSocketConnection connection = this.connection;
        long nextDelay = this.nextDelay;
        WebSocketWriter writer;
        int failedPing;
        // Connection state is read and updated under the connection's lock. The ping write or
        // failure happens after the lock is released.
        synchronized (connection) {
            if (connection.failed) {
                return nextDelay;
            }
            writer = connection.writer;
            if (writer == null) {
                return nextDelay;
            }
            if (connection.awaitingPong) {
                // failedPing records the count before this call's increment. For example, if the
                // first ping gets no pong, the second call sees count 1, and the message reports 1
                // - 1 = 0 successful ping/pongs.
                failedPing = connection.sentPingCount;
            } else {
                failedPing = -1;
            }
            // These updates run even when a failure is about to be reported.
            connection.sentPingCount++;
            connection.awaitingPong = true;
        }
        if (failedPing != -1) {
            WebSocketConnection.failWebSocket(connection, new SocketTimeoutException(StringConcat.join(failedPing - 1, " successful ping/pongs)",
                    new StringBuilder("sent ping but didn't receive pong within ").append(connection.pingIntervalMillis).append("ms (after "))),
                    null, 2);
        } else {
            try {
                PingFrame pingFrame = PingFrame.EMPTY;
                // Opcode 9 is the WebSocket ping frame, sent with an empty payload. A write error
                // fails the connection instead of escaping.
                writer.writeControlFrame(9, pingFrame);
            } catch (IOException e) {
                WebSocketConnection.failWebSocket(connection, e, null, 2);
            }
        }
        return nextDelay;
    }
}
