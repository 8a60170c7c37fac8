package unnamed

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

private fun ImagePreviewFragment.setupData(scope: CoroutineScope) {
    viewModel.imagePath.onEach { imagePath ->
        ImageBinder.bind(binding.ivPhoto, imagePath)
    }.launchIn(scope)

    viewModel.hideContent.onEach { hide ->
        binding.tvName.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.btnDownload.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }.launchIn(scope)

    viewModel.events.onEach {
        // Every event shows the same toast; the event's value is never read.
        Toast.makeText(requireContext(), R.string.toast_image_saved_to_gallery, Toast.LENGTH_SHORT).show()
    }.launchIn(scope)

    sharedViewModel.permissionState
        .onEach { permissionState ->
            when (permissionState) {
                PermissionState.Granted -> with(viewModel) {
                    // The flag is cleared before launching, so a repeated Granted emission starts
                    // only one download.
                    if (hasLoaded) {
                        hasLoaded = false
                        viewModelScope.launch {
                            imagePreviewDownload()
                        }
                    }
                }

                // Without permission the pending download is dropped, so a later grant will not
                // start it.
                PermissionState.NoPermission -> viewModel.hasLoaded = false
            }
        }.launchIn(scope)
}
