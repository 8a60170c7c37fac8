// Stand-in for the User Messaging Platform SDK's ConsentRequestParameters (see UserMessagingPlatform.kt).
package com.google.android.ump

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var tagForUnderAgeOfConsent = false

        fun setTagForUnderAgeOfConsent(value: Boolean): Builder = apply { tagForUnderAgeOfConsent = value }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(tagForUnderAgeOfConsent)
    }
}
