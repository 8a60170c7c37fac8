package unnamed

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
