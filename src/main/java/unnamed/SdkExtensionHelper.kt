/*
 * Reads the SDK extension version for one fixed extension constant; this needs API 30+.
 */
package unnamed

import android.os.ext.SdkExtensions

object SdkExtensionHelper {

    fun getExtensionVersion(): Int {
        return SdkExtensions.getExtensionVersion(1000000)
    }
}
