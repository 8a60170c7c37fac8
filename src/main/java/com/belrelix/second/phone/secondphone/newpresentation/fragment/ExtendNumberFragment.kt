/*
 * Shows the plans for extending a phone number and lets the user buy one with credits. onCreate
 * passes the host activity's phone to the view model, routes list clicks to a confirmation dialog
 * and requests plans for that phone's country. onViewCreated then observes the plan list and the
 * purchase state. Each update toggles the progress bar, fills the adapter or shows a snackbar.
 * Both observers share one snackbar field and dismiss it before showing another. A successful
 * purchase is handed back to the activity through moveToNextScreen.
 */
package com.belrelix.second.phone.secondphone.newpresentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.credits.GetMoreCreditsActivity
import com.belrelix.second.phone.secondphone.databinding.ViewItemPlansBinding
import com.belrelix.second.phone.secondphone.io.api.MoneyException
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel
import com.belrelix.second.phone.secondphone.newpresentation.activity.ExtendNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.adapter.PlansAdapter
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseFragment
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.ExtendNumberActivityViewModel
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.ExtendNumberViewModel
import com.belrelix.second.phone.secondphone.util.loge
import com.google.android.material.snackbar.Snackbar

class ExtendNumberFragment : NewBaseFragment() {

    private var extendNumberDialog: AlertDialog? = null

    override fun getViewModel(): ExtendNumberViewModel
        = ViewModelProvider(this).get(ExtendNumberViewModel::class.java)

    /**
     * Returns null when the host is not an ExtendNumberActivity. In that case init receives null
     * and loadPlans does nothing.
     */
    override fun getMainViewModel(): ExtendNumberActivityViewModel?
        {
            return (activity as? ExtendNumberActivity)?.getActivityViewModel()
        }

    override fun getLayoutIdRes(): Int
        = R.layout.fragment_plans_extended

    /**
     * Holds the single snackbar on screen. Both observers and onDestroy dismiss it, so a stale
     * message or retry action does not stay visible.
     */
    var snackbar: Snackbar? = null

    val adapter = PlansAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(mainViewModel?.extendNumberPhone)

        // The plan is read from the row's data binding, so a row whose binding has no plan set
        // opens no dialog.
        adapter.setItemClickListener { _, holder, _ ->
            val plan = (holder.bindings as ViewItemPlansBinding).plan
            plan?.let {
                showExtendAlertDialog(it)
            }
        }

        // Runs before the view exists. The result arrives later through viewModel.plans, which
        // onViewCreated observes.
        loadPlans()
    }

    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
    }

    /**
     * Also used by the retry action on the error snackbar. If mainViewModel is null it returns
     * silently; only a missing country is logged.
     */
    private fun loadPlans() {
        if (mainViewModel != null) {
            val iso: String? = mainViewModel?.extendNumberPhone?.country
            if (iso != null) viewModel.loadPlansForCountry(iso)
            else loge(
                    "We are on the plans but country iso = null"
            )
        }
    }

    private fun showExtendAlertDialog(model: PlanDomainModel) {
        activity?.let {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.extend_number_dialog_title)
            builder.setMessage(R.string.extend_number_dialog_message)
            // The purchase starts only after positive confirmation. Its progress and outcome
            // arrive through viewModel.buyingNumber.
            builder.setPositiveButton(R.string.extend_number_dialog_pos_btn) { _, _ ->
                viewModel.extendNumberForCredits(model)
            }
            builder.setNegativeButton(R.string.extend_number_dialog_neg_btn) { _, _ -> }

            // The dialog is kept in a field so onStop can dismiss it.
            extendNumberDialog = builder.create()
            extendNumberDialog?.show()

            // The message view can be looked up only after show(), so the text colour is set after
            // that call.
            extendNumberDialog?.findViewById<TextView>(android.R.id.message)?.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        extendNumberDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.fragment_plans_rv).layoutManager = LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.fragment_plans_rv).adapter = adapter

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed. A
        // recreated view registers it again.
        viewModel.plans.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Data.Loading -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    snackbar?.dismiss()
                }
                is Data.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    adapter.replaceAll(it.data)
                    snackbar?.dismiss()
                }
                is Data.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    snackbar?.dismiss()
                    // The snackbar stays until dismissed, so the retry action remains available
                    // until the next Loading or Success state clears it.
                    snackbar = Snackbar.make(view, R.string.no_connection, Snackbar.LENGTH_INDEFINITE)
                    snackbar?.setAction(R.string.try_again) {
                        loadPlans()
                    }
                    snackbar?.show()
                }
            }
        })

        viewModel.buyingNumber.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Data.Loading -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    snackbar?.dismiss()
                }
                is Data.Success -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    snackbar?.dismiss()
                    // moveToNextScreen is called on the activity's view model, so this fragment
                    // does not navigate itself.
                    mainViewModel?.moveToNextScreen?.call()
                }
                is Data.Error -> {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    snackbar?.dismiss()

                    // A MoneyException shows the credits message, and any other failure shows the
                    // connection message. Unlike the plan-loading error, this short snackbar has
                    // no retry action.
                    val errorId = if (it.exception is MoneyException) {
                        R.string.credits_snackbar_title
                    } else {
                        R.string.no_connection
                    }

                    snackbar = Snackbar.make(view, errorId, Snackbar.LENGTH_LONG)
                    snackbar?.show()
                }
            }
        })

        // The event is tracked before the credits screen is started.
        requireView().findViewById<TextView>(R.id.fragment_plans_btn_get_more).setOnClickListener {
            AmplitudeAnalytics.get(requireContext())
                    .trackEvent("action_get_more")
            startActivity(GetMoreCreditsActivity.getIntent(it.context))
        }
    }

    companion object {
        fun getInstance(): ExtendNumberFragment = ExtendNumberFragment()
    }
}
