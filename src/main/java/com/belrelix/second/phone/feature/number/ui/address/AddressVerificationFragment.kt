/*
 * Shows the address form for a number and builds its view model from the AddressVerificationArgs
 * stored in the fragment arguments. Every button tap and every text change is forwarded to that
 * view model. Each edit in the six fields is sent on every keystroke, tagged with its
 * AddressField, so the view model holds the answers and the fragment keeps no form state.
 */
package com.belrelix.second.phone.feature.number.ui.address

import android.os.Build
import androidx.core.widget.doOnTextChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AddressField
import unnamed.AddressVerificationViewModel
import unnamed.BaseViewModelFragment
import unnamed.FragmentAddressVerificationBinding
import unnamed.launchInView

class AddressVerificationFragment : BaseViewModelFragment<AddressVerificationViewModel>(R.layout.fragment_address_verification) {
    
    /**
     * The ARGS_ADDRESS entry must be in the arguments before the view model is first accessed,
     * because requireArguments throws when no arguments exist. API 33 and later use the typed
     * getParcelable overload, and older releases use the untyped one. A missing entry is passed on
     * as null.
     */
    override val viewModel: AddressVerificationViewModel by viewModel {
        val bundle = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARGS_ADDRESS, AddressVerificationArgs::class.java)
            } else {
                bundle.getParcelable<AddressVerificationArgs>(ARGS_ADDRESS)
            }
        )
    }
    
    override val navigator get() = binding
    private val binding by viewBinding(FragmentAddressVerificationBinding::bind)
    
    override fun initViews() {
        launchInView {
            viewModel.setupData()
        }
    }
    
    override fun initDependencies() {
        // no implementation
    }
    
    override fun initLaunchState() {
        // no implementation
    }
    
    override fun setupCallbacks() {
        with(binding) {
            btnBack.setOnClickListener { viewModel.onBack() }
            btnContinue.setOnClickListener { viewModel.onEnterNumber() }
            btnClearText.setOnClickListener { viewModel.clearAddress() }
            etFirstName.doOnTextChanged { text, _, _, _ -> viewModel.putAnswer(AddressField.FIRST_NAME, text) }
            etLastName.doOnTextChanged { text, _, _, _ -> viewModel.putAnswer(AddressField.LAST_NAME, text) }
            etZip.doOnTextChanged { text, _, _, _ -> viewModel.putAnswer(AddressField.POSTAL_CODE, text) }
            etAddress.doOnTextChanged { text, _, _, _ -> viewModel.putAnswer(AddressField.ADDRESS, text) }
            etState.doOnTextChanged { text, _, _, _ -> viewModel.putAnswer(AddressField.REGION, text) }
            etCity.doOnTextChanged { text, _, _, _ -> viewModel.putAnswer(AddressField.CITY, text) }
        }
    }
    
    companion object {
        const val ARGS_ADDRESS = "ARGS_ADDRESS"
    }
}
