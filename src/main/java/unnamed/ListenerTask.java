/*
 * Task that hands a new HTTP/2 stream to the connection's listener and returns Unit. If the
 * listener throws IOException, the failure is logged at info level under the OkHttp tag with the
 * connection name. The stream is then closed with PROTOCOL_ERROR. Other exception types are not
 * caught.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerTask implements Function0 {
    public final Http2Connection connection;
    public final Http2Stream stream;

    public ListenerTask(Http2Connection http2Connection, Http2Stream http2Stream) {
        this.connection = http2Connection;
        this.stream = http2Stream;
    }

    @Override
    public final Object invoke() {
        Http2Connection http2Connection = this.connection;
        Http2Stream http2Stream = this.stream;
        try {
            http2Connection.listener.onStream(http2Stream);
        } catch (IOException e) {
            okhttp3.internal.platform.a platform = okhttp3.internal.platform.c.a;
            StringBuilder sb = new StringBuilder("Http2Connection.Listener failure for ");
            sb.append(http2Connection.connectionName);
            platform.getClass();
            Log.i("OkHttp", sb.toString(), e);
            try {
                // An IOException from closing is ignored, so one failed stream does not throw out
                // of this task.
                http2Stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
