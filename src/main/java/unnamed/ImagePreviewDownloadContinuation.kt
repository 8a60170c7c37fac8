package unnamed

import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewArgs

class ImagePreviewDownloadContinuation(private val viewModel: ImagePreviewViewModel) {


    suspend operator fun invoke(
    ) {
            val result = with(viewModel){
                resolver.resolve(args.uri)
            }
            // An event is emitted only when resolve succeeds with a non-null value; failure emits
            // nothing.
            result.getOrNull()?.let {
                with(viewModel){
                    events.emit(Unit)
                }
            }

    }

}

// The saver's copy into the gallery (GalleryImageSaver.resolveValue answers a Result) and the
// previewed image's path, under the names this piece calls them.
private fun ContentBridge.resolve(path: String): Result<*> = resolveValue(path) as Result<*>

private val ImagePreviewArgs.uri: String get() = imagePath
