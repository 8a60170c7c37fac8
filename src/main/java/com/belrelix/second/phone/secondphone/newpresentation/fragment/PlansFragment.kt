/*
 * Shows the plans available for a chosen phone number and lets the user buy one with credits,
 * driving the screen from view model state. onCreate initialises the view model with the
 * additional-number flag and the host's firstNumberInfo, then starts loading plans. onViewCreated
 * wires the list and observes hidePlans, plans, buyingNumber and blockUI. A row tap opens a
 * confirmation dialog whose positive button calls buyNumberForCredits. Its buyingNumber result
 * either shows a congratulation dialog or moves straight to the next screen. The snackbar and
 * congratsDialog fields are shared by these handlers and dismissed in onDestroy.
 */
package com.belrelix.second.phone.secondphone.newpresentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BackListener
import com.belrelix.second.phone.secondphone.credits.GetMoreCreditsActivity
import com.belrelix.second.phone.secondphone.databinding.ViewItemPlansBinding
import com.belrelix.second.phone.secondphone.io.api.MoneyException
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.PlanShowCongratsDialogData
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.adapter.PlansAdapter
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseFragment
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.PlansViewModel
import com.belrelix.second.phone.secondphone.util.getFormattingPhoneNumberString
import com.belrelix.second.phone.secondphone.util.logt
import com.belrelix.second.phone.secondphone.util.showSnackbar
import com.google.android.material.snackbar.Snackbar

internal class PlansFragment : NewBaseFragment(), BackListener {
    /**
     * Kept as a field for two reasons: onDestroy can dismiss it, and the show listener can look up
     * its OK button.
     */
    private var congratsDialog: AlertDialog? = null
    /**
     * At most one snackbar is tracked at a time. Every state change dismisses the current one
     * before any replacement is assigned.
     */
    private var snackbar: Snackbar? = null
    private val adapter = PlansAdapter()

    companion object {
        const val ARG_CONTENT = "arg_content"
        const val ARG_REQUIRE_ADDRESS = "arg_require_address"
        const val EXTRA_ADDITIONAL_NUMBER = "additional_number"

        // The additional-number flag is always stored. extras is nested under ARG_CONTENT only
        // when non-null. For example, getInstance(false, requireAddress()) yields
        // additional_number=false and arg_content={arg_require_address=true}, so isAddressRequired
        // returns true.
        fun getInstance(isAdditionalNumber: Boolean, extras: Bundle?): PlansFragment {
            val fragment = PlansFragment()
            val args = Bundle()
            args.putBoolean(EXTRA_ADDITIONAL_NUMBER, isAdditionalNumber)
            if (extras != null) {
                args.putBundle(ARG_CONTENT, extras)
            }
            fragment.arguments = args
            return fragment
        }

        // Reads the flag nested inside the ARG_CONTENT bundle. It returns false when that key is
        // absent or the nested bundle has no ARG_REQUIRE_ADDRESS entry.
        fun isAddressRequired(args: Bundle): Boolean {
            return if (args.containsKey(ARG_CONTENT)) {
                val bundle = args.getBundle(ARG_CONTENT)
                bundle!!.getBoolean(ARG_REQUIRE_ADDRESS, false)
            } else {
                false
            }
        }

        // Builds the extras bundle that getInstance nests under ARG_CONTENT to mark address entry
        // as required.
        fun requireAddress(): Bundle {
            val requireAddressBundle = Bundle()
            requireAddressBundle.putBoolean(ARG_REQUIRE_ADDRESS, true)
            return requireAddressBundle
        }
    }

    override fun getLayoutIdRes(): Int
        = R.layout.fragment_plans
    private val plansViewModel: PlansViewModel by viewModels()
    override fun getViewModel(): PlansViewModel = plansViewModel
    /**
     * The safe cast yields null when the fragment is detached or hosted by another activity, which
     * is why every mainViewModel use below is null-guarded.
     */
    override fun getMainViewModel(): FirstNumberViewModel?
        = (activity as? FirstNumberActivity)?.activityViewModel

    /**
     * Asks the user to confirm the purchase. Only the positive button starts buyNumberForCredits,
     * while the negative button just closes the dialog. The method returns early when the fragment
     * has no context.
     */
    private fun showAlertDialog(plan: PlanDomainModel) {
        context ?: return
        val ctx = requireContext()
        val dialog = AlertDialog.Builder(ctx)
            .setCancelable(false)
            .setTitle(R.string.new_number_dialog_title)
            .setMessage(R.string.new_number_dialog_message)
            .setPositiveButton(R.string.new_number_dialog_pos_btn) { _, _ ->
                viewModel.buyNumberForCredits(plan)
            }
            .setNegativeButton(R.string.new_number_dialog_neg_btn) { _, _ -> }
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The message TextView exists only once the dialog has been shown, so it is recoloured
        // after show().
        val textView: TextView? = dialog.findViewById(android.R.id.message)
        textView?.setTextColor(ContextCompat.getColor(ctx, R.color.dialog_text_color))
    }

    /**
     * Nothing is shown, and the flow does not advance, when the host has no reserved number.
     * Otherwise the message is formatted with that number and the plan's day count.
     */
    private fun showCongratsDialog(plan: PlanDomainModel) {
        if (context == null) {
            return
        }
        val reservedNumber = mainViewModel?.firstNumberInfo?.phoneDomainModel?.phoneNumber
        val tillDays = plan.days.toString()
        if (reservedNumber != null) {
            val message = getString(
                R.string.congrats_dialog_message,
                reservedNumber,
                tillDays
            )
            congratsDialog = AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setTitle(R.string.congrats_dialog_title)
                .setPositiveButton(android.R.string.ok, null)
                .setOnCancelListener { mainViewModel?.moveToNextScreen() }
                .create()

            // The OK button is wired after showing so that it moves on to the next screen
            congratsDialog?.setOnShowListener {
                // button1 is the positive button. Setting its click listener after show replaces
                // the default handler, so the dialog stays open while moveToNextScreen runs.
                val button: Button? = congratsDialog?.findViewById(android.R.id.button1)
                button?.setOnClickListener { mainViewModel?.moveToNextScreen() }
            }

            congratsDialog?.setCanceledOnTouchOutside(false)
            congratsDialog?.show()
        }
    }

    /**
     * Dismisses any open snackbar and congratulation dialog so they do not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        snackbar?.dismiss()
        congratsDialog?.dismiss()
        logt("onDestroy")
    }

    /**
     * Defaults to false when the fragment has no arguments or the flag was never stored.
     */
    private val isAdditional: Boolean
        get() = arguments?.getBoolean(EXTRA_ADDITIONAL_NUMBER) ?: false

    /**
     * Always returns false, so back handling continues past this fragment. When arguments exist
     * and no address is required, the host is told the reservation info with false.
     */
    override fun onBackPressed(): Boolean {
        if (arguments == null) {
            return false
        }

        if (!isAddressRequired(arguments!!)) {
            mainViewModel?.sendReservationInfo(false)
        }

        return false
    }

    /**
     * init must run before loadPlansForCountry so the load uses the additional flag and the number
     * info. A tapped row opens the dialog only if its binding holds a plan.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(isAdditional, mainViewModel?.firstNumberInfo)
        adapter.setItemClickListener { _, viewHolder, _ ->
            val binding: ViewItemPlansBinding = viewHolder.bindings as ViewItemPlansBinding
            if (binding.plan != null) {
                showAlertDialog(binding.plan!!)
            }
        }
        viewModel.loadPlansForCountry()
    }

    override fun onPause() {
        super.onPause()
        logt("onPause")
    }

    /**
     * The toolbar title is recomputed from the reserved number and country ISO on every start.
     * Both values may be null when there is no host view model.
     */
    override fun onStart() {
        super.onStart()
        val phoneNumber: String? = mainViewModel?.firstNumberInfo?.phoneDomainModel?.phoneNumber
        val countryCode = mainViewModel?.firstNumberInfo?.countryDomainModel?.iso
        val title = getFormattingPhoneNumberString(phoneNumber, countryCode)
        mainViewModel?.toolbarTitle?.value = title
    }

    override fun onStop() {
        super.onStop()
        logt("onStop")
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
     * though the fragment may live on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.fragment_plans_rv).layoutManager =
            LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.fragment_plans_rv).adapter = adapter
        // Hides the spinner and empties the list.
        viewModel.hidePlans.observe(viewLifecycleOwner, object : Observer<Void?> {
            override fun onChanged(aVoid: Void?) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                adapter.replaceAll(emptyList())
            }
        })
        // Loading shows the spinner, Success fills the adapter, and Error offers a retry. Every
        // branch clears the previous snackbar first.
        viewModel.plans.observe(viewLifecycleOwner, object :
            Observer<Data<List<PlanDomainModel>>> {
            override fun onChanged(data: Data<List<PlanDomainModel>>) {
                when (data) {
                    is Data.Loading -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        snackbar?.dismiss()
                    }
                    is Data.Success -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        adapter.replaceAll(data.data)
                        snackbar?.dismiss()
                    }
                    is Data.Error -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        snackbar?.dismiss()
                        // The snackbar stays until acted on. Its retry reloads the plans, and the
                        // resulting Loading state dismisses it.
                        snackbar = Snackbar.make(view, R.string.no_connection, Snackbar.LENGTH_INDEFINITE)
                        snackbar?.setAction(R.string.try_again) { viewModel.loadPlansForCountry() }
                        snackbar?.show()
                    }
                }
            }
        })

        // Reports the purchase started from the confirmation dialog.
        viewModel.buyingNumber.observe(viewLifecycleOwner, object :
            Observer<Data<PlanShowCongratsDialogData>> {
            override fun onChanged(data: Data<PlanShowCongratsDialogData>) {
                when (data) {
                    is Data.Loading -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        snackbar?.dismiss()
                    }
                    is Data.Success -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        snackbar?.dismiss()

                        val model = data.data
                        // When the flag is set, planModel is expected to be non-null; the !!
                        // throws otherwise.
                        if (model.isNeedToShowCongratsDialog) {
                            showCongratsDialog(model.planModel!!)
                        } else {
                            mainViewModel?.moveToNextScreen()
                        }
                    }
                    is Data.Error -> {
                        snackbar?.dismiss()

                        // A MoneyException gets a snackbar whose action opens the credits screen.
                        // Any other error gets the connection message.
                        if (data.exception is MoneyException) {
                            snackbar = showSnackbar(
                                R.string.credits_snackbar_title,
                                R.string.credits_snackbar_action
                            ) {
                                startActivity(GetMoreCreditsActivity.getIntent(it.context))
                            }
                        } else {
                            snackbar = showSnackbar(R.string.no_connection)
                        }

                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                }
            }
        })

        // Disables the get-more-credits button. Nothing in this fragment enables it again.
        viewModel.blockUI.observe(
            viewLifecycleOwner,
            object : Observer<Void?> {
                override fun onChanged(aVoid: Void?) {
                    requireView().findViewById<TextView>(R.id.fragment_plans_btn_get_more).isEnabled = false
                }
            }
        )

        // The warning title and message appear only when buying an additional number.
        if (isAdditional) {
            requireView().findViewById<TextView>(R.id.warning_title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.warning_message).visibility = View.VISIBLE
        }

        // Opens the credits screen directly, independent of any purchase state.
        requireView().findViewById<TextView>(R.id.fragment_plans_btn_get_more)
            .setOnClickListener {
                startActivity(GetMoreCreditsActivity.getIntent(it.context))
            }
    }
}
