/*
 * Implements the keypad tab screen: key presses, typed text, the call button and the country flag
 * are forwarded to the keypad view model, whose country state is rendered back into the keyboard
 * and flag image. A separate call view model reports call events, and the permission result can
 * also complete a call that was put on hold. Both paths place the call only while the keypad view
 * model's pending-call flag is set. Listeners and collectors are installed through the base
 * fragment's setup hooks.
 */
package com.belrelix.second.phone.secondphone.view.fragment.keypad

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import com.belrelix.second.phone.core.ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.databinding.FragmentTabKeypadBinding
import unnamed.launchOnStarted as collectOnStart
import com.belrelix.second.phone.secondphone.view.fragment.keypad.KeypadTabViewModel as KeypadViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.CountryRegionEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.TitleNumberArgs as TitleBarArgs
import unnamed.TitleViewModel as TitleBarViewModel
import unnamed.bind

internal class KeypadTabFragment : BaseFragment<KeypadViewModel>(R.layout.fragment_tab_keypad), TabHost {

    private val binding by viewBinding(FragmentTabKeypadBinding::bind)

    /**
     * The title bar view model is built through Koin with arguments for the keypad screen, so it
     * is scoped to this tab.
     */
    private val navigationViewModel by viewModel<TitleBarViewModel> {
        parametersOf(TitleBarArgs(CountryRegionEvent.Screen.KEYPAD))
    }

    override val viewModel by viewModel<KeypadViewModel>()

    override val callViewModel by viewModel<CallViewModel>()

    override val navigator get() = binding

    /**
     * Only a granted permission with a call still pending places the call; a denial leaves the
     * pending flag untouched.
     */
    override val resultLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted && viewModel.isCallPending) viewModel.performPendingCall()
    }

    override fun setupListeners() {
        binding.run {
            btnCall.setOnClickListener { viewModel.onCallClick() }
            vKeyboard.setTextChangeListener { viewModel.onTextChanged(it) }
            vKeyboard.setOnAddContactClickListener(viewModel::onAddContact)
            ivCountry.setOnClickListener { viewModel.onCountryClick() }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-reads in-call status on every resume, since it can change while this tab is not
        // visible.
        callViewModel.onInCallChanged(isInCall(requireContext()))
    }

    override fun setupData() {
        setupCallHandling(this)

        binding.lytTitleBar.bind(
            viewLifecycleOwner,
            navigationViewModel,
            CountryRegionEvent.Screen.KEYPAD,
        ) { navigationCommand -> viewModel.onNavigationCommand(navigationCommand) }

        // Both collections share one scope started with the view and run concurrently.
        collectOnStart {
            viewModel.countryState
                .onEach { state ->
                    binding.vKeyboard.setState(state.keyboardState)
                    binding.ivCountry.loadCountryImage(state.countryFlag, CountryImageOptions)
                }
                .launchIn(this)

            callViewModel.callState
                .onEach { state ->
                    when (state) {
                        // Only Dialing triggers a pending call, and Finished clears the flag so a
                        // later Dialing event cannot place it again; other events are ignored.
                        CallEvent.Dialing -> if (viewModel.isCallPending) viewModel.performPendingCall()
                        CallEvent.Finished -> viewModel.isCallPending = false
                        else -> {
                            // no action
                        }
                    }
                }
                .launchIn(this)
        }
    }
}
