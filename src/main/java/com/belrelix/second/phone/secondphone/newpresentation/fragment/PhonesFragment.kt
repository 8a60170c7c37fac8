/*
 * Shows the phone numbers available for the country and optional area chosen in the host
 * activity's shared view model, and passes a tapped number back to that model. In onCreate it
 * wires the adapter's click handler and asks its own view model to load phones. onViewCreated then
 * attaches the adapter and observes the Data results, switching between the progress bar, the
 * error text and a retry snackbar. Each start recomputes the toolbar title from the same shared
 * info. The view lookups at the end throw a NullPointerException if the layout lacks one of their
 * ids.
 */
package com.belrelix.second.phone.secondphone.newpresentation.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.databinding.ViewItemPhonesBinding
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.adapter.PhonesAdapter
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseFragment
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.PhonesViewModel
import com.google.android.material.snackbar.Snackbar
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PhonesFragment : NewBaseFragment() {

    override fun getLayoutIdRes() = R.layout.fragment_phones

    private var snackbar: Snackbar? = null

    /**
     * Null unless the host is a FirstNumberActivity; every use below is null-safe, so without it
     * nothing is selected, titled or loaded.
     */
    override fun getMainViewModel(): FirstNumberViewModel?
        = (activity as? FirstNumberActivity)?.activityViewModel

    /**
     * Scoped to this fragment, so repeated calls return the same PhonesViewModel while the
     * fragment lives.
     */
    override fun getViewModel(): PhonesViewModel
        = ViewModelProvider(this).get(PhonesViewModel::class.java)

    /**
     * Held by the fragment rather than the view, so its items survive view recreation and are
     * reattached in onViewCreated.
     */
    private val adapter = PhonesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.setItemClickListener { _, holder, _ ->
            (holder.bindings as ViewItemPhonesBinding).phone?.let {
                mainViewModel?.selectPhone(it)
            }
        }
        // Runs once per fragment instance. The view does not exist yet, so if the country is
        // missing the error-view updates in loadPhones have no effect here.
        loadPhones()
    }

    override fun onStart() {
        super.onStart()
        val title = mainViewModel?.firstNumberInfo?.run {
            // With an area, name N and code A give "N (A)"; without one the country name is used,
            // and the title is null when there is no info.
            if (areaDomainModel != null) "${areaDomainModel?.name} (${areaDomainModel?.area})" else countryDomainModel?.name
        }
        mainViewModel?.toolbarTitle?.value = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().fragment_phones_rv.apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@PhonesFragment.adapter
        }

        // Bound to the view's lifecycle, so updates stop when the view is destroyed and are
        // observed again for a new view.
        viewModel.phonesList.observe(viewLifecycleOwner, object : Observer<Data<List<PhoneDomainModel>>>{
            override fun onChanged(value: Data<List<PhoneDomainModel>>) {
                when (value) {
                    is Data.Loading -> {
                        requireView().progressBar.visibility = View.VISIBLE
                        requireView().error_view.visibility = View.GONE
                        snackbar?.dismiss()
                    }
                    is Data.Success -> {
                        adapter.replaceAll(value.data)
                        requireView().progressBar.visibility = View.GONE
                        // An empty successful list also shows the error view.
                        requireView().error_view.visibility = if (value.data.isEmpty()) View.VISIBLE else View.GONE
                        snackbar?.dismiss()
                    }
                    is Data.Error -> {
                        requireView().progressBar.visibility = View.GONE
                        requireView().error_view.visibility = View.VISIBLE
                        // The old snackbar is dismissed before being replaced, so at most one
                        // indefinite snackbar is held and shown.
                        snackbar?.dismiss()
                        snackbar = Snackbar.make(view, R.string.no_connection, Snackbar.LENGTH_INDEFINITE).apply {
                            setAction(R.string.try_again) {
                                // Retry rereads the country and area, so changes in the shared
                                // info are picked up.
                                loadPhones()
                            }

                        }.also { it.show() }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // An indefinite snackbar never hides on its own, so it is dismissed when the fragment is
        // destroyed.
        snackbar?.dismiss()
    }

    private fun loadPhones() {
        val country = mainViewModel?.firstNumberInfo?.countryDomainModel?.iso
        val area = mainViewModel?.firstNumberInfo?.areaDomainModel?.area
        // Only the country is required; a null area is passed through to the view model.
        if (country != null) {
            viewModel.loadPhones(country, area)
        } else {
            // Safe calls, because this can run before the view exists.
            view?.progressBar?.visibility = View.GONE
            view?.error_view?.visibility = View.VISIBLE
        }
    }

    companion object {
        const val EXTRA_ADDITIONAL_NUMBER = "additional_number"

        fun getInstance(isAdditionalNumber: Boolean): PhonesFragment {
            return PhonesFragment().apply {
                val arguments = Bundle().apply {
                    // Only the flag is stored in the arguments; no other state is passed in.
                    putBoolean(EXTRA_ADDITIONAL_NUMBER, isAdditionalNumber)
                }
                setArguments(arguments)
            }
        }
    }
}

/** The layout's views by id, as the Kotlin synthetic properties gave them. */
private val View.progressBar: ProgressBar
    get() = this.findViewById<ProgressBar>(R.id.progressBar)!!
private val View.error_view: TextView
    get() = this.findViewById<TextView>(R.id.error_view)!!
private val View.fragment_phones_rv: RecyclerView
    get() = this.findViewById<RecyclerView>(R.id.fragment_phones_rv)!!
