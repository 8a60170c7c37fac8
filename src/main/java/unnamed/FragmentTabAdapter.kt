/*
 * Adds no behavior; passes the fragment and tag to FragmentScopedHolder.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentTabAdapter(
    fragment: Fragment,
    fragmentTag: String
) : FragmentScopedHolder(fragment, fragmentTag)
