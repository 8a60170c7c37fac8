// Stand-in for the User Messaging Platform SDK's ConsentRequestParameters (see UserMessagingPlatform.kt).
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
