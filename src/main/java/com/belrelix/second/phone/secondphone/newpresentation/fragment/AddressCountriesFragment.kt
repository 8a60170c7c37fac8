/*
 * Lets the user pick an address country from a searchable list. onCreate starts the load and wires
 * row clicks, onViewCreated shows the loaded list or a progress bar, and the search box filters
 * the last successful result. A click writes the chosen country into the activity's shared
 * FirstNumberViewModel and pops this fragment off the back stack.
 */
package com.belrelix.second.phone.secondphone.newpresentation.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.databinding.ViewItemAddressCountryBinding
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.adapter.AddressCountriesAdapter
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseFragment
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AddressCountryViewModel
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel

class AddressCountriesFragment : NewBaseFragment(), SearchView.OnQueryTextListener {

    override fun getLayoutIdRes() = R.layout.fragment_address_countries

    override fun getViewModel(): AddressCountryViewModel
        = ViewModelProvider(this).get(AddressCountryViewModel::class.java)

    override fun getMainViewModel(): FirstNumberViewModel?
        = (activity as? FirstNumberActivity)?.activityViewModel

    /**
     * Created with the fragment, not the view, so it keeps its items when the view is rebuilt
     * after a back-stack return.
     */
    private val adapter = AddressCountriesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The !! throws if a row's binding has no country set. If the host is not
        // FirstNumberActivity or addressDomainModel is null, the choice is dropped, but the
        // fragment still pops.
        adapter.setItemClickListener { _, holder, _ ->
            val country = (holder.bindings as ViewItemAddressCountryBinding).country!!
            mainViewModel?.firstNumberInfo?.addressDomainModel?.apply {
                addressCountryDomainModel = country
            }
            activity?.supportFragmentManager?.popBackStack()
        }

        // Runs in onCreate, so rebuilding only the view does not start another load.
        viewModel.loadAddressCountries()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        // The cast throws if search_menu has no action_search item or its action view is not an
        // appcompat SearchView.
        val item = menu.findItem(R.id.action_search)
        (item?.actionView as SearchView).setOnQueryTextListener(this)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.fragment_countries_rv).apply {
            layoutManager = LinearLayoutManager(view.context)
        }
        requireView().findViewById<RecyclerView>(R.id.fragment_countries_rv).apply {
            adapter = this@AddressCountriesFragment.adapter
        }
        // Bound to viewLifecycleOwner, so the observer goes away with the view. Any state other
        // than Loading hides the progress bar, but only Success replaces the rows, so on a failure
        // the old rows stay.
        viewModel.countries.observe(viewLifecycleOwner, Observer {
            if (it is Data.Loading) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            } else {
                if (it is Data.Success) {
                    adapter.replaceAll(it.data)
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        })
    }

    /**
     * Filtering always starts from the full Success list held by the view model, not from the rows
     * already filtered. While loading, or after a failure, typing changes nothing.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val data = viewModel.countries.value
        if (data is Data.Success) {
            adapter.onQueryTextChange(newText, data.data)
            // Jumps back to the top so the first match is visible after the list shrinks.
            requireView().findViewById<RecyclerView>(R.id.fragment_countries_rv).scrollToPosition(0)
        }
        // True marks the text change as handled by this listener.
        return true
    }

    /**
     * False lets the SearchView run its default submit action, since filtering already happens as
     * the user types.
     */
    override fun onQueryTextSubmit(query: String?) = false

    companion object {

        /**
         * Takes no arguments, so a fresh instance needs no Bundle.
         */
        fun getInstance(): AddressCountriesFragment {
            return AddressCountriesFragment()
        }
    }
}
