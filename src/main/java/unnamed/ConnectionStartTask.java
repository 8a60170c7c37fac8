/*
 * Opens and starts the HTTP connection for the request held in owner, returning at once when f
 * reads 8. It drops any earlier connection and opens a new one, on a specific network when a
 * handle is set. It then copies headers and method onto the connection. With an upload provider it
 * hands starting over to the upload object; otherwise it connects itself and posts the header read
 * as a task.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public final class ConnectionStartTask implements org.chromium.net.impl.j.a {

    public final org.chromium.net.impl.i owner;

    public ConnectionStartTask(org.chromium.net.impl.i request) {
        owner = request;
    }

    @Override
    public final void run() throws IOException {
        org.chromium.net.impl.i request = owner;
        if (request.f.get() == 8) {
            return;
        }
        // The URL is built first, so a malformed address throws MalformedURLException, an
        // IOException, before the previous connection is touched.
        URL url = new URL(request.m);
        HttpURLConnection httpURLConnection = request.q;
        Network network = null;
        // Any connection left from an earlier run is disconnected and cleared before a new one is
        // opened.
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
            request.q = null;
        }
        long networkHandle = request.v;
        // A handle of -1 opens through the default route; any other handle must match one of the
        // networks the connectivity service lists, or NetworkUnavailableException is thrown.
        if (networkHandle != -1L) {
            for (Network candidate : ((ConnectivityManager) request.s.g.getSystemService("connectivity")).getAllNetworks()) {
                if (candidate.getNetworkHandle() == networkHandle) {
                    network = candidate;
                    break;
                }
            }
            if (network == null) {
                throw new NetworkUnavailableException();
            }
            request.q = (HttpURLConnection) network.openConnection(url);
        } else {
            request.q = (HttpURLConnection) url.openConnection();
        }
        // The connection is told not to follow redirects on its own.
        request.q.setInstanceFollowRedirects(false);
        // A User-Agent already in the header map is kept; only when it is absent is the value of c
        // put in.
        if (!request.d_3.containsKey("User-Agent")) {
            request.d_3.put("User-Agent", request.c);
        }
        for (Map.Entry entry : (Set<Map.Entry>) request.d_3.entrySet()) {
            request.q.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        request.q.setRequestMethod(request.i);
        DelegatingUploadProvider delegatingUploadProvider = request.j_2;
        // With an upload provider set, the upload object takes over starting the request and the
        // method returns without connecting here; the flag passed is whether e holds exactly one
        // element.
        if (delegatingUploadProvider != null) {
            org.chromium.net.impl.i.c uploader = request.new c(request.k, request.b_3, request.q, delegatingUploadProvider);
            request.r = uploader;
            uploader.b(new UploadStartTask(uploader, request.e.size() == 1), "start");
            return;
        }
        // l reads 10 during connect and 13 after it, so an exception thrown by connect leaves it
        // at 10.
        request.l = 10;
        request.q.connect();
        request.l = 13;
        HeaderReader headerReader = new HeaderReader(request);
        request.d(new RequestTask(0, request, headerReader), "fireGetHeaders");
    }
}
