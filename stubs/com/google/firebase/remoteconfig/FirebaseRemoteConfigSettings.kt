// Stand-in for com.google.firebase:firebase-config (not served by Maven Central): the settings object.
// With no Remote Config server to fetch from, nothing reads the settings.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build() = FirebaseRemoteConfigSettings()
    }
}
