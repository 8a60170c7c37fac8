/*
 * Immutable holder that pairs the Android Application with its PlayStoreInfo configuration, both
 * fixed in the constructor.
 */
package unnamed;

import android.app.Application;

public final class AppDependencies2 {
    public final Application application;
    public final PlayStoreInfo config;

    public AppDependencies2(Application application, PlayStoreInfo playStoreInfo) {
        this.application = application;
        this.config = playStoreInfo;
    }
}
