/*
 * Shows the address verification form and acts only as a thin view over
 * NewAddressVerificationViewModel. The view model is built by Koin with the Parcelable arguments
 * taken from this fragment's bundle. Taps on back, verify and help, and every edit in the six
 * address fields, are forwarded straight to the view model. In the other direction, the fragment
 * collects the view model's state and uses only its loading flag to show or hide the progress
 * indicator.
 */
package com.belrelix.second.phone.feature.number.ui.v2.address

import android.os.Build
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModelFragment
import unnamed.Field
import unnamed.FragmentAddressVerificationBinding
import unnamed.NewAddressVerificationViewModel
import unnamed.launchOnViewLifecycle

class NewAddressVerificationFragment
  : BaseViewModelFragment<NewAddressVerificationViewModel>(R.layout.fragment_new_address_verification) {

  override val navigator get() = binding
  private val binding by viewBinding(FragmentAddressVerificationBinding::bind)

  // This lambda runs on the first access to viewModel; requireArguments throws if the fragment was
  // created without a bundle.
  override val viewModel by viewModel<NewAddressVerificationViewModel> {
    parametersOf(
      requireArguments().run {
        // The typed getParcelable overload exists only from API 33, so older platforms fall back
        // to the deprecated untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          getParcelable(ARGS_ADDRESS, NewAddressVerificationArgs::class.java)
        } else {
          @Suppress("DEPRECATION")
          getParcelable<NewAddressVerificationArgs>(ARGS_ADDRESS)
        }
      }
    )
  }

  override fun initDependencies() = Unit

  override fun initViews() {
    // The collection suspends for as long as it runs, so it is started in its own coroutine tied
    // to the view lifecycle.
    launchOnViewLifecycle { binding.setData() }
  }

  override fun initLaunchState() = Unit

  override fun setupCallbacks() {
    binding.ivBack.setOnClickListener {
      viewModel.backPressed()
    }
    binding.btnAddressVerify.setOnClickListener {
      viewModel.verifyAddress()
    }
    binding.btnAddressHelp.setOnClickListener {
      viewModel.openHelpCenter()
    }
    // onTextChanged fires on each edit with the field's full current text (possibly null), so the
    // view model always receives whole values, not deltas.
    binding.etAddressFirstName.addTextChangedListener(onTextChanged = { text, _, _, _ ->
      viewModel.updateField(Field.FIRST_NAME, text)
    })
    binding.etAddressLastName.addTextChangedListener(onTextChanged = { text, _, _, _ ->
      viewModel.updateField(Field.LAST_NAME, text)
    })
    binding.etAddressPostalCode.addTextChangedListener(onTextChanged = { text, _, _, _ ->
      viewModel.updateField(Field.POSTAL_CODE, text)
    })
    binding.etAddressAddress.addTextChangedListener(onTextChanged = { text, _, _, _ ->
      viewModel.updateField(Field.ADDRESS, text)
    })
    binding.etAddressRegion.addTextChangedListener(onTextChanged = { text, _, _, _ ->
      viewModel.updateField(Field.REGION, text)
    })
    binding.etAddressCity.addTextChangedListener(onTextChanged = { text, _, _, _ ->
      viewModel.updateField(Field.CITY, text)
    })
  }

  // collectLatest drops the handling of an older state as soon as a newer one arrives; only
  // isLoading is applied here.
  private suspend fun FragmentAddressVerificationBinding.setData() {
    viewModel.state
      .collectLatest {
        loadingIndicator.isVisible = it.isLoading
      }
  }

  companion object {
    /**
     * Arguments must be stored under this exact key, or the view model receives no arguments.
     */
    private const val ARGS_ADDRESS = "ARGS_ADDRESS"
  }
}
