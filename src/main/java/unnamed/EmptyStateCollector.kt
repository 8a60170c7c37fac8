/*
 * Shows the state list in the fragment's adapter and switches the empty-state view on each
 * emission.
 */
package unnamed

import android.view.View
import com.belrelix.second.phone.feature.number.ui.v2.state.NewSelectStateFragment
import kotlinx.coroutines.flow.FlowCollector

class EmptyStateCollector(private val fragment: NewSelectStateFragment) : FlowCollector<StateListUi> {
    override suspend fun emit(value: StateListUi) {
        fragment.adapter.submitItems(value.component1())
        val emptyStateView = fragment.binding.emptyStateView
        var i = View.VISIBLE
        val it = value.component2() ?: "";
        // The empty view shows only when the list is empty and the query is non-blank. For
        // example, an empty list with "ab" shows it, while a null query becomes "" and hides it.
        if (value.component1().isNotEmpty() || (it != null && it.isBlank())) i = View.GONE
        emptyStateView.setVisibility(i)
    }
}
