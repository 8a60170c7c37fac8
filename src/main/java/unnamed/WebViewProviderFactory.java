/*
 * Boundary contract for a WebView provider factory. It reports supported feature names, hands out
 * the statics, profile store and webkit-to-compat converter boundary objects, and creates a
 * provider boundary for a given WebView. Every method is declared to return non-null.
 */
package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {
    @NonNull
    String[] getFeatureNames();

    @NonNull
    StaticsBoundaryInterface getStatics();

    @NonNull
    ProfileStoreBoundaryInterface getProfileStore();

    @NonNull
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    @NonNull
    WebViewProviderBoundaryInterface createWebView(@NonNull WebView webView);
}
