package unnamed

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.databinding.DialogCallQualityBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Dialog that asks for a call quality rating and, optionally, a list of issues. Every button
 * reports isCall to the view model.
 */
class CallQualityDialogFragment : DialogFragment(R.layout.dialog_call_quality) {

    private val binding by viewBinding<DialogCallQualityBinding>()
    private val viewModel: CallQualityViewModel by viewModel()

    /**
     * The click lambda refers to ratingAdapter itself; this only works because it runs on a click,
     * after the adapter is built.
     */
    private val ratingAdapter = StarRatingAdapter(
        binder = CallQualityRateBinder(rateClickListener = CallQualityRateClickListener {
            // The selection state is updated before the chosen value is passed to the view model.
            handleRateClicked(
                isSelected = it.isSelected,
                adapter = ratingAdapter,
                list = ratingAdapter.currentList
            )

            handleRateBinderClicked(
                value = it.data.value, onRate = viewModel::onRatingClicked
            )
        })
    )

    private val issuesAdapter = CallQualityIssueAdapter(onClicked = ItemClickListener<CallIssueUI.Base> {
        viewModel.onIssueClick(it.data.id)
    })

    override fun getTheme() = R.style.FullScreenDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog can't be dismissed with Back or an outside tap, so it only closes through the
        // close buttons, which notify the view model.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if no arguments were set, and reads false if the flag is missing.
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
                    // The button is enabled only when at least one issue is selected, so it stays
                    // disabled for an empty list.
                    binding.btnSubmitWithIssue.isEnabled = it.any { item -> item.isSelected }
                }
            }
        }
    }

    companion object {
        private const val CALL_TYPE_ARG = "call_type"
    }
}
