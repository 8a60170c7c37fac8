/*
 * Runs the screen for adding or editing a contact: it reads AddEditContactArgs from its argument
 * Bundle, hands them to a Koin-built AddEditContactViewModel, and shows that model's state in one
 * RecyclerView joining a contact-data list and a numbers list. View-model flows drive the lists,
 * progress indicator, continue button and delete button, while clicks and text edits go back to
 * the model. A photo is chosen through a bottom sheet whose fragment result picks either the
 * camera, after a permission check on the shared ContactsViewModel, or the system photo picker.
 * Alert dialog results confirm the camera, delete the contact or discard changes.
 */
package com.belrelix.second.phone.feature.contact.ui.add

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.dialog.CameraMessageImageAlertUi
import com.belrelix.second.phone.core.ui.model.DeleteContactAlertMessageUi
import com.belrelix.second.phone.core.ui.model.DiscardContactChangesAlertMessageUi
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AddEditContactViewModel
import unnamed.BaseViewModelFragment
import unnamed.ChooseContactPhotoRoute
import unnamed.ContactDataAdapter
import unnamed.ContactNumberItem
import unnamed.ContactNumbersAdapter
import unnamed.ContactOrigin
import unnamed.ContactsViewModel
import unnamed.EmptyDismissListener as NavigationHelper
import unnamed.PermissionHost
import unnamed.PermissionState as PermissionStatus
import unnamed.PhotoSource
import unnamed.ScreenLayoutBinding
import unnamed.ViewLifecycleLazy
import unnamed.applyImeInsets
import unnamed.createPickPhotoRequest
import unnamed.launchInLifecycle
import unnamed.launchInViewLifecycle
import unnamed.setResultListener
import unnamed.viewModelCreate
import unnamed.viewModelCreateState

class AddEditContactFragment :
  BaseViewModelFragment<AddEditContactViewModel>(R.layout.fragment_add_edit_contact),
  PermissionHost {

  /**
   * The Parcelable goes to the view model as a Koin parameter; from TIRAMISU on the typed
   * getParcelable overload is used, older versions use the deprecated one, and requireArguments
   * throws if no Bundle was set.
   */
  override val viewModel: AddEditContactViewModel by viewModel {
    val bundle = requireArguments()
    val args: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      bundle.getParcelable(ARGS_DETAILS, Parcelable::class.java)
    } else {
      @Suppress("DEPRECATION")
      bundle.getParcelable(ARGS_DETAILS)
    }
    parametersOf(args)
  }

  override val navigator get() = binding
  val binding: ScreenLayoutBinding by viewBinding(ScreenLayoutBinding::bind)

  /**
   * Photo taps open the chooser sheet, while photo removal and name or surname edits go straight
   * to the view model.
   */
  private val dataAdapter: ContactDataAdapter by ViewLifecycleLazy(this) {
    ContactDataAdapter(
      ::openPhotoSourceChooser,
      viewModel::removePhoto,
      { NavigationHelper.configureWindow(this) },
      viewModel::onNameChanged,
      viewModel::onSurnameChanged,
    )
  }
  /**
   * Removal goes through removeNumber below so configureWindow runs before the view model drops
   * the item.
   */
  private val numbersAdapter: ContactNumbersAdapter by ViewLifecycleLazy(this) {
    ContactNumbersAdapter(
      viewModel::addNumber,
      viewModel::onNumberChanged,
      ::removeNumber,
      { NavigationHelper.configureWindow(this) },
    )
  }

  override val contactsViewModel: ContactsViewModel by viewModel()

  /**
   * Launchers are registered as fields because registerForActivityResult must be called before the
   * fragment is created; the grant result goes to PermissionHost's permissionResult.
   */
  override val permissionLauncher: ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) {
      permissionResult(it)
    }

  /**
   * TakePicture writes into the Uri emitted on viewModel.events and reports a Boolean success to
   * onPhotoTaken.
   */
  private val photoPickerLauncher: ActivityResultLauncher<Uri> =
    registerForActivityResult(ActivityResultContracts.TakePicture()) { result -> viewModel.onPhotoTaken(result) }

  /**
   * The Uri is null when the user leaves the picker without choosing, and is passed on unchanged.
   */
  private val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
    viewModel.onPhotoPicked(uri)
  }

  override fun refresh() {
    NavigationHelper.configureWindow(this)
    super.refresh()
  }

  override fun initViews() {
    observePermissionState(this)
    launchInLifecycle {
      // One state emission refreshes both lists, so data rows and number rows stay in step.
      viewModel.state.collect { state ->
        dataAdapter.submitList(state.dataItems)
        numbersAdapter.submitList(state.numberItems)
      }
    }
    // The camera opens on the file the view model made for the photo.
    launchInViewLifecycle { viewModel.events.collect { photoPickerLauncher.launch(it) } }
    launchInViewLifecycle { viewModel.isProgressVisible.collect { binding.progressIndicator.root.isVisible = it } }
    launchInViewLifecycle { viewModel.canContinue.collect { binding.btnContinue.isEnabled = it } }
    launchInViewLifecycle {
      // The delete button shows only for the Edit contact type.
      viewModel.contactTypeFlow.collect { binding.btnDelete.isVisible = it == AddEditContactViewModel.ContactTypeUi.Edit }
    }
  }

  override fun initDependencies() {
    viewModelCreate()
  }

  override fun initLaunchState() {
    viewModelCreateState()
  }

  override fun bindData() {
    setResultListener(CameraMessageImageAlertUi.CAMERA_ALERT) { contactsViewModel.onCameraAlertConfirmed() }
    setResultListener(DeleteContactAlertMessageUi.instance) { viewModel.deleteContact() }
    setResultListener(DiscardContactChangesAlertMessageUi.instance) { viewModel.discardChanges() }

    val route = ChooseContactPhotoRoute.route
    parentFragmentManager.setFragmentResultListener(
      route.key,
      this,
      object : FragmentResultListener {
        override fun onFragmentResult(
          requestKey: String,
          result: Bundle
        ) {
          // Results without key_status result_ok or without a data bundle are ignored; the
          // PhotoSource sits in the nested bundle under the same key, and any other value type
          // throws.
          if (result.getString("key_status") != "result_ok") return
          val data = result.getBundle("key_data_bundle") ?: return
          @Suppress("DEPRECATION")
          val value = data.get("key_data_bundle")
          if (value !is PhotoSource) {
            throw IllegalAccessException("Wrong data type! ${route.key} $value")
          }
          when (value) {
            PhotoSource.CAMERA -> {
              // The camera opens at once only when permission is already Granted; otherwise a
              // request is made, and onPermissionGranted below also calls takePhoto.
              if (contactsViewModel.cameraPermission.state.value == PermissionStatus.Granted) {
                viewModel.takePhoto()
              } else {
                contactsViewModel.requestPermission()
              }
            }
            PhotoSource.GALLERY -> pickPhotoLauncher.launch(createPickPhotoRequest())
            else -> Unit
          }
        }
      }
    )
  }

  override fun setupViews() {
    // Posting delays putting the keyboard away until the root view has been attached and laid out.
    binding.rootView.post { NavigationHelper.configureWindow(this) }
  }

  override fun setupCallbacks() {
    setupViews()
    with(binding) {
      // Contact data rows come before number rows, and the observer scrolls to the first inserted
      // row so a newly added number comes into view.
      rvNumbers.adapter = ConcatAdapter(dataAdapter, numbersAdapter)
      rvNumbers.adapter?.registerAdapterDataObserver(ScrollToNewItemObserver(binding = binding))
      vTitleBar.setOnBackClickListener { viewModel.onBackClick() }

      // The keyboard's bottom inset sets guidelineKeyboard's end, so views tied to that guideline
      // sit above the keyboard.
      rootView.applyImeInsets({ imeBottom -> guidelineKeyboard.setGuidelineEnd(imeBottom) })

      btnContinue.setOnClickListener { viewModel.save() }
      btnDelete.setOnClickListener { viewModel.onDeleteClick() }
    }
  }

  override fun onPermissionGranted() {
    super.onPermissionGranted()
    // Once permission is granted, the photo is taken straight away.
    viewModel.takePhoto()
  }

  /**
   * The chosen photo source comes back through the fragment result listener set up in bindData.
   */
  private fun openPhotoSourceChooser() {
    NavigationHelper.configureWindow(this)
    viewModel.navigate(R.id.action_addEditContactFragment_to_choosePhotoBottomSheetFragment)
  }

  private fun removeNumber(item: ContactNumberItem) {
    NavigationHelper.configureWindow(this)
    viewModel.removeNumber(item)
  }

  private class ScrollToNewItemObserver(private val binding: ScreenLayoutBinding) :
    RecyclerView.AdapterDataObserver() {
    /**
     * Only insertions move the scroll position; changes and removals leave it where it is.
     */
    override fun onItemRangeInserted(
      positionStart: Int,
      itemCount: Int
    ) {
      super.onItemRangeInserted(positionStart, itemCount)
      binding.rvNumbers.scrollToPosition(positionStart)
    }
  }

  companion object {
    private const val ARGS_DETAILS = "ARGS_DETAILS"

    /**
     * All four values go into one AddEditContactArgs under ARGS_DETAILS, the key the viewModel
     * delegate reads back; contactId, number and name may each be null.
     */
    fun createArguments(source: ContactOrigin, contactId: Long?, number: String?, name: String?): Bundle = bundleOf(
      ARGS_DETAILS to AddEditContactArgs(
        source = source,
        contactId = contactId,
        number = number,
        name = name
      )
    )

    /** The same arguments under the name the new-call sheet uses. */
    fun createArgs(source: ContactOrigin, contactId: Long?, number: String?, name: String?): Bundle =
      createArguments(source, contactId, number, name)
  }
}
