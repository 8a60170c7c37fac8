/*
 * Shows the credit plans and runs purchases through the shared view model. onCreateView hands the
 * boolean argument to the view model and binds the layout. onViewCreated wires the plan list and
 * the lock and feedback observers. onActivityCreated then observes purchase requests and
 * verification state before calling vm.onCreate. Purchases run on an IO thread and report on the
 * main thread. The verification dialog helper sends feedback and retry taps back to the view
 * model.
 */
package com.belrelix.second.phone.secondphone.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseAdapter
import com.belrelix.second.phone.secondphone.billing.BillingException
import com.belrelix.second.phone.secondphone.billing.VerificationPurchaseImpl
import com.belrelix.second.phone.secondphone.databinding.FragmentGetMoreCreditsBinding
import com.belrelix.second.phone.secondphone.lock.LockActivity
import com.belrelix.second.phone.secondphone.util.openCustomTabChrome

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetMoreCreditsFragment : Fragment() {

    companion object {
        const val FROM_BOTTOM_EXTRA = "FROM_BOTTOM_EXTRA"
        /**
         * The flag goes into the arguments bundle, so it is restored when the fragment is
         * recreated.
         */
        fun newInstance(fromBottom: Boolean = false): GetMoreCreditsFragment {
            return GetMoreCreditsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(FROM_BOTTOM_EXTRA, fromBottom)
                }
            }
        }
    }

    val vm: GetMoreCreditsViewModel by viewModels()

    /**
     * Built on first use, which is the first verification-state emission, so requireContext only
     * runs once the fragment is attached. Retry re-checks the receipt with a null sku, while the
     * already-owned path passes the specific sku.
     */
    private val verificationPurchase: VerificationPurchaseImpl by lazy {
        VerificationPurchaseImpl(requireContext(), false)
            .apply {
                setFeedbackListener {
                    vm.openFeedback()
                }
                setRetryListener {
                    vm.manualCheckReceipt(null)
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each emitted product starts one buy call, and the value is asserted non-null. The
        // success callback is empty, and errors other than the already-owned code are only logged.
        vm.buyCreditsLiveData.observe(this, Observer { productsDetails ->
            vm.billing.buyProduct(productsDetails!!, requireActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    },
                    { thr ->
                        thr.printStackTrace()
                        // 7: the item is already owned, so the receipt is checked manually
                        if (thr is BillingException && thr.code == 7) {
                            vm.manualCheckReceipt(productsDetails.sku)
                        }
                    }
                )
        })
        vm.verifyDialogLiveData.observe(this, Observer { state ->
            verificationPurchase.setState(state)
        })
        // The observers are registered before vm.onCreate, so anything it posts has a listener.
        vm.onCreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing removes items added by the host or other fragments, leaving this screen with no
        // options.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null arguments fall back to false, the same default as newInstance.
        val fromBottom = arguments?.getBoolean(FROM_BOTTOM_EXTRA, false) ?: false
        vm.fromBottom = fromBottom
        val binding: FragmentGetMoreCreditsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_get_more_credits, container, false)
        binding.vm = vm
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
        // Each row uses item_credit_plans and shares this fragment's view model through the
        // adapter.
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = object :
            BaseAdapter<CreditsPrice>() {
            override fun getItemLayoutId() = R.layout.item_credit_plans
        }.apply {
            this.vm = this@GetMoreCreditsFragment.vm
        }
        vm.lockApp.observe(this, Observer {
            (activity?.application as? PhoneApp)?.let {
                // The app-wide flag is set before LockActivity starts, so later lockApp emissions
                // open no second lock screen. An application that is not a PhoneApp does nothing.
                if (!it.isAppLocked) {
                    it.isAppLocked = true
                    startActivity(LockActivity.getIntent(view.context))
                }
            }
        })
        // Opens the emitted value in a Chrome custom tab. Nothing happens when context is null.
        vm.openSendFeedback.observe(viewLifecycleOwner, Observer {
            context?.openCustomTabChrome(it)
        })
    }

}
