/*
 * Wraps an upload data provider and forwards length, read, rewind and close to it unchanged. The
 * wrapper keeps no state of its own and lets every IOException from the delegate pass through.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class DelegatingUploadProvider extends UploadDataProvider {
    /**
     * Set once in the constructor; every call goes to it.
     */
    public final UploadDataProvider delegate;

    public DelegatingUploadProvider(UploadDataProvider uploadDataProvider) {
        this.delegate = uploadDataProvider;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final long getLength() throws IOException {
        return this.delegate.getLength();
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        // Passes the sink and buffer straight through, so the delegate is what reports the read's
        // outcome to the sink.
        this.delegate.read(uploadDataSink, byteBuffer);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        this.delegate.rewind(uploadDataSink);
    }
}
