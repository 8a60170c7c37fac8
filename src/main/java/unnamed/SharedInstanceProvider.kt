/*
 * Returns one shared BannerStatusStore while holding BannerStatusStore.lock. It creates the store
 * from the given context only when the soft reference is empty or has been cleared by the garbage
 * collector.
 */
package unnamed

import android.content.Context

import java.lang.ref.SoftReference

object SharedInstanceProvider {
    @JvmStatic
    fun getInstance(context: Context): BannerStatusStore {
        synchronized(BannerStatusStore.lock) {
            var instance = BannerStatusStore.instanceRef.get()
            if (instance == null) {
                instance = BannerStatusStore(context)
                BannerStatusStore.instanceRef = SoftReference(instance)
            }
            return instance
        }

    }

}
