package unnamed

import android.app.Activity
import com.applovin.sdk.AppLovinSdk

/**
 * AdManagerImpl's start on MainActivity's creation: initializes the AppLovin SDK with the
 * activity (the SDK key comes from the manifest).
 */
class AdManagerInitCoroutine(private val activity: Activity) {
    fun run() {
        AppLovinSdk.getInstance(activity).initializeSdk()
    }
}
