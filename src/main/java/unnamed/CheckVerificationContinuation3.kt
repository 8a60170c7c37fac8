/*
 * Wraps a suspending block so that it runs only when the view model's expiry state is not
 * restricted. For a restricted state it emits a flags event instead of running the block.
 */
package unnamed

class CheckVerificationContinuation3(
    private val viewModel: CallsTabViewModel,
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        viewModel._expiryState.runInTransaction { status ->
            when (status) {
                // The flag pairs are VERIFICATION (false, false), EXPIRED (true, false) and
                // BLOCKED (true, true).
                ExpiryState.VERIFICATION ->
                    viewModel._events.emit(ButtonState.Flags(false, false))

                ExpiryState.EXPIRED ->
                    viewModel._events.emit(ButtonState.Flags(true, false))

                ExpiryState.BLOCKED ->
                    viewModel._events.emit(ButtonState.Flags(true, true))

                else -> block()
            }
        }
    }
}
