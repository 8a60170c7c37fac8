/*
 * Reads the SDK extension level for Android S; the SdkExtensions class needs API 30 or newer.
 */
package unnamed

import android.os.Build
import android.os.ext.SdkExtensions

object SdkExtensionsHelper {

    fun getExtensionVersion(): Int {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
    }
}
