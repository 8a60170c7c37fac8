/*
 * Pairs a matcher type string with an Android Bundle, stored by BundleData.
 */
package unnamed

import android.os.Bundle

class BundleRequest(
    matcherType: String,
    subject: Bundle
) : BundleData(matcherType, subject)
