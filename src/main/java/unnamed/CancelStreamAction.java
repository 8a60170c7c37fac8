/*
 * When invoked, cancels one stream of an Http2Connection. It writes a reset with ErrorCode.CANCEL
 * for the stored stream id, drops that id from the connection's currentPushRequests and returns
 * Unit.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelStreamAction implements Function0 {
    public final Http2Connection $connection;
    public final int $id;
    public final List $pendingValues;

    public CancelStreamAction(Http2Connection connection, int id, List pendingValues, boolean finished) {
        this.$connection = connection;
        this.$id = id;
        this.$pendingValues = pendingValues;
    }

    @Override
    public final Object invoke() {
        // Resets the stream and forgets it; write failures are ignored.
        try {
            this.$connection.writer.rstStream(this.$id, ErrorCode.CANCEL);
            // The removal runs under the connection's monitor, and only after rstStream returns
            // without an IOException.
            synchronized (this.$connection) {
                this.$connection.currentPushRequests.remove(this.$id);
            }
        } catch (IOException ignored) {
        }
        return Unit.INSTANCE;
    }
}
