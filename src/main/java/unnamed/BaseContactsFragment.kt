/*
 * Base fragment for contact screens that ties a message input (photo preview, attach, remove,
 * text) to fragment- and activity-scoped view models, and routes permission, camera and
 * media-picker results to callbacks. The three launchers are fields so they are registered while
 * the fragment is being constructed, which AndroidX requires before it is created. initViews
 * starts state collection and data setup, bindData registers fragment-result listeners on the
 * parent manager, and setupCallbacks attaches click and insets listeners. setupWindow and
 * resetWindow bracket the resumed state, and the insets listener is cleared when the view is
 * destroyed.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentResultListener
import androidx.viewbinding.ViewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.dialog.CameraMessageImageAlertUi
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewArgs
import com.belrelix.second.phone.feature.message.ui.view.MessageInputView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.NavEvent.NavigateTo

abstract class BaseContactsFragment<T : BaseViewModel>(layoutId: Int) : BaseViewModelFragment<T>(layoutId),
    CreditsDialogBehaviour, CameraPermissionBehaviour, ContactsBehaviour {

    /**
     * Scoped to the activity, so every fragment in the same activity gets this same instance.
     */
    private val sharedViewModel by activityViewModel<BottomSheetViewModel>()

    internal val widgetViewModel by viewModel<WidgetViewModel>()

    internal val photoViewModel by viewModel<MessageInputViewModel>()

    internal val suggestionViewModel by viewModel<CameraPermissionsViewModel>()

    /**
     * Permission request launcher, exposed through getImagePickLauncher; its result goes to
     * PermissionResultCallback.
     */
    private val imagePickLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    abstract fun getGuideline(): Guideline

    /** While the screen is shown, the window's keyboard mode is the screen's own. */
    open fun setupWindow() {}

    open fun resetWindow() {}

    /** Runs once the screen's views are set up. */
    open fun onViewReady() {}

    override fun onResume() {
        super.onResume()
        setupWindow()
    }

    override fun onPause() {
        // Called before super.onPause, the reverse of onResume's order, so the window is reset
        // while the fragment is still resumed.
        resetWindow()
        super.onPause()
    }

    abstract fun getNavigationBar(): SpaceNavigationBarView

    abstract fun getMessageInput(): MessageInputView

    override val navigator: ViewBinding
        get() = binding

    /**
     * TakePicture writes the photo to the Uri passed at launch; the outcome goes to
     * CameraResultCallback.
     */
    internal val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture(), CameraResultCallback(this))

    /**
     * Launched only from ImageSourceResultListener when the chosen source is CANCEL.
     */
    private val documentLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), DocumentResultCallback(this))

    override fun refresh() {
        EmptyDismissListener.configureWindow(this)
        super.refresh()
    }

    /**
     * onViewReady runs last, so subclasses see the view models collected and data setup already
     * launched.
     */
    override fun initViews() {
        setupCameraData(this)
        setupCreditsData(150L)
        collectState(getPhotoViewModel())
        collectState(getWidgetViewModel())
        launchOnStarted { SetupDataCollector(this, this@BaseContactsFragment).setupData() }
        onViewReady()
    }

    override fun bindData() {
        observeCreditsResults()
        // The listener is tied to this fragment's lifecycle, so results are delivered only while
        // it is at least started and the registration ends when it is destroyed.
        with(getWidgetViewModel().resultKeys.widgetKey) {
            parentFragmentManager.setFragmentResultListener(
                key,
                this@BaseContactsFragment,
                WidgetResultListener(this, this@BaseContactsFragment)
            )
        }
        setResultListenerWithCallback(
            CameraMessageImageAlertUi.CAMERA_ALERT_TYPE,
            CameraAlertCallback(this, 0)
        )

        with(ImageSourceResults.IMAGE_SOURCE) {
            parentFragmentManager.setFragmentResultListener(
                key,
                this@BaseContactsFragment,
                ImageSourceResultListener(this)
            )
        }
    }

    override fun setupCallbacks() {
        setupViews()
        getMessageInput().binding.ivPhoto.setOnClickListener { ShowImageFunction().invoke() }
        getMessageInput().binding.btnAttachment.setOnClickListener { AddImageFunction().invoke() }
        getMessageInput().attachmentListener =
            UpdateMessageFunction()
        getMessageInput().binding.btnRemovePhoto.setOnClickListener { RemovePhotoFunction().invoke() }
        // Cleared again in onDestroyView.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ApplyInsetsListener(ContactsInsetsHandler(this)))
    }

    fun getPhotoViewModel(): MessageInputViewModel {
        return photoViewModel
    }

    override fun getSuggestionViewModel(): CameraPermissionsViewModel {
        return suggestionViewModel
    }

    override fun getImagePickLauncher(): ActivityResultLauncher<String> {
        return imagePickLauncher
    }

    override fun getBottomSheetViewModel(): BottomSheetViewModel {
        return sharedViewModel
    }

    override fun getWidgetViewModel(): WidgetViewModel {
        return widgetViewModel
    }

    override fun onDestroyView() {
        // Removed before super so the root view no longer holds a listener that references this
        // fragment.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
        super.onDestroyView()
    }

    /**
     * Acts only on results whose "key_status" is "result_ok" and that carry a nested data bundle;
     * any other result is ignored. A value that is not a ResultCode throws, naming the key and the
     * value.
     */
    private inner class ImageSourceResultListener(
        private val resultKey: ResultBase<ResultCode>
    ) : FragmentResultListener {

        override fun onFragmentResult(requestKey: String, result: Bundle) {
            if (ResultBundles.hasValue(requestKey, "key_status", result, "result_ok")) {
                val dataBundle = result.getBundle("key_data_bundle")
                if (dataBundle != null) {
                    val data = dataBundle.get("key_data_bundle")
                    if (data !is ResultCode) {
                        throw IllegalAccessException("Wrong data type! " + resultKey.key + " " + data)
                    }
                    when (data) {
                        ResultCode.OK -> {
                            // If camera permission is already granted, the flag is cleared and the
                            // camera path proceeds at once. Otherwise the flag is set to true
                            // before the permission request, marking that the camera should open
                            // once permission arrives.
                            if (getSuggestionViewModel().cameraPermission.state.value == PermissionState.Granted) {
                                with(getPhotoViewModel()) {
                                    openCameraAfterPermission = false
                                    onAllRequiredPermissionsGranted()
                                }
                                return
                            }
                            getPhotoViewModel().openCameraAfterPermission = true
                            with(getSuggestionViewModel()) {
                                requestPermission()
                            }
                        }
                        ResultCode.CANCEL -> {
                            documentLauncher.launch(ImagePickRequests.create())
                        }
                    }
                }
            }
        }
    }

    private inner class ShowImageFunction : () -> Unit {

        override fun invoke() {
            with(getPhotoViewModel()) {
                // Only an ImagePath with a non-null url opens the preview; any other image, or
                // none, does nothing. The cast fails if the draft state holds something other than
                // a MessageDraft.
                when (val data = (draftState.state.value as MessageDraft).image) {
                    is ImageUi.ImagePath -> {
                        data.url?.let {
                            val args = ImagePreviewArgs(it, false)
                            val bundle = bundleOf(
                                "ARG_PREVIEW_IMAGE" to args
                            )
                            navigate(
                                NavigateTo(
                                    R.id.action_global_to_imagePreviewFragment,
                                    bundle,
                                    null,
                                    false
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private inner class AddImageFunction : () -> Unit {

        override fun invoke() {
            EmptyDismissListener.configureWindow(this@BaseContactsFragment)
            // Posted so the action runs on a later pass of the main thread; if the view is already
            // gone, nothing is posted.
            view?.post(AddImageAction(this@BaseContactsFragment, 0))
        }
    }

    private inner class UpdateMessageFunction : (CharSequence) -> Unit {
        override fun invoke(sequence: CharSequence) {
            with(getPhotoViewModel()) {
                onUpdateMessage(sequence)
            }
        }
    }

    private inner class RemovePhotoFunction : () -> Unit {

        override fun invoke() {
            with(getPhotoViewModel()) {
                onRemovePhoto()
            }
        }
    }
}
