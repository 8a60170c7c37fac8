/*
 * Base for the app's view models. It exposes one-shot events that screens observe (messages,
 * fragment changes, new activities, dialogs, app locking) and resolves strings through the
 * application. It also owns a CompositeDisposable that collects Rx subscriptions and is disposed
 * in onCleared, so work registered through addDisposable stops when the view model is cleared. The
 * GDPR check looks up the country off the main thread, then either raises isNeedToShowGDPR or
 * calls SharedPreferencesHelper.saveShowingGDPR.
 */
package com.belrelix.second.phone.secondphone.base

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AnalyticsWrapper
import com.belrelix.second.phone.secondphone.io.api.Response
import com.belrelix.second.phone.secondphone.util.ParamFragmentTransaction
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.matchCountryForGDPR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val snackbarMessage = SingleLiveEvent<Int>()
    val changeFragmentParam = SingleLiveEvent<ParamFragmentTransaction>()
    val startNewActivity = SingleLiveEvent<String>()
    /**
     * Lazy, so the tracker is fetched from the application on first use rather than while the view
     * model is being constructed.
     */
    val analytics: AnalyticsWrapper by lazy { getApp().getTrackerAnalytics() }

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val connectivityManager: ConnectivityManager = application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val isNeedToShowGDPR = SingleLiveEvent<Void>()
    val lockApp = SingleLiveEvent<Void>()
    val showRateDialog = SingleLiveEvent<Void>()

    var showAlertPermissionDialog = SingleLiveEvent<Void>()
    val showNotEnoughCredits = SingleLiveEvent<Void>()

    /**
     * Subclasses that override this must call super; otherwise every subscription passed to
     * addDisposable keeps running after the view model is gone.
     */
    @CallSuper
    override fun onCleared() {
        disposables.dispose()
    }

    fun getString(@StringRes id: Int): String {
        return getApp().getString(id)
    }

    fun getQuantityString(@PluralsRes id: Int, count: Int): String {
        return getApp().resources.getQuantityString(id, count)
    }

    fun addDisposable(disposable: Disposable?) {
        // A null disposable is ignored, so the result of a call that may return null can be passed
        // in directly.
        disposable?.let { disposables.add(it) }
    }

    fun releaseDisposable(disposable: Disposable?) {
        // This disposes the subscription at once but leaves it in the composite; disposing it
        // again in onCleared has no effect.
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    fun handleKnownErrors(response: Response<*>): Boolean {
        // Only an error body with code 64 counts as known: it shows a long toast and returns true,
        // so the caller can skip its own error handling. Any other response returns false.
        if (response.errorBodyContent != null && response.errorBodyContent?.code == 64) {
            Toast.makeText(getApplication<Application>(), R.string.date_error_text, Toast.LENGTH_LONG).show()
            return true
        }
        return false
    }

    fun isInternetConnected(): Boolean {
        // No active network gives null, which reads as not connected.
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    fun checkAndShowGDPR() {
        addDisposable(getApp().getDataManager().countryApiManager.getCurrentCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // A lookup whose status is "Failed" is treated like a matching country: the
                    // dialog event fires instead of the preference being saved.
                    if (it.status == "Failed" || matchCountryForGDPR(it)) {
                        isNeedToShowGDPR.call()
                    } else {
                        SharedPreferencesHelper.saveShowingGDPR(getApp())
                    }
                }, Consumer {
                    // A failed request also fires the event, so an unknown country never takes the
                    // save path.
                    isNeedToShowGDPR.call()
                }))
    }

    fun checkRateDialog() {
        showRateDialog.call()
    }

    fun getApp(): PhoneApp {
        return getApplication<Application>() as PhoneApp
    }

    /** The same application as getApp(), in the property form that the Kotlin view models read. */
    val app: PhoneApp
        /**
         * The property getter would otherwise compile to getApp(), the same JVM signature as the
         * function above, so it is renamed to avoid the clash.
         */
        @JvmName("getPhoneApp") get() = getApp()

    companion object {
        val TAG: String = BaseViewModel::class.java.name
    }
}
