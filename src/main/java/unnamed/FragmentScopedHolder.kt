/*
 * Abstract FragmentException subtype that forwards its fragment and binding name unchanged.
 */
package unnamed

import androidx.fragment.app.Fragment

abstract class FragmentScopedHolder(fragment: Fragment, viewBindingName: String) :
    FragmentException(fragment, viewBindingName)
