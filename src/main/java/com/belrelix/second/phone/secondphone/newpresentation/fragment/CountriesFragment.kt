/*
 * Shows a searchable list of countries from CountriesViewModel and passes the tapped country to
 * the activity's FirstNumberViewModel. Loading starts in onCreate. onViewCreated wires the
 * RecyclerView and observes countriesList, toggling the progress bar, the error text and a retry
 * snackbar by Data state. Search text filters only the last successful list. A second stream,
 * showWelcomeDialog, opens a non-cancelable dialog whose OK button records through
 * SharedPreferencesHelper that it was shown.
 */
package com.belrelix.second.phone.secondphone.newpresentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.databinding.ViewItemCountriesBinding
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.adapter.CountriesAdapter
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseFragment
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.CountriesViewModel
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.google.android.material.snackbar.Snackbar

class CountriesFragment : NewBaseFragment(), SearchView.OnQueryTextListener {

    companion object {

        /**
         * Puts the flag in arguments, so it is kept when the system recreates the fragment.
         */
        fun getInstance(additionalNumber: Boolean) =
            CountriesFragment()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(EXTRA_ADDITIONAL_NUMBER, additionalNumber)
                    }
                }

        const val EXTRA_ADDITIONAL_NUMBER = "additional_number"
    }

    /**
     * The retry snackbar now on screen, or null before the first error, kept so each later state
     * and onDestroy can dismiss it.
     */
    private var snackbar: Snackbar? = null
    override fun getLayoutIdRes(): Int = R.layout.fragment_countries
    override fun getViewModel(): CountriesViewModel
        = ViewModelProvider(this).get(CountriesViewModel::class.java)
    /**
     * Null when the host is not FirstNumberActivity, so country clicks and the title reset then do
     * nothing.
     */
    override fun getMainViewModel(): FirstNumberViewModel?
        = (activity as? FirstNumberActivity)?.activityViewModel

    private val adapter = CountriesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The country comes from the row's ViewItemCountriesBinding; a row whose country is null
        // is ignored.
        adapter.setItemClickListener { _, holder, _ ->
            (holder.bindings as ViewItemCountriesBinding).country?.let { country ->
                mainViewModel?.selectCountry(country)
            }
        }

        // Called in onCreate rather than onViewCreated, so recreating only the view does not start
        // another load.
        viewModel.loadCountries()
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        (searchItem?.actionView as SearchView).setOnQueryTextListener(this)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onQueryTextChange(newText: String): Boolean {
        (viewModel.countriesList.value as? Data.Success)?.let {
            adapter.onQueryTextChange(newText, it.data)
            // Jumps to the top so the first match is visible after the list shrinks.
            requireView().findViewById<RecyclerView>(R.id.fragment_countries_rv)?.scrollToPosition(0)
        }
        return true
    }

    /**
     * Filtering already runs on each keystroke, so submit keeps the SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onStart() {
        super.onStart()
        // Clears the shared toolbar title each time this fragment starts.
        mainViewModel?.toolbarTitle?.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.fragment_countries_rv).layoutManager =
            LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.fragment_countries_rv).adapter = adapter

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.countriesList.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Data.Loading -> {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fragment_error_view).visibility = View.GONE
                    snackbar?.dismiss()
                }
                is Data.Success -> {
                    adapter.replaceAll(it.data)
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    // An empty successful list reuses the error text as an empty state.
                    requireView().findViewById<TextView>(R.id.fragment_error_view).visibility = if (it.data.isEmpty()) View.VISIBLE else View.GONE
                    snackbar?.dismiss()
                }
                is Data.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.fragment_error_view).visibility = View.VISIBLE
                    snackbar?.dismiss()
                    // Stays until dismissed; Try again reloads, and the Loading state that follows
                    // dismisses this snackbar.
                    snackbar = Snackbar.make(view, R.string.no_connection, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.try_again) { viewModel.loadCountries() }
                    snackbar?.show()
                }
            }
        })

        viewModel.showWelcomeDialog.observe(viewLifecycleOwner, Observer {
            // Only Success carries the URL; other states show nothing.
            if (it is Data.Success) showWelcomeDialog(it.data)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }

    @SuppressLint("InflateParams")
    @Suppress("DEPRECATION")
    private fun showWelcomeDialog(url: String) {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_welcome_view, null)

        // Not cancelable, so the only way out is OK, which is where the shown flag is saved.
        val dialog = AlertDialog.Builder(dialogView.context).setView(dialogView).setCancelable(false).create()

        val okButton = dialogView.findViewById<TextView>(R.id.btn_choose)
        okButton.setText(R.string.ok)
        okButton.isAllCaps = true
        okButton.setOnClickListener {
            SharedPreferencesHelper.welcomeDialogWasShown(okButton.context)
            dialog.dismiss()
        }

        // The URL fills the placeholder in the credits format string.
        dialogView.findViewById<TextView>(R.id.credits).text = String.format(getString(R.string.welcome_dialog_credits), url)

        dialog.show()
    }

}
