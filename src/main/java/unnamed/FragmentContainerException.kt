/*
 * Fragment exception whose message names both the fragment and its container, which may be null.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerException(
    fragment: Fragment,
    val container: ViewGroup?
) : FragmentException(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " +
        container)
