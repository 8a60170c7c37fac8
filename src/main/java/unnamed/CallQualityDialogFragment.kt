/*
 * Shows a full-screen dialog that cannot be cancelled and asks the user to rate call quality and
 * pick optional issues. Each tap goes to the view model. A boolean argument is read once and
 * passed to every close and submit handler. Three coroutines tied to the view lifecycle copy the
 * view model's issue list, selected rating and result into the two lists and the buttons. A
 * non-null result is sent back as the fragment result and then closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.databinding.DialogCallQualityBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallQualityDialogFragment : DialogFragment(R.layout.dialog_call_quality) {

    val binding by viewBinding(DialogCallQualityBinding::bind)
    val viewModel: CallQualityViewModel by viewModel()

    /** A star's tap goes to the view model (CallQualityRateBinder.onRateChanged); the picked rating comes back below. */
    private val rateBinder = CallQualityRateBinder(this)
    private val ratingAdapter = StarRatingAdapter(ratingListener = rateBinder)

    /**
     * An issue tap sends only the item id. The new selection state comes back through issuesFlow.
     */
    private val issuesAdapter = CallQualityIssueAdapter(callback = { id -> viewModel.onIssueClick(id) })

    override fun getTheme() = R.style.FullScreenDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cancel and outside touch are both off, so the dialog closes only through the dismiss in
        // the result collector.
        this@CallQualityDialogFragment.isCancelable = false
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments. A missing key reads as false.
        val isCall = requireArguments().getBoolean(CALL_TYPE_ARG)

        binding.apply {
            issuesList.adapter = issuesAdapter
            issuesList.layoutManager = LinearLayoutManager(root.context)

            ivClose.setOnClickListener { viewModel.onClose(isCall) }

            ivCloseIssues.setOnClickListener { viewModel.onCloseIssuesList(isCall) }

            btnSubmit.setOnClickListener { viewModel.onSubmitClicked(isCall) }

            btnSubmitWithIssue.setOnClickListener { viewModel.onSubmitWithIssueClicked(isCall) }
        }

        binding.rvRating.adapter = ratingAdapter

        launchInViewLifecycle {
            launch {
                viewModel.issuesFlow.collect {
                    issuesAdapter.submitList(it)
                    // Submit-with-issue is enabled only while at least one listed issue is
                    // selected. An empty list disables it.
                    binding.btnSubmitWithIssue.isEnabled = it.any { item -> item.isSelected }
                }
            }
            launch {
                // The stars light up to the picked rating, and its label and the submit button follow it.
                viewModel.selectedRating.collect { rating ->
                    ratingAdapter.setRating(rating - 1)
                    // setRating gets the rating minus one, so a rating of 3 is passed as 2.
                    rateBinder.invoke(rating)
                }
            }
            launch {
                // Answered or closed: the caller gets the rating (CallQualityKey) and the dialog goes.
                viewModel.result.filterNotNull().collect {
                    sendResultWithData(CallQualityKey.INSTANCE, it)
                    // Dismiss runs after the result is sent, so the caller gets the result before
                    // the dialog goes.
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val CALL_TYPE_ARG = "call_type"
    }
}
