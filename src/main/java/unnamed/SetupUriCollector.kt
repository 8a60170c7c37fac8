/*
 * Hands each emitted URI to the fragment's camera launcher.
 */
package unnamed

import android.net.Uri

internal class SetupUriCollector(private val fragment: BaseMessageFragment<BaseViewModel>): suspend (Uri) -> Unit {
    override suspend fun invoke(uri: Uri) {
        fragment.cameraLauncher.launch(uri)
    }


}
