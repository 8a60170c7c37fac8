/*
 * A suspending callable that requests outgoing call prices with both country arguments null.
 */
package unnamed

class OutgoingPriceContinuation(val interactor: CallsInteractorImpl) {
    suspend operator fun invoke() = interactor.getOutgoingCallPriceForCountries(null, null)
}
