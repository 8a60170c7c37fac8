package unnamed

import androidx.lifecycle.ViewModel

/**
 * Closes the held scope, if it is still open, when the view model is cleared.
 */
class ScopeCloser : ViewModel() {
    @JvmField
    var scope: Scope? = null

    public override fun onCleared() {
        val localScope = this.scope
        // Skips a missing or already closed scope.
        if (localScope != null && !localScope.closed) {
            val logger = localScope.koin.logger
            logger.log(LogLevel.DEBUG, "Closing scope $scope")
            val visitor = CloseScopeAction(localScope, 1)
            synchronized(localScope) { visitor.invoke() }
        }
        // Dropped in every case, so the cleared view model keeps no reference.
        scope = null
    }
}
