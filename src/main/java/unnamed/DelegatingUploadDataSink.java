/*
 * Adapts a platform android.net.http upload sink to the Chromium net UploadDataSink type, passing
 * each read and rewind outcome to the wrapped sink unchanged.
 */
package unnamed;

import org.chromium.net.UploadDataSink;

public final class DelegatingUploadDataSink extends UploadDataSink
{

    public DelegatingUploadDataSink(android.net.http.UploadDataSink uploaddatasink)
    {
        delegate = uploaddatasink;
    }

    public final void onReadError(Exception exception)
    {
        delegate.onReadError(exception);
    }

    public final void onReadSucceeded(boolean flag)
    {
        delegate.onReadSucceeded(flag);
    }

    public final void onRewindError(Exception exception)
    {
        delegate.onRewindError(exception);
    }

    public final void onRewindSucceeded()
    {
        delegate.onRewindSucceeded();
    }

    /**
     * The platform sink that receives every callback; it is fixed at construction.
     */
    public final android.net.http.UploadDataSink delegate;
}
