/*
 * Keeps a web resource error in two fields: the platform object and the support-library boundary
 * interface.
 */
package unnamed;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

public final class WebResourceErrorWrapper extends ResourceErrorBase {
    public WebResourceError frameworkError;
    public WebResourceErrorBoundaryInterface supportError;
}
