/*
 * Both country lists are loaded once through TariffViewModel, and a spinner adapter is built for
 * each. The fragment keeps the last country picked on each side. A pick on either side asks the
 * view model for prices with both current codes, so the price views bound to the view model update
 * whichever spinner changed. The from spinner starts at the entry whose code equals
 * viewModel.currentNumber.
 */
package com.belrelix.second.phone.secondphone.tariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belrelix.second.phone.secondphone.databinding.FragmentTariffBinding

/**
 * International costs: the user picks the country called from (preset to the main number's
 * country) and the country called to, and the prices of a call, SMS and MMS between them show.
 */
class TariffFragment : Fragment() {

    private lateinit var binding: FragmentTariffBinding
    private lateinit var viewModel: TariffViewModel

    private var fromCountry: TariffCountryModel? = null
    private var toCountry: TariffCountryModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(TariffViewModel::class.java)
        binding = FragmentTariffBinding.inflate(inflater, container, false)
        // With the view's lifecycle owner, LiveData bound in the layout updates the views only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters are rebuilt on each emission of initData.
        viewModel.initData.observe(viewLifecycleOwner, Observer { (fromList, toList) ->
            val fromAdapter = TariffSpinnerAdapter(view.context, fromList) { selected ->
                fromCountry = selected
                loadPrices()
            }
            binding.spinnerFrom.adapter = fromAdapter
            binding.spinnerFrom.onItemSelectedListener = fromAdapter
            // indexOfFirst gives -1 when no entry matches; the spinner then keeps its default
            // first entry.
            val current = fromList.indexOfFirst { it.code == viewModel.currentNumber }
            if (current >= 0) binding.spinnerFrom.setSelection(current)

            val toAdapter = TariffSpinnerAdapter(view.context, toList) { selected ->
                toCountry = selected
                loadPrices()
            }
            binding.spinnerTo.adapter = toAdapter
            binding.spinnerTo.onItemSelectedListener = toAdapter
        })
        // Loads only on a first creation; after recreation the view model's initData replays to
        // the new observer.
        if (savedInstanceState == null) {
            viewModel.loadInitData()
        }
    }

    private fun loadPrices() {
        // Either code is null until its spinner has reported a choice.
        viewModel.loadDataForCountries(fromCountry?.code, toCountry?.code)
    }

    companion object {
        fun getInstance() = TariffFragment()
    }
}
