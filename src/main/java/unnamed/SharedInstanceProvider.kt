package unnamed

import android.content.Context

import java.lang.ref.SoftReference

object SharedInstanceProvider {
    @JvmStatic
    fun getInstance(context: Context): SharedPreferencesBannerStore {
        // The lock makes the check and the creation atomic, so concurrent callers share one
        // instance. The soft reference lets it be collected and recreated later.
        synchronized(SharedPreferencesBannerStore.lock) {
            var instance = SharedPreferencesBannerStore.instanceRef.get()
            if (instance == null) {
                instance = SharedPreferencesBannerStore(context)
                SharedPreferencesBannerStore.instanceRef = SoftReference(instance)
            }
            return instance
        }

    }

}
