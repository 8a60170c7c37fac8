/*
 * Hosts the flow for picking a first or additional phone number, swapping the countries, areas,
 * phones, address and plans screens in one container as the activity's view model directs. On
 * create it wires observers to the view model and then shows the country list. Later screens
 * appear when the transfer LiveData emits a fragment class name, which obtainNextViewFragment
 * turns into an instance. The additional-number flag travels in the launching intent and is passed
 * on to most fragments. Leaving the flow starts either the buying screen or the access screen and
 * finishes this activity.
 */
package com.belrelix.second.phone.secondphone.newpresentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BackListener
import com.belrelix.second.phone.secondphone.credits.GetMoreCreditsFragment
import com.belrelix.second.phone.secondphone.fcm.UpdateFcmTokenApiService
import com.belrelix.second.phone.secondphone.lock.LockActivity
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseActivity
import com.belrelix.second.phone.secondphone.newpresentation.fragment.AddressCountriesFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.AddressFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.AreasFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.CountriesFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.PhonesFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.PlansFragment
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.FirstNumberViewModel
import com.belrelix.second.phone.secondphone.onboarding.buyingscreen.BuyingScreenActivity
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity
import com.belrelix.second.phone.secondphone.util.replaceFragmentInActivity
import com.belrelix.second.phone.secondphone.util.setupActionBar

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer

class FirstNumberActivity : NewBaseActivity() {
	override fun getLayoutResId(): Int = R.layout.activity_first_number

	/**
	 * ViewModelProvider scoped to this activity hands back the same instance across configuration
	 * changes, so repeated calls do not reset state.
	 */
	override fun getActivityViewModel(): FirstNumberViewModel
		{
			return ViewModelProvider(this).get(FirstNumberViewModel::class.java)
		}

	/**
	 * Read on each call; false when the intent came from getIntent rather than
	 * getIntentAdditionalNumber.
	 */
	private fun isAdditional(): Boolean {
		return intent.getBooleanExtra(EXTRA_ADDITIONAL_NUMBER, false)
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		setupActionBar(toolbar) {
			setDisplayHomeAsUpEnabled(true)
			setHomeButtonEnabled(true)
		}

		// The application's isAppLocked flag stops repeated lockApp emissions from stacking
		// several lock screens.
		activityViewModel.lockApp.observe(this, Observer {
			if (!(application as PhoneApp).isAppLocked) {
				(application as PhoneApp).isAppLocked = true
				startActivity(LockActivity.getIntent(this))
			}
		})

		activityViewModel.transfer.observe(this, Observer { transferData ->
			val nextScreenTypeData = transferData.className
			showFragmentByClassName(nextScreenTypeData, bundle = transferData.bundle)
		})

		activityViewModel.toolbarTitle.observe(this, Observer {
			findViewById<TextView>(R.id.toolbar_title).text = it
		})


		// Only the buying screen's class name selects it; any other value, null included, leads to
		// the access screen. Finishing keeps back from returning to this flow.
		activityViewModel.moveToNextScreen.observe(this, Observer {
			val intent = when (it) {
				BuyingScreenActivity::class.java.name -> BuyingScreenActivity.getIntent(this)
				else -> AccessActivity.getIntent(this)
			}
			startActivity(intent)
			finish()
		})

		UpdateFcmTokenApiService.updateFcmToken(this)
		showFragmentByClassName(CountriesFragment::class.java.name)
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	private fun showFragmentByClassName(className: String, bundle: Bundle? = null) {
		// Does nothing if a fragment with this class name as its tag already exists, so a repeated
		// transfer to the same screen adds no duplicate.
		if (supportFragmentManager.findFragmentByTag(className) == null) {
			val fragment = obtainNextViewFragment(className, bundle)
			replaceFragmentInActivity(fragment, R.id.activity_fn_container, true)
		}
	}

	/**
	 * Only PlansFragment receives the transfer bundle, and an unlisted name throws
	 * IllegalStateException, so a new screen must be added here before the view model can route to
	 * it.
	 */
	private fun obtainNextViewFragment(className: String, bundle: Bundle? = null): Fragment {
		return when (className) {
			CountriesFragment::class.java.name -> {
				CountriesFragment.getInstance(isAdditional())
			}
			AreasFragment::class.java.name -> {
				AreasFragment.getInstance(isAdditional())
			}
			PhonesFragment::class.java.name -> {
				PhonesFragment.getInstance(isAdditional())
			}
			AddressFragment::class.java.name -> {
				AddressFragment.getInstance(isAdditional())
			}
			AddressCountriesFragment::class.java.name -> {
				AddressCountriesFragment.getInstance()
			}
			PlansFragment::class.java.name -> {
				PlansFragment.getInstance(isAdditional(), bundle)
			}
			GetMoreCreditsFragment::class.java.name -> {
				GetMoreCreditsFragment.newInstance()
			}
			else -> {
				throw IllegalStateException("Error fragment classname")
			}
		}
	}

	companion object {
		const val EXTRA_ADDITIONAL_NUMBER = "EXTRA_ADDITIONAL_NUMBER"

		fun getIntent(context: Context): Intent {
			return Intent(context, FirstNumberActivity::class.java)
		}

		/**
		 * Adds the flag that isAdditional reads; all the fragments except the address-countries
		 * and credits screens receive it.
		 */
		fun getIntentAdditionalNumber(context: Context): Intent {
			return getIntent(context).apply {
				putExtra(EXTRA_ADDITIONAL_NUMBER, true)
			}
		}
	}

	/**
	 * The country list is the root of the flow, so back there finishes the activity outright.
	 * Other fragments that implement BackListener get the press first, and returning true consumes
	 * it. Otherwise the default handling runs, and with an empty container nothing happens at all.
	 */
	override fun onBackPressed() {
		val fragment = supportFragmentManager.findFragmentById(R.id.activity_fn_container)
		if (fragment != null) {
			if (fragment::class.java == CountriesFragment::class.java) {
				finish()
				return
			} else {
				if (fragment is BackListener) {
					val back = fragment.onBackPressed()
					if (back) {
						return
					}
				}
			}
			super.onBackPressed()
		}
	}
}
