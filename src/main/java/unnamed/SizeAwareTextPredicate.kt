/*
 * Predicate that is true only for SizeAwareTextView instances; null and other objects give false.
 */
package unnamed

import com.belrelix.second.phone.core.ui.view.SizeAwareTextView

object SizeAwareTextPredicate : (Any?) -> Boolean {

    override fun invoke(view: Any?): Boolean {
        return view is SizeAwareTextView
    }
}
