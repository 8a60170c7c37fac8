package unnamed

import com.belrelix.second.phone.core.ui.permission.microphone.MicrophonePermissionFragment

/** The permission screen's view model is made with the screen. */
fun MicrophonePermissionFragment.inject() {
    viewModel
}

/** Each start of the screen reads what the system says about the microphone. */
fun MicrophonePermissionFragment.launch() {
    viewModel.setPermissionGranted(requireContext().hasRecordAudioPermission())
}
