package unnamed

class ContentStateProvider(val viewModel: AppServices) : Lambda(0), () -> RegionFilter {

    /**
     * Every invocation builds a new RegionFilter; no instance is cached here.
     */
    override fun invoke(): RegionFilter {
        return RegionFilter(
            viewModel.preferencesLazy.value,
            viewModel.storageLazy.value,
            viewModel.dispatcherLazy.value,
            viewModel.schedulerLazy.value,
            viewModel.createLogger()
        )
    }

}
