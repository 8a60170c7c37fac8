/*
 * One object that acts as an AppLovin init listener, a Firebase registrar processor and a
 * RevenueCallback. Its Firebase part passes components through.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;

public final class SdkCallbacks implements AppLovinSdk.SdkInitializationListener, ComponentRegistrarProcessor, RevenueCallback {
    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.a3.t((com.applovin.impl.j5) obj);
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list, so no component is filtered or added.
        return componentRegistrar.getComponents();
    }
}
