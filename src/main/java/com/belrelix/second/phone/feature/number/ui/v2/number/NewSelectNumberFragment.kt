/*
 * Shows the list of new numbers offered by NewSelectNumberViewModel and passes clicks, back
 * presses and dialog results to it. Callers build its Bundle with createArguments, which stores
 * one NewSelectNumberArgs under a single key. That object is read back only when the view model is
 * first resolved and is handed over as the view model's only parameter. Once set up, the fragment
 * feeds the view model's newNumbers into the adapter, listens for the confirm and congrats dialog
 * results, and on each resume may jump back to country selection.
 */
package com.belrelix.second.phone.feature.number.ui.v2.number

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder
import unnamed.BaseViewModelFragment
import unnamed.CongratsBoughtNumberResult
import unnamed.ConfirmNumberResult
import unnamed.FragmentNewSelectNumberBinding
import unnamed.LifecycleAdapterDelegate
import unnamed.NewNumbersAdapter
import unnamed.NewSelectNumberViewModel
import unnamed.ScreenKind
import unnamed.SubscriptionSource
import unnamed.ViewBindingCallbacks
import unnamed.fragmentScope
import unnamed.fragmentViewBinding
import unnamed.resolveViewModel
import unnamed.setResultListener
import unnamed.setResultListenerWithCallback

class NewSelectNumberFragment : BaseViewModelFragment<NewSelectNumberViewModel>(R.layout.fragment_new_select_number) {

    /**
     * Because parameters is a lambda, the arguments are read only when it is invoked, and
     * requireArguments throws IllegalStateException if the fragment was created without a Bundle.
     */
    override val viewModel: NewSelectNumberViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The screen arguments are handed to the view model as its parameters
        val parameters = {
            val bundle = requireArguments()
            ParametersHolder(
                arrayOf<Any?>(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and above the typed overload checks the class; older versions
                        // fall back to the deprecated untyped call. Both return null if the key is
                        // absent.
                        bundle.getParcelable(ARG_NUMBER, NewSelectNumberArgs::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>(ARG_NUMBER)
                    }
                ).toMutableList()
            )
        }
        resolveViewModel(
            NewSelectNumberViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            fragmentScope(this),
            parameters
        )
    }

    override val navigator get() = binding
    private val binding: FragmentNewSelectNumberBinding by fragmentViewBinding(
        this,
        { fragment: Fragment -> FragmentNewSelectNumberBinding.bind(fragment.requireView()) },
        ViewBindingCallbacks.DEFAULT
    )

    private val adapter: NewNumbersAdapter by LifecycleAdapterDelegate(this) {
        // The adapter sends each item click straight to the view model's onNumberClick.
        NewNumbersAdapter(viewModel::onNumberClick)
    }

    override fun initViews() {
        // The collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest cancels an unfinished block when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.newNumbers.collectLatest { numbers ->
                adapter.submitList(numbers)
            }
        }
    }

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun bindData() {
        // A confirm-number result sends the user back to the number screen, while a congrats
        // result below sends them to the main screen.
        setResultListenerWithCallback(ConfirmNumberResult) {
            viewModel.onNavigateBackToNumber()
        }
        setResultListener(CongratsBoughtNumberResult, this) { _, _ ->
            viewModel.onNavigateBackToMain()
        }
    }

    override fun setupViews() = Unit

    override fun setupCallbacks() {
        with(binding) {
            ivBack.setOnClickListener {
                viewModel.onNavigateBack()
            }

            rvNumbers.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // This is checked on every resume, so a flag set while another screen was on top takes
            // effect when this screen becomes visible again.
            if (shouldReturnToCountrySelection) {
                navigateBackTo(R.id.selectCountryFragment)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    companion object {

        private const val ARG_NUMBER = "ARG_NUMBER"

        /**
         * verificationSubcase is always null when the arguments are built through this factory.
         */
        fun createArguments(
            isoCountry: String,
            isoState: String?,
            tariffId: Int?,
            forVerification: Boolean,
            subscriptionSource: SubscriptionSource,
            subscriptionType: ScreenKind
        ): Bundle = bundleOf(
            ARG_NUMBER to NewSelectNumberArgs(
                isoCountry,
                isoState,
                tariffId,
                forVerification,
                subscriptionSource,
                subscriptionType,
                null
            )
        )

    }

}
