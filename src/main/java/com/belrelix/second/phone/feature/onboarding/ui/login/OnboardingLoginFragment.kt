/*
 * Shows the onboarding sign-in screen and relays its actions to OnboardingLoginViewModel. The
 * Google button and the agreement links call the view model. The view model answers through its
 * events flow, which this fragment collects to show or hide the progress indicator, show error
 * dialogs, start the sign-in intent and finish with onSignInCompleted. The sign-in activity's
 * result returns through signInLauncher to parseSignInResult.
 */
package com.belrelix.second.phone.feature.onboarding.ui.login

import android.content.Intent
import android.text.method.LinkMovementMethod
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.onboarding.ui.databinding.FragmentOnboardingLoginBinding
import com.belrelix.second.phone.core.ui.base.BaseFragment
import unnamed.DialogHelper
import unnamed.applyAnnotations as transform
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingLoginFragment : BaseFragment<OnboardingLoginViewModel>(R.layout.fragment_onboarding_login) {

    override val viewModel: OnboardingLoginViewModel by viewModel()

    override val navigator get() = binding
    private val binding: FragmentOnboardingLoginBinding by viewBinding(FragmentOnboardingLoginBinding::bind)

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onSignInResult
    )

    override fun setupToolbar() = Unit

    override fun setupViews() {
        with(binding) {
            btnSignInGoogle.setOnClickListener {
                viewModel.onSignInGoogleClicked()
            }

            val source = getText(R.string.onboarding_agreement)
            // The callback receives an id from the agreement string and matches it against the
            // companion constants: it tracks the tap and opens the matching page. Any other id is
            // ignored.
            val spannableString = source.transform { id ->
                when (id) {
                    PRIVACY_POLICY -> {
                        viewModel.analytics.trackPrivacyPolicy()
                        viewModel.openUrl("https://app.example/privacy/")
                    }
                    TERMS_OF_USE -> {
                        viewModel.analytics.trackTermsOfUse()
                        viewModel.openUrl("https://app.example/terms/")
                    }
                    MESSAGING_POLICY -> {
                        viewModel.analytics.trackMessagingPolicy()
                        viewModel.openUrl("http://app.example/messaging/")
                    }
                    else -> Unit
                }
            }
            with(tvAgreement) {
                text = spannableString
                // Without LinkMovementMethod, taps on the link spans would not reach their click
                // handlers.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(requireContext().getColor(R.color.black))
            }
        }
    }

    override fun setupListeners() = Unit

    override fun setupObservers() = Unit

    override fun setupData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start, so the binding is never touched while the view is
            // stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            LoginState.Hidden -> {
                                binding.progressIndicator.root.isVisible = false
                            }
                            LoginState.Visible -> {
                                binding.progressIndicator.root.isVisible = true
                            }
                            is LoginState.ShowError -> {
                                binding.progressIndicator.root.isVisible = false
                                // Also resets loadingState to Hidden, so the error leaves no
                                // loading state behind.
                                viewModel.loadingState.value = LoginState.Hidden
                                DialogHelper.Messages.show(childFragmentManager, event.message)
                            }
                            is LoginState.LaunchSignIn -> {
                                val intent = event.intent
                                signInLauncher.launch(intent)
                                // Marks loading as Visible only after the sign-in intent has been
                                // handed to the launcher.
                                viewModel.loadingState.value = LoginState.Visible
                            }
                            LoginState.Continue -> viewModel.onSignInCompleted()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun onSignInResult(result: ActivityResult) {
        // Only the result's data is forwarded, which may be null. The result code is not checked
        // here, so cancelled and failed sign-ins are left to parseSignInResult.
        viewModel.parseSignInResult(result.data)
    }

    /**
     * These ids must match the ids that the onboarding_agreement text gives to its links.
     */
    private companion object {
        private const val PRIVACY_POLICY = "privacy_policy"
        private const val TERMS_OF_USE = "terms_of_use"
        private const val MESSAGING_POLICY = "messaging_policy"
    }
}
