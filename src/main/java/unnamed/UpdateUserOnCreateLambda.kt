/*
 * Watches whether remote config is initialized and calls updateUser for each true value. The
 * resulting flow is passed to toDevicePixelRatio together with viewModelScope.
 */
package unnamed

internal class UpdateUserOnCreateLambda(
    private val viewModel: MainActivityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.remoteConfig.isInitialized().onEach { initialized ->
            if (initialized) viewModel.callRepository.updateUser()
        }.toDevicePixelRatio(viewModel.viewModelScope)
    }
}
