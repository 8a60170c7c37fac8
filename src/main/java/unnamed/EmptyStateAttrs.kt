package unnamed

import com.belrelix.second.phone.R

/**
 * The styleable attribute table of EmptyStateView: 0 description, 1 title.
 */
object EmptyStateAttrs {
    val ATTRS: IntArray = R.styleable.EmptyStateView
}
