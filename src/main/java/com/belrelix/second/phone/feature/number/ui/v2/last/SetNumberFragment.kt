/*
 * A screen that shows a selected phone number and its features, and passes purchase results,
 * clicks and resume events to its view model. Callers build its arguments with newArgsBundle, and
 * getArgs reads them back both for the Koin view model parameters and for view decisions such as
 * the skip link and the verification row. Number state is collected while the view lifecycle is
 * active and drawn by bindState. Results from verification and subscription screens arrive through
 * fragment result listeners registered in bindData.
 */
package com.belrelix.second.phone.feature.number.ui.v2.last

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.number.ui.databinding.FragmentSetNumberBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.ClickListenerBack
import unnamed.ContinueClickListener
import unnamed.FlagImages
import unnamed.ImageLoadCallback
import unnamed.SetNumberState as NumberState
import unnamed.ResultKeys
import unnamed.ScreenKind
import unnamed.SetNumberViewModel
import unnamed.SkipClickListener
import unnamed.SubscriptionResultKeys
import unnamed.SubscriptionSource
import unnamed.bind
import unnamed.bundleStringEquals
import unnamed.collectNumberState
import unnamed.resultHandler
import unnamed.setModelText
import unnamed.setResultListener
import unnamed.subscriptionCallback

class SetNumberFragment : BaseViewModelFragment<SetNumberViewModel>(R.layout.fragment_set_number) {

    /**
     * The view model receives the parsed arguments as a Koin parameter; getArgs calls
     * requireArguments, so the fragment must be created with an arguments bundle.
     */
    private val setNumberViewModel: SetNumberViewModel by koinViewModel { parametersOf(getArgs(this)) }
    override val navigator get() = binding
    val binding: FragmentSetNumberBinding by viewBinding(FragmentSetNumberBinding::bind)

    override val viewModel: SetNumberViewModel
        get() = setNumberViewModel

    override fun initViews() {
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts if a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            this@SetNumberFragment.collectNumberState()
        }
    }

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun bindData() {
        setResultListener(
            ResultKeys.Verification,
            resultHandler = ::resultHandler,
        )
        with(viewModel.subscriptionArgsFactory.resultBase) {
            // Registered on the parent fragment manager, so results must be sent to the same
            // manager under resultBase.key; the fragment acts as lifecycle owner, so results are
            // only delivered while it is started.
            parentFragmentManager.setFragmentResultListener(key, this@SetNumberFragment) { requestKey, bundle ->
                if (requestKey.bundleStringEquals(KEY_STATUS, bundle, KEY_RESULT_OK)) {
                    // The payload is nested twice: an outer bundle under KEY_DATA_BUNDLE holds the
                    // item under that same key again. A missing outer bundle is ignored, while an
                    // item of any type other than BuySubscriptionResult throws
                    // IllegalAccessException.
                    bundle.getBundle(KEY_DATA_BUNDLE)
                        ?.let { data ->
                            val item = data.get(KEY_DATA_BUNDLE)
                            val result = item as? BuySubscriptionResult
                                ?: throw IllegalAccessException("Wrong data type! $key $item")
                            viewModel.handleSubscriptionResult(result)
                        }
                }
            }
        }
        setResultListener(
            SubscriptionResultKeys.Result,
            resultHandler = ::subscriptionCallback,
        )
    }

    override fun setupCallbacks() = with(binding) {
        viewModel.setupNumberContinuation()
        // Null arguments compare unequal to ONBOARDING, so the skip link stays hidden.
        tvSkip.isVisible = getArgs(this@SetNumberFragment)?.subscriptionSource == SubscriptionSource.ONBOARDING
        btnContinue.setOnClickListener(ContinueClickListener(this@SetNumberFragment))
        ivBack.setOnClickListener(ClickListenerBack(this@SetNumberFragment, 1))
        tvSkip.setOnClickListener(SkipClickListener(this@SetNumberFragment, 1))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not only on first display.
        viewModel.refreshOnResume()
    }

    companion object {

        private const val ARG_NUMBER = "ARG_NUMBER"
        private const val KEY_STATUS = "key_status"
        private const val KEY_RESULT_OK = "result_ok"
        private const val KEY_DATA_BUNDLE = "key_data_bundle"

        /**
         * All values travel as a single SetNumberArgs object under ARG_NUMBER, which getArgs reads
         * back.
         */
        fun newArgsBundle(
            isoCountry: String,
            phoneNumber: String,
            tariffGroup: Int?,
            forVerification: Boolean,
            subscriptionSource: SubscriptionSource,
            subscriptionType: ScreenKind,
            verificationSubcase: String?,
        ): Bundle = bundleOf(
            ARG_NUMBER to SetNumberArgs(
                isoCountry = isoCountry,
                phoneNumber = phoneNumber,
                tariffGroup = tariffGroup,
                forVerification = forVerification,
                subscriptionSource = subscriptionSource,
                subscriptionType = subscriptionType,
                verificationSubcase = verificationSubcase,
            ),
        )

        fun getArgs(fragment: SetNumberFragment): SetNumberArgs? {
            val bundle = fragment.requireArguments()
            // API 33 and up uses the typed getParcelable overload; older versions use the
            // deprecated untyped one. Either returns null when ARG_NUMBER is absent.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_NUMBER, SetNumberArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARG_NUMBER)
            }
        }

        /**
         * Declared as an extension in the companion, so it needs a SetNumberFragment receiver; it
         * writes to the view binding and so applies only while the fragment's view exists.
         */
        fun SetNumberFragment.bindState(state: NumberState) = with(binding) {
            // SMS enabled selects the calls-and-SMS text; otherwise the calls-only text is shown.
            fun NumberState.getFeaturesText(): AlertText {
                return when {
                    isSmsEnabled -> AlertText.TextRes(R.string.new_number_selection_calls_and_sms_feature)
                    !isSmsEnabled -> AlertText.TextRes(R.string.new_number_selection_calls_feature)
                    else -> AlertText.Empty
                }
            }

            number.text = viewModel.phoneFormatter.format(state.phoneNumber, true)
            callsAndSms.setModelText(state.getFeaturesText())
            // The icon is placed at the start edge; the zeros leave top, end and bottom without
            // drawables.
            callsAndSms.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (state.isCallsEnabled) R.drawable.ic_check_blue else R.drawable.ic_cross_red,
                0,
                0,
                0,
            )
            voicemail.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (state.isVoicemailEnabled) R.drawable.ic_check_blue else R.drawable.ic_cross_red,
                0,
                0,
                0,
            )
            val isVerified = state.isVerified
            // The row shows only when the arguments ask for verification, and null arguments hide
            // it; its icon is still set from isVerified either way.
            verification.isVisible = getArgs(this@bindState)?.forVerification == true
            verification.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (isVerified) R.drawable.ic_check_blue else R.drawable.ic_cross_red,
                0,
                0,
                0,
            )
            // The recorder row always gets the check icon, whatever the state holds.
            recorder.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_check_blue,
                0,
                0,
                0,
            )
            countryIcon.bind(
                path = FlagImages.flagImagePath(state.isoCountry),
                cb = ImageLoadCallback(),
            )
            // The ISO country code fills the placeholder of the country label.
            countryName.text = root.context.getString(
                R.string.new_number_selection_country_number,
                state.isoCountry,
            )
            // A verified number gets the features message; an unverified one gets the verification
            // message.
            numberMessage.setText(
                when {
                    isVerified -> R.string.new_number_selection_number_features_2
                    else -> R.string.new_number_selection_verification_number_features
                },
            )
        }
    }

}
