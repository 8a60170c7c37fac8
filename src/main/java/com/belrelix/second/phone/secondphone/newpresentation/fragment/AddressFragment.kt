/*
 * Two view models work together here: AddressViewModel, scoped to this fragment, sends the form
 * and reports its progress through sendAddressResult, while FirstNumberViewModel, taken from
 * FirstNumberActivity, holds the purchase's firstNumberInfo and moves the flow between steps. Taps
 * go out through the view models, results come back through observers tied to the view's
 * lifecycle, and onResume reads the chosen country back out of the shared info. Under any other
 * host activity getMainViewModel returns null, and every use of mainViewModel goes through ?., so
 * those taps and results do nothing.
 */
package com.belrelix.second.phone.secondphone.newpresentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseFragment
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressViewModel
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel
import com.belrelix.second.phone.secondphone.util.openCustomTabChrome
import com.google.android.material.snackbar.Snackbar

/**
 * The address step of buying a number whose country requires one: the form is bound to
 * AddressViewModel; the country row opens the address countries list, Next sends the address and,
 * once the server accepts it, moves on to the plans.
 */
class AddressFragment : NewBaseFragment() {

    override fun getLayoutIdRes() = R.layout.fragment_address

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so the form's state survives a
     * configuration change but is not seen by the other steps.
     */
    override fun getViewModel(): AddressViewModel
        = ViewModelProvider(this).get(AddressViewModel::class.java)

    /**
     * The as? cast yields null rather than throwing when the host is not FirstNumberActivity.
     */
    override fun getMainViewModel(): FirstNumberViewModel?
        = (activity as? FirstNumberActivity)?.activityViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without country_ll fail as soon as the view is created, not on the
        // first tap.
        view.findViewById<View>(R.id.country_ll)!!.setOnClickListener {
            mainViewModel?.onAddressCountryClick()
        }
        view.findViewById<Button>(R.id.btnNext)!!.setOnClickListener {
            // The flow's collected info goes with the address; it is null when there is no shared
            // model.
            viewModel.sendAddress(mainViewModel?.firstNumberInfo)
        }
        viewModel.onPrivacyClick.observe(viewLifecycleOwner, Observer {
            context?.openCustomTabChrome(getString(R.string.privacy_policy_url))
        })
        viewModel.sendAddressResult.observe(viewLifecycleOwner, Observer { result ->
            val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)!!
            // The progress shows only for Data.Loading; every other state hides it before the when
            // below handles it.
            progressBar.visibility = if (result is Data.Loading) View.VISIBLE else View.GONE
            // Success hands control back to the shared model to move on; any error shows the same
            // no-connection text whatever its cause, and other states only hide the progress.
            when (result) {
                is Data.Success -> mainViewModel?.onAddressResultOk()
                is Data.Error -> Snackbar.make(requireView(), R.string.no_connection, Snackbar.LENGTH_LONG).show()
                else -> Unit
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The country chosen on the address countries screen shows when this step comes back.
        mainViewModel?.firstNumberInfo?.addressDomainModel?.addressCountryDomainModel?.let {
            requireView().findViewById<TextView>(R.id.country_value)!!.text = it.country.displayCountry
        }
    }

    companion object {
        /**
         * getInstance stores the additional-number flag in the arguments under this key.
         */
        const val EXTRA_ADDITIONAL_NUMBER = "additional_number"

        fun getInstance(isAdditionalNumber: Boolean): AddressFragment =
            AddressFragment().apply {
                arguments = Bundle().apply { putBoolean(EXTRA_ADDITIONAL_NUMBER, isAdditionalNumber) }
            }
    }
}
