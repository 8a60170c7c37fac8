/*
 * Gives a ContactsViewModel on demand: each invoke asks createViewModel for one in the owner's
 * store, using the fragment's creation extras and scope, without saved state.
 */
package unnamed

import androidx.lifecycle.ViewModel

class FragmentViewModelLazy(
    private val fragment: BaseChooseContactsPageFragment,
    private val owner: ReturnValueLambda
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        return createViewModel(
            clazz = ContactsViewModel::class,
            owner = owner.storeOwner.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            scope = fragment.fragmentScope(),
            state = null,
        )
    }

}
