/*
 * Suspending call that invalidates the owner's viewModelContext.
 */
package unnamed

class InvalidatePhoneViewContactsSuspend(val owner: PhoneViewContactsViewModel){
    suspend operator fun invoke(){
        owner.viewModelContext.invalidate()
    }
}
