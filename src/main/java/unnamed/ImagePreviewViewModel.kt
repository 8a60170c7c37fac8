package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ImagePreviewViewModel(
    val args: ImagePreviewArgs,
    val navigator: FileResolver,
    val resolver: ContentBridge
) : BaseViewModel() {
    /**
     * Default settings keep no replay, so events emitted with no collector are lost.
     */
    val events = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = events.asSharedFlow()
    val imagePath: MutableStateFlow<ImageUi.ImagePath> =
        MutableStateFlow(ImageUi.ImagePath(args.imagePath))
    /**
     * Content starts hidden unless share options are shown.
     */
    val hideContent: MutableStateFlow<Boolean> = MutableStateFlow(!args.showShareOptions)
    var hasLoaded = false
}
