/*
 * Binds an incoming-call screen to its view models by collecting four flows, each in its own
 * coroutine in scope. The UI state fills in the caller's name, number and image; any event closes
 * the screen; an action opens the call screen for the emitted caller and closes this one; a
 * refresh either retries the call launch or asks for permission. Separate launches are needed
 * because collect keeps suspending while its flow is open, so later collectors sharing one
 * coroutine would not start.
 */
package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.call.ui.incoming.IncomingCallActivity
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IncomingCallSetupContinuation(
    private val scope: CoroutineScope,
    private val activity: IncomingCallActivity
) {
    operator fun invoke() {
        scope.launch {
            activity.viewModel.uiState
                .collect {
                    val number = it.number
                    val name = it.name

                    // With no name, the number takes the main line and the second line is hidden;
                    // otherwise the name goes on top and the number below, made visible.
                    if (name is AlertText.Empty) {
                        activity.binding.textView40.setModelText(number)
                        activity.binding.textView61.isGone = true
                    } else {
                        activity.binding.textView40.setModelText(name)
                        activity.binding.textView61.setModelText(number)
                        activity.binding.textView61.isVisible = true
                    }

                    activity.binding.imageView12.bind(it.image, CallerImageOptions())
                }
        }
        scope.launch {
            activity.viewModel.events
                .collect {
                    activity.finish()
                }
        }
        scope.launch {
            activity.viewModel.actions
                .collect {
                    // No call id is passed, only the emitted caller under CallerArg.
                    val intent = Intent(activity, CallActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "CallIdArg" to null,
                                "CallerArg" to it
                            )
                        )

                    activity.startActivity(intent)
                    activity.finish()
                }
        }
        scope.launch {
            activity.viewModel.refreshes
                .collect {
                    // The permission state is read once per refresh rather than observed, so a
                    // grant that arrives later waits for the next refresh.
                    if (activity.permissionViewModel.permissionState.value == PermissionState.Granted) {
                        activity.viewModel.launchIncomingCallRetry()
                    } else {
                        activity.permissionViewModel.onPermissionRequired()
                    }
                }
        }
    }
}
