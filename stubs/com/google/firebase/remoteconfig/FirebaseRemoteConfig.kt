// Stand-in for com.google.firebase:firebase-config (Firebase Remote Config), which Maven Central does not serve.
// Only what the app calls. There is no Remote Config server here: values are the in-app defaults set with
// setDefaultsAsync (the <entry><key/><value/></entry> pairs of an XML resource), and fetchAndActivate
// activates nothing new.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context?) {

    private val defaults = HashMap<String, String>()

    /** The settings only shape fetches, and there is nothing to fetch from: they change nothing. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        context?.resources?.getXml(resourceId)?.use { readDefaults(it) }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * No server to fetch from, so nothing new is activated: the result is false.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean =
        defaults[key]?.trim()?.lowercase()?.let { it in TRUE_VALUES } ?: DEFAULT_VALUE_FOR_BOOLEAN

    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    private fun readDefaults(parser: XmlResourceParser) {
        var key: String? = null
        var value: String? = null
        var tag: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) {
                        defaults[key] = value.orEmpty()
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
            event = parser.next()
        }
    }

    companion object {
        private const val DEFAULT_VALUE_FOR_STRING = ""
        private const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private const val DEFAULT_VALUE_FOR_LONG = 0L
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        private var instance: FirebaseRemoteConfig? = null

        @Synchronized
        internal fun getInstance(): FirebaseRemoteConfig = instance ?: FirebaseRemoteConfig(
            runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull()
        ).also { instance = it }
    }
}
