package com.belrelix.second.phone.secondphone.analytics

import android.content.Context
import android.os.Bundle

/**
 * Product events of the old screens (taps, banner views, steps). The Amplitude SDK is not in this
 * build, so the events go to Firebase Analytics (served) under their own names, with their
 * parameters in the event's Bundle. One instance per process, from get(context).
 */
class AmplitudeAnalytics private constructor(context: Context) {

    private val tracker = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)

    fun trackEvent(name: String) {
        tracker.logEvent(name, Bundle())
    }

    fun trackEventWithParam(eventName: String, paramKey: String, paramValue: String) {
        trackEventWithParam(eventName, mapOf(paramKey to paramValue))
    }

    fun trackEventWithParam(eventName: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        tracker.logEvent(eventName, bundle)
    }

    companion object {
        @Volatile
        private var instance: AmplitudeAnalytics? = null

        fun get(context: Context): AmplitudeAnalytics =
            instance ?: synchronized(this) {
                instance ?: AmplitudeAnalytics(context.applicationContext).also { instance = it }
            }
    }
}
