/*
 * An exception holding a fragment and a message, both passed straight to FragmentException.
 */
package unnamed

import androidx.fragment.app.Fragment

public class FragmentHolder(fragment: Fragment, message: String) : FragmentException(fragment, message)
