/*
 * Supplier that inflates the splash screen layout with the host's activity as context and no
 * parent, returning the root cast to ViewGroup; getClass makes a null result fail here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

public final class SplashViewFactory implements Function0 {

    public final SplashScreenInstaller.SplashHost host;

    public SplashViewFactory(SplashScreenInstaller.SplashHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        final ViewGroup res =
                (ViewGroup) View.inflate(host.getActivity(), com.belrelix.second.phone.R.layout.splash_screen_view, null);
        res.getClass();
        return res;
    }
}
