package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of ContentBridge: GalleryImageSaver over the app context.
 */
class ContentBridgeDefinition : Function2<Scope, ParametersHolder, ContentBridge> {

    override fun invoke(scope: Scope, params: ParametersHolder): ContentBridge =
        GalleryImageSaver(scope.androidContext())
}
