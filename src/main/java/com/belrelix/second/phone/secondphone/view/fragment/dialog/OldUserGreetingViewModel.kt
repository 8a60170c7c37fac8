/*
 * Exposes one greeting text for the old-user dialog. Construction asks the billing repository to
 * fetch products, then sets the text to a string resource formatted with the argument "300".
 */
package com.belrelix.second.phone.secondphone.view.fragment.dialog

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.BillingProductsRepository
import com.belrelix.second.phone.core.ui.model.uiTextResource as resourceText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.belrelix.second.phone.core.ui.model.UiText

class OldUserGreetingViewModel(
    private val billingProductsRepository: BillingProductsRepository
) : BaseViewModel() {

    /**
     * The Empty value is replaced within init, so outside readers see the resource text.
     */
    private val mutableGreetingState = MutableStateFlow<UiText>(UiText.Empty)
    val greetingState: StateFlow<UiText> = mutableGreetingState.asStateFlow()

    init {
        // The fetch result is not read here.
        billingProductsRepository.fetchProducts()
        mutableGreetingState.value = resourceText(
            R.string.old_user_greeting_feature_three_description,
            300.toString()
        )
    }
}
