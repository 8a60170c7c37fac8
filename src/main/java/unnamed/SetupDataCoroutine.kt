/*
 * Starts two collectors in the given scope that keep the contact details screen in step with its
 * view model. One redraws the avatar, title, list items and optional title bar action on each UI
 * state. The other shows or hides the progress indicator. Both run until the scope is cancelled,
 * so each call to setupData adds another pair of collectors.
 */
package unnamed

import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetupDataCoroutine(private val scope: CoroutineScope, private val fragment: ContactDetailsFragment) {
    
    fun setupData() {
        scope.launch {
            fragment.viewModel.uiState.collect { state ->
                
                fragment.binding.apply {
                    bind(ivContactProfilePhoto, state.avatar, ImageBindCallback())
                    setModelText(tvResult, state.title)
                }
                
                // The adapter is read through the fragment's second delegated property.
                fragment.adapterDelegate.getValue(fragment, ContactDetailsFragment.delegatedProperties[1])
                    .setItems(state.items)
                
                // The end icon is set only when showDetailsAction is true; a false state leaves
                // any earlier icon in place.
                if (state.showDetailsAction) fragment.binding.vTitleBar.setEndIcon(
                    R.drawable.ic_details, null, DetailsClickListener(
                        fragment, 0
                    )
                )
            }
        }
        
        scope.launch {
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
            fragment.viewModel.loadingState.delegate.collect { showLoadingState ->
                
                fragment.binding.progressIndicator.root.visibility = if (showLoadingState) View.VISIBLE else View.GONE
            }
        }
    }
    
}
