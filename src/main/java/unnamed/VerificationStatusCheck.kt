package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Проверяет статус верификации через [CheckVerificationResultAction]: при необходимости
 * открывается диалог верификации, иначе вызывается [onVerified].
 */
class VerificationStatusCheck(
    private val viewModel: MessageTabViewModel,
    private val onVerified: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs through viewModel.scope.runInTransaction, not the given scope. The action then
        // receives the account's ExpiryState.
        viewModel.scope.runInTransaction(
            CheckVerificationResultAction(
                viewModel,
                onVerified,
            ),
        )
    }
}
