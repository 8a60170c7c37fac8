/*
 * Sends a ping on an HTTP/2 connection's writer as a no-argument function that returns Unit,
 * passing true and the two integers stored at construction.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameWriteTask implements Function0 {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public FrameWriteTask(Http2Connection connection, int payload1, int payload2) {
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        try {
            connection.writer.ping(true, payload1, payload2);
        } catch (IOException e) {
            // A write failure is not thrown to the caller. Instead it goes to close, with
            // PROTOCOL_ERROR as both codes and the exception as the cause.
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
