/*
 * Shows the areas of the country chosen earlier in the host activity, lets the user filter them by
 * search text and passes a tapped area up to the activity. The activity's FirstNumberViewModel is
 * shared state: it supplies the country iso and name and receives the selected area. onCreate
 * wires the click handler and asks AreasViewModel to load. onViewCreated attaches the list and
 * observes areasList. The progress bar, the error or empty view and a retry snackbar are switched
 * by the Loading, Success or Error state.
 */
package com.belrelix.second.phone.secondphone.newpresentation.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.databinding.ViewItemAreaBinding
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.adapter.AreasAdapter
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseFragment
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.AreasViewModel
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel
import com.google.android.material.snackbar.Snackbar
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AreasFragment : NewBaseFragment(), SearchView.OnQueryTextListener {

    override fun getLayoutIdRes() = R.layout.fragment_areas

    /**
     * Created once per fragment, so it outlives view recreation; each new RecyclerView gets it
     * again in onViewCreated.
     */
    private val adapter = AreasAdapter()
    /**
     * Holds the snackbar currently shown, so every state change can dismiss it; LENGTH_INDEFINITE
     * keeps it up until dismissed.
     */
    private var snackbar: Snackbar? = null
    override fun getViewModel(): AreasViewModel
        = ViewModelProvider(this).get(AreasViewModel::class.java)

    /**
     * Null when the host is not FirstNumberActivity, so clicks, loads and title updates then do
     * nothing.
     */
    override fun getMainViewModel(): FirstNumberViewModel?
        = (activity as? FirstNumberActivity)?.activityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search field never appears.
        setHasOptionsMenu(true)

        adapter.setItemClickListener { _, holder, _ ->
            val currentArea = (holder.bindings as ViewItemAreaBinding).area
            if (currentArea != null) mainViewModel?.selectArea(currentArea)
        }

        // No view exists yet here, so loadAreas skips its view changes when the iso is missing.
        loadAreas()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        val search = menu.findItem(R.id.action_search)
        (search?.actionView as SearchView).setOnQueryTextListener(this)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Filtering starts from the full last-successful list in the view model, so both narrowing
        // and widening the query work; while loading or after an error typing does nothing.
        val data = viewModel.areasList.value
        if (data is Data.Success) {
            adapter.onQueryTextChange(newText, data.data)
            fragment_areas_rv?.scrollToPosition(0)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // happens on each keystroke.
        return false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen restores the country name as the
        // toolbar title.
        mainViewModel?.toolbarTitle?.value = mainViewModel?.firstNumberInfo?.countryDomainModel?.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragment_areas_rv.layoutManager = LinearLayoutManager(view.context)
        fragment_areas_rv.adapter = adapter

        // Bound to viewLifecycleOwner so the observer is dropped with the view and not stacked on
        // recreation.
        viewModel.areasList.observe(viewLifecycleOwner,
            Observer { data ->
                if (data is Data.Loading) {
                    progressBar.visibility = View.VISIBLE
                    fragment_error_view.visibility = View.GONE
                    snackbar?.dismiss()
                } else if (data is Data.Success) {
                    adapter.replaceAll(data.data)

                    progressBar.visibility = View.GONE
                    // The error view doubles as the empty-list placeholder
                    fragment_error_view.visibility = if (data.data.isEmpty()) View.VISIBLE else View.GONE
                    snackbar?.dismiss()
                } else if (data is Data.Error) {
                    progressBar.visibility = View.GONE
                    fragment_error_view.visibility = View.VISIBLE
                    snackbar?.dismiss()

                    // The retry action calls loadAreas, which reads the iso again before
                    // reloading.
                    snackbar = Snackbar.make(view, R.string.no_connection, Snackbar.LENGTH_INDEFINITE)
                    snackbar?.setAction(R.string.try_again) {
                        loadAreas()
                    }
                    snackbar?.show()
                }
            })

        if (mainViewModel?.firstNumberInfo?.countryDomainModel?.iso == null) loadAreas()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The indefinite snackbar stays up until dismissed, so it is cleared here.
        snackbar?.dismiss()
    }

    private fun loadAreas() {
        val countryIso = mainViewModel?.firstNumberInfo?.countryDomainModel?.iso
        if (countryIso != null) {
            viewModel.loadAreas(countryIso)
        } else if (view != null) {
            fragment_error_view.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    companion object {
        const val EXTRA_ADDITIONAL_NUMBER = "additional_number"

        /**
         * The flag goes into arguments so it is restored when the system recreates the fragment.
         */
        fun getInstance(isNumberAdditional: Boolean): AreasFragment {
            return AreasFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_ADDITIONAL_NUMBER, isNumberAdditional)
                }
            }
        }
    }
}

/** The layout's views by id, as the Kotlin synthetic properties gave them. */
private val AreasFragment.progressBar: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!
/**
 * Each access looks the view up again through requireView, so it must only run while the view
 * exists.
 */
private val AreasFragment.fragment_error_view: TextView
    get() = requireView().findViewById<TextView>(R.id.fragment_error_view)!!
private val AreasFragment.fragment_areas_rv: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.fragment_areas_rv)!!
