/*
 * Shows a call record's transcription as a list. It shares its view model with the parent
 * fragment, keyed by the RecordCallId argument. While the view exists, it submits each dialog
 * state to the list adapter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CallRecordTranscriptionFragment : Fragment(R.layout.fragment_call_record_transcription) {
    private val binding by viewBinding(TranscriptionBinding::bind)

    /**
     * The parent fragment owns this view model, so other children of that parent get the same
     * instance. requireArguments throws if the fragment has no arguments.
     */
    private val viewModel: CallRecordViewModel by viewModel(
        ownerProducer = { requireParentFragment() },
        parameters = { parametersOf(requireArguments().getLong("RecordCallId")) },
    )
    private val adapter by fragmentLifecycleAdapter {
        TranscriptionAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached before collection starts so submitted lists have somewhere
        // to show.
        binding.dialog.adapter = adapter

        launchInViewLifecycle {
            launch {
                // collectLatest drops work on an older list when a newer one arrives.
                viewModel.dialogState.collectLatest {
                    adapter.submitList(it)
                }
            }
        }
    }
}
