package unnamed

import androidx.lifecycle.ViewModelStoreOwner
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R

class CallRecordSummaryFragment : Fragment(R.layout.fragment_call_record_summary) {

    private val binding: FragmentCallRecordSummaryBinding by FragmentViewModelFactory.create(this, CallRecordSummaryBinder(), BindingCallbacks.DEFAULT)

    /**
     * The producers are built eagerly, but the ViewModel resolves only on first access, without
     * synchronisation.
     */
    private val viewModel: CallRecordViewModel by run {
        val ownerProducer = ViewModelOwnerProducer(this, 0)
        val parametersProducer = ViewModelParametersProducer(this, 0)
        lazy(LazyThreadSafetyMode.NONE) {
            val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
            val scope = ComponentScopes.of(this)
            ViewModelResolver.resolve(
                CallRecordViewModel::class,
                viewModelStore,
                defaultViewModelCreationExtras,
                scope,
                parametersProducer
            )
        }
    }

    private val adapter: CallRecordSummaryAdapter by LifecycleAdapterDelegate(this, AiNotesAdapterProducer(this, 0))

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

                        val spanned: Spanned = TextUtilsKt.markdownToSpanned(value.summary)
                        summary.text = spanned
                        // The listener captures this state's spanned text and is replaced on every
                        // emission.
                        summary.setOnLongClickListener(SummaryLongClickListener(this, spanned))
                        // Bottom padding is truncated to Int; the other sides are copied from the
                        // summary view.
                        scrollContainer.setPadding(summary.paddingLeft, summary.paddingTop, summary.paddingRight, value.bottomPadding.toInt())
                        aiNotesContainer.isVisible = aiNotes.notes.isNotEmpty()

                        adapter.setItems(aiNotes.notes)
                    }
                }
            }
        }
    }
}
