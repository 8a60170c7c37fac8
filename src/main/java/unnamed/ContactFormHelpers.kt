package unnamed

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment

/** Hands [onImeBottom] the keyboard's height each time the window insets of this view change. */
fun View.applyImeInsets(onImeBottom: (Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        onImeBottom(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        insets
    }
}

/** The gallery request of the contact form: images only, as the message screens ask. */
fun createPickPhotoRequest(): PickVisualMediaRequest = ImagePickRequests.create()

/** Runs [onConfirmed] when [alert] is answered with its positive button. */
fun Fragment.setResultListener(alert: AlertMessageUi, onConfirmed: () -> Unit) {
    val key = alert.event ?: return
    parentFragmentManager.setFragmentResultListener(key.requestKey, this) { _, bundle ->
        if (bundle.getString("key_status") == "result_ok") onConfirmed()
    }
}

/** The form's view models are made with the fragment, before its view. */
fun AddEditContactFragment.viewModelCreate() {
    viewModel
    contactsViewModel
}

/** Before the form leaves for another screen, the keyboard is put away. */
fun AddEditContactFragment.viewModelCreateState() = configureWindow()
