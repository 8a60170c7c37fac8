/*
 * Exposes a WebView provider factory through the WebViewProviderSource interface. Feature names
 * are returned as the factory gives them. Every other factory result is passed through
 * BoundaryProxies.cast with the matching boundary interface class, so callers get that interface
 * type.
 */
package unnamed;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewProviderAdapter implements WebViewProviderSource {
    /**
     * Every call goes to this factory, and the adapter keeps no other state.
     */
    public final WebViewProviderFactoryBoundaryInterface factory;

    public WebViewProviderAdapter(@NonNull WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.factory = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    @NonNull
    public final String[] getFeatureNames() {
        // The array is returned straight from the factory.
        return this.factory.getSupportedFeatures();
    }

    @Override
    @NonNull
    public final WebViewProviderBoundaryInterface createWebView(@NonNull WebView webView) {
        // Each call asks the factory for a provider for the given WebView, then casts it to the
        // provider boundary interface.
        return BoundaryProxies.cast(WebViewProviderBoundaryInterface.class, this.factory.createWebView(webView));
    }

    @Override
    @NonNull
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return BoundaryProxies.cast(ProfileStoreBoundaryInterface.class, this.factory.getProfileStore());
    }

    @Override
    @NonNull
    public final StaticsBoundaryInterface getStatics() {
        return BoundaryProxies.cast(StaticsBoundaryInterface.class, this.factory.getStatics());
    }

    @Override
    @NonNull
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryProxies.cast(WebkitToCompatConverterBoundaryInterface.class, this.factory.getWebkitToCompatConverter());
    }
}
