package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of FileStorage (the audio export to the media store): AudioFileExporter over the app context.
 */
class FileStorageDefinition : Function2<Scope, ParametersHolder, FileStorage> {

    override fun invoke(scope: Scope, params: ParametersHolder): FileStorage =
        AudioFileExporter(scope.androidContext())
}
