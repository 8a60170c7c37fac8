/*
 * Wraps another Cronet UrlRequest.Callback and forwards each callback to it with the same request,
 * response info and arguments. It adds no state or logic, so ordering, threading and error
 * handling are those of the wrapped callback. Exceptions from the read, redirect and
 * response-started handlers pass straight through, as their throws Exception clauses allow.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public final class CronetCallbackDelegate extends UrlRequest.Callback
{

    public final org.chromium.net.UrlRequest.Callback delegate;

    public CronetCallbackDelegate(org.chromium.net.UrlRequest.Callback callback)
    {
        delegate = callback;
    }

    @Override
    public final void onCanceled(UrlRequest urlrequest, UrlResponseInfo urlresponseinfo)
    {
        delegate.onCanceled(urlrequest, urlresponseinfo);
    }

    @Override
    public final void onFailed(UrlRequest urlrequest, UrlResponseInfo urlresponseinfo, CronetException cronetexception)
    {
        delegate.onFailed(urlrequest, urlresponseinfo, cronetexception);
    }

    @Override
    public final void onReadCompleted(UrlRequest urlrequest, UrlResponseInfo urlresponseinfo, ByteBuffer bytebuffer)
        throws Exception
    {
        // The buffer is handed over as is; the wrapped callback owns its position and limit and
        // must call read again to continue.
        delegate.onReadCompleted(urlrequest, urlresponseinfo, bytebuffer);
    }

    @Override
    public final void onRedirectReceived(UrlRequest urlrequest, UrlResponseInfo urlresponseinfo, String s)
        throws Exception
    {
        // Following or cancelling the redirect is left entirely to the wrapped callback.
        delegate.onRedirectReceived(urlrequest, urlresponseinfo, s);
    }

    @Override
    public final void onResponseStarted(UrlRequest urlrequest, UrlResponseInfo urlresponseinfo)
        throws Exception
    {
        delegate.onResponseStarted(urlrequest, urlresponseinfo);
    }

    @Override
    public final void onSucceeded(UrlRequest urlrequest, UrlResponseInfo urlresponseinfo)
    {
        delegate.onSucceeded(urlrequest, urlresponseinfo);
    }
}
