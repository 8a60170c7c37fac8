/*
 * Shows one image full screen, with a view model that Koin builds from ImagePreviewArgs read from
 * the fragment's arguments. initViews starts collecting a shared StatusViewModel and launches
 * media setup in the view lifecycle. If the camera permission is already held, it marks the shared
 * permission state Granted before launching the preview setup. bindData listens for the media
 * alert result. setupCallbacks routes back and share to dedicated listeners and download to the
 * view model's saveImageToGallery.
 */
package com.belrelix.second.phone.feature.message.ui.preview

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.dialog.MediaMessageImageAlertUi
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.BackClickListener
import unnamed.ShareClickListener
import unnamed.ImagePreviewSetupCoroutine
import unnamed.ImagePreviewViewModel
import unnamed.MediaAlertCallback
import unnamed.MediaSetupContinuation
import unnamed.onMediaPermissionResult
import unnamed.PermissionState
import unnamed.StatusViewModel
import unnamed.hasPermission
import unnamed.launchInViewLifecycle
import unnamed.setResultListenerWithCallback

class ImagePreviewFragment :
    BaseViewModelFragment<ImagePreviewViewModel>(R.layout.fragment_image_preview) {

    /**
     * requireArguments throws when the fragment has no arguments Bundle. The args themselves may
     * be null if the key is absent, and that null is passed on to the view model definition.
     */
    override val viewModel: ImagePreviewViewModel by viewModel { parametersOf(requireArguments().args()) }

    val sharedViewModel: StatusViewModel by viewModel()

    /**
     * Registered in a field initializer, so it runs during construction; the Activity Result API
     * requires registration before the fragment is started. Each grant or denial goes to
     * onMediaPermissionResult.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        { granted: Boolean -> onMediaPermissionResult(granted) }
    )

    override val navigator get() = binding
    val binding by viewBinding(ViewBinder())

    override fun initDependencies() = Unit

    override fun initViews() {
        collectState(sharedViewModel)
        launchInViewLifecycle(MediaSetupContinuation(this, this, null))
        // The state is only ever raised to Granted here; without the permission it is left
        // unchanged.
        if (requireContext().hasPermission(Manifest.permission.CAMERA)) {
            sharedViewModel.permissionState.update { PermissionState.Granted }
        }
        launchInViewLifecycle(ImagePreviewSetupCoroutine(this, null))
    }

    override fun initLaunchState() = Unit

    override fun bindData() {
        setResultListenerWithCallback(
            MediaMessageImageAlertUi.MediaMessageImageAlertKey.MEDIA_ALERT_TYPE,
            MediaAlertCallback(this)
        )
    }

    override fun setupCallbacks() = with(binding) {
        ivBack.setOnClickListener(BackClickListener(this@ImagePreviewFragment))
        btnShare.setOnClickListener(ShareClickListener(this@ImagePreviewFragment))
        btnDownload.setOnClickListener { viewModel.saveImageToGallery() }
    }

    /**
     * The typed getParcelable overload exists from Android 13 (TIRAMISU) on, and the untyped one
     * is deprecated there, hence the version check and the suppression. Both return null when the
     * key is missing.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.args(): ImagePreviewArgs? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(ARG_PREVIEW_IMAGE, ImagePreviewArgs::class.java)
        } else {
            getParcelable(ARG_PREVIEW_IMAGE)
        }

    companion object {
        private const val ARG_PREVIEW_IMAGE = "ARG_PREVIEW_IMAGE"
    }
}
