/*
 * Reports facts about how the app was installed and whether Play services work. Every method
 * returns a fallback value instead of throwing, and getPlayServicesStatus squeezes the
 * availability result into two codes.
 */
package unnamed

import android.app.Application
import android.os.Build

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

class PlayStoreInfo(
    private val context: Application,
    private val availability: GoogleApiAvailabilityLight
) {

    /**
     * Scans every package the package manager lists, with flags 0, for the com.android.vending
     * package name. Any exception makes the answer false.
     */
    fun isPlayStoreInstalled() = try {
        context.packageManager
            .getInstalledPackages(0)
            .any { it.packageName == "com.android.vending" }
    } catch (e: Exception) {
        false
    }

    /**
     * Uses the install-source API on Android R and newer, and the older per-package installer call
     * below that. Both an exception and a null name become an empty string, so callers never get
     * null.
     */
    fun getInstallerPackageName() = try {
        val packageManager = context.packageManager
        val packageName = context.packageName

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).initiatingPackageName
        } else {
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: Exception) {
        null
    } ?: ""

    /**
     * The missing, disabled and invalid results map to 4, and every other code, including success,
     * maps to 3. For example, SERVICE_DISABLED returns 4.
     */
    fun getPlayServicesStatus(): Int {
        val resultCode = availability.isGooglePlayServicesAvailable(context)
        return when (resultCode) {
            ConnectionResult.SERVICE_MISSING,
            ConnectionResult.SERVICE_DISABLED,
            ConnectionResult.SERVICE_INVALID -> 4
            else -> 3
        }
    }

}
