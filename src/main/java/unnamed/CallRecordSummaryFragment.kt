package unnamed

import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CallRecordSummaryFragment : Fragment(R.layout.fragment_call_record_summary) {

    private val binding: FragmentCallRecordSummaryBinding by viewBinding(FragmentCallRecordSummaryBinding::bind)

    /**
     * The parent's (the record's screen) instance, shared with the transcription page; the call's
     * id comes from the page's arguments.
     */
    private val viewModel: CallRecordViewModel by viewModel(
        ownerProducer = { requireParentFragment() },
        parameters = { parametersOf(requireArguments().getLong("RecordCallId")) },
    )

    private val adapter: CallRecordSummaryAdapter by LifecycleAdapterDelegate(this, AiNotesAdapterProducer(this))

    /** The record's view model, for the notes list's taps. */
    val recordViewModel: CallRecordViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attach the adapter before collecting so the first state's notes are shown.
        binding.aiNotesList.adapter = adapter

        launchInViewLifecycle {
            launch {
                // collectLatest cancels handling of an older state when a newer one arrives.
                viewModel.summaryState.collectLatest { value ->
                    with(binding) {
                        val aiNotes = value.aiNotes
                        val isEmptyNotes = aiNotes.notes.isEmpty()

                        // Exactly one of the notes container and the empty placeholder is visible.
                        aiNotesContainer.isVisible = !isEmptyNotes
                        aiNotesEmptyContainer.isVisible = isEmptyNotes

                        val spanned: Spanned = value.summary.markdownToSpanned()
                        summary.text = spanned
                        // The listener captures this state's spanned text and is replaced on every
                        // emission.
                        summary.setOnLongClickListener(SummaryLongClickListener(this, spanned))
                        // Bottom padding is truncated to Int; the other sides are copied from the
                        // summary view.
                        scrollContainer.setPadding(summary.paddingLeft, summary.paddingTop, summary.paddingRight, value.padding.toInt())
                        aiNotesContainer.isVisible = aiNotes.notes.isNotEmpty()

                        adapter.submitList(aiNotes.notes)
                    }
                }
            }
        }
    }
}

/** The AI notes of a record's summary page (the chat's AI notes list). */
typealias CallRecordSummaryAdapter = AiNoteAdapter

/** Builds the summary page's notes list: a tapped action goes to the record's screen (CallRecordViewModel.eventFlow). */
class AiNotesAdapterProducer(private val fragment: CallRecordSummaryFragment) : () -> AiNoteAdapter {
    override fun invoke(): AiNoteAdapter = AiNoteAdapter { item ->
        val viewModel = fragment.recordViewModel
        viewModel.viewModelScope.launch { viewModel.eventChannel.emit(item) }
    }
}

/** A long press on the summary copies its text. */
class SummaryLongClickListener(
    private val binding: FragmentCallRecordSummaryBinding,
    private val text: Spanned,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        binding.root.context.putOnPrimaryClipboard(text.toString())
        return true
    }
}
