/*
 * FragmentException subtype carrying a fragment and an argument name, either of which may be null.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentArgumentHolder(
    fragment: Fragment?,
    argumentName: String?
) : FragmentException(fragment, argumentName)
