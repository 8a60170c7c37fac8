package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.title.TitleBarWithNumberSelectionView
import com.belrelix.second.phone.feature.callrecorder.ui.CallRecorderFragment
import com.belrelix.second.phone.feature.callrecorder.ui.CallRecordingModeAlertMessageUi
import com.belrelix.second.phone.feature.callrecorder.ui.EditNameAction
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/*
 * The call recorder screen (CallRecorderFragment, CallRecorderViewModel): the records of the
 * selected number, the recording mode switch, and what a record's row opens.
 */

/** The call recorder's list, under the name the screen takes it by. */
typealias CallRecordsAdapter = CallRecordingsAdapter

/** The title bar's arguments on the call recorder screen (no analytics label). */
typealias TitleParams = TitleNumberArgs

/** What the call recorder screen resets when it stops: the app-open ad counts as shown (Controller.reset). */
typealias PaymentRepository = Controller

/** The recording mode switch: whether the user's calls are recorded. */
class RecordingModeState(val enabled: StateFlow<Boolean>)

/** What opens once the audio of [record] is known: its file, or its link on the server. */
fun interface ItemClickDetailsContinuation {
    suspend fun proceed(record: CallRecord, source: String)
}

/** A view model of this fragment, built by Koin with the parameter [params] gives (none without it). */
inline fun <reified T : ViewModel> Fragment.viewModelAssisted(noinline params: (() -> Any)? = null): Lazy<T> =
    viewModel { if (params == null) parametersOf() else parametersOf(params()) }

/** The title bar's number picker, fed by [viewModel] while [lifecycleOwner] is started; what it opens goes through the screen. */
fun TitleBarWithNumberSelectionView.bindLifecycle(lifecycleOwner: LifecycleOwner, viewModel: TitleViewModel) {
    setOnNumberSelected(viewModel::onNumberSelected)
    setOnShowNumbersListListener { viewModel.onShowNumbersList() }
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.titleState.collect(::setNumbers) }
            launch { viewModel.actionState.collect(::setCurrentItem) }
            launch {
                viewModel.navigation.collect { event ->
                    if (event is NavEvent.RouteEvent) {
                        handleNavigation(FragmentManager.findFragment(this@bindLifecycle), event)
                        viewModel.observeState()
                    }
                }
            }
        }
    }
}

/** A row tapped (or its share or download): the player sheet of the record opens and plays it. */
suspend fun CallRecorderViewModel.onShareClickedLambda(item: CallRecordItemUi) {
    checkAndShowBanner(item.id) { record, source ->
        navigate(
            NavEvent.NavigateTo(
                R.id.to_record_player,
                bundleOf("RecordId" to record.id, "RecordPath" to source, "AutoPlay" to true),
            )
        )
    }
}

/** A row's transcription tapped: the record's transcription and summary open. */
suspend fun CallRecorderViewModel.recordingModeStateLambda(item: CallRecordItemUi) {
    checkAndShowBanner(item.id) { record, source ->
        analytics.send(RecorderEvent.RecordingOpened)
        navigate(
            NavEvent.NavigateTo(
                R.id.to_record_details,
                bundleOf(
                    "RecordId" to record.id,
                    "RecordPath" to source,
                    "RecordName" to record.name,
                    "RecordCallId" to record.recordId,
                ),
            )
        )
    }
}

/** A record's edit button: the name dialog opens with its current name. */
suspend fun CallRecorderViewModel.editNameActionLambda(id: Long) {
    val record = billingRepository.getRecord(id).firstOrNull() ?: return
    navigate(NavEvent.NavigateTo(R.id.to_edit_record_name, bundleOf("Id" to id, "PreviousName" to record.name)))
}

/** The name dialog's answer: the record is renamed on the server. */
suspend fun CallRecorderViewModel.saveEditedName(action: EditNameAction) {
    handleResult(billingRepository.renameRecord(action.id, action.name), null)
}

/** Deletes the record [id] on the server, then here. */
suspend fun CallRecorderViewModel.deleteRecord(id: Long) {
    handleResult(billingRepository.deleteRecord(id), null)
}

/**
 * The mode switch tapped. Switching off needs nothing; switching on needs paid access, and first
 * shows what recording does (its OK switches it on, RecorderBackCallback). Without paid access the
 * account's state decides: the verification dialog, else the choice of a number.
 */
suspend fun CallRecorderViewModel.onRecordingModeClick(isEnabled: Boolean) {
    if (isEnabled) {
        onOnboardingFlagChanged(false)
    } else if (navigator.fetchSettings()) {
        showAlert(CallRecordingModeAlertMessageUi.infoAlert)
    } else {
        clock.runInTransaction { status ->
            val verification = when (status) {
                ExpiryState.BLOCKED -> VerificationDialogParams(isFirstTime = true)
                ExpiryState.REBLOCKED -> VerificationDialogParams(isFirstTime = false)
                ExpiryState.BOT_ACTIVITY -> VerificationDialogParams(isFirstTime = true, isBotActivity = true)
                ExpiryState.FRAUD -> VerificationDialogParams(isFirstTime = true, isFraudActivity = true)
                else -> null
            }
            navigate(
                verification?.let(networkStatus::create) ?: NavEvent.NavigateTo(
                    R.id.action_global_to_new_number_selection,
                    NumberPurposeFragment.createArgs(EntryPoint.NUMBER_LIST, ScreenKind.RECORDS, null),
                )
            )
        }
    }
}

/** What the call recorder shows of its view model while its view lives: the records, the mode switch, the loading. */
suspend fun CallRecorderSetupDataCoroutine(fragment: CallRecorderFragment) {
    val binding = fragment.navigator as FragmentCallRecorderBinding
    val viewModel = fragment.viewModel
    kotlinx.coroutines.coroutineScope {
        launch { viewModel.systemStatus.collect { (binding.rvRecords.adapter as? CallRecordsAdapter)?.submitList(it) } }
        launch { viewModel.priceState.enabled.collect { binding.swMode.isChecked = it } }
        // No second tap on the switch while the server is asked.
        launch { viewModel.creditsFlow.collect { binding.lytContainerMode.isEnabled = !it } }
    }
}

/** The mode container tapped: the switch's state decides (onRecordingModeClick). */
class ContainerClickListener(
    private val fragment: CallRecorderFragment,
    private val binding: FragmentCallRecorderBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val isEnabled = binding.swMode.isChecked
        viewModel.viewModelScope.launch { viewModel.onRecordingModeClick(isEnabled) }
    }
}

/** The title bar's back button leaves the screen. */
class TitleBarBackListener(private val fragment: CallRecorderFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.goBack()
    }
}

/** The recording info alert confirmed: recording goes on. */
class RecorderBackCallback(private val fragment: CallRecorderFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.onOnboardingFlagChanged(true) }
    }
}

/** The delete alert confirmed: the record chosen for it (lastTimestamp) is deleted. */
class DeleteRecordCallback(private val fragment: CallRecorderFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val id = viewModel.lastTimestamp ?: return
        viewModel.lastTimestamp = null
        viewModel.viewModelScope.launch { viewModel.deleteRecord(id) }
    }
}

/** The call recorder's set-up: its view model is made with the screen, so the records' sync starts at once. */
object Dependencies {
    fun setUp(fragment: CallRecorderFragment) {
        fragment.viewModel
    }

    /** The same when the screen's launch state is set again (before each navigation). */
    fun setUpLaunchState(fragment: CallRecorderFragment) {
        fragment.viewModel
    }
}
