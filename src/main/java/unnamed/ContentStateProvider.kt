/*
 * Zero-argument factory that builds a new RegionFilter on each call from AppServices' preferences,
 * storage, dispatcher and scheduler, plus createLogger().
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentStateProvider(val viewModel: AppServices) : Lambda<RegionFilter>(0), () -> RegionFilter {

    override fun invoke(): RegionFilter {
        return RegionFilter(
            viewModel.preferences,
            viewModel.storage,
            viewModel.dispatcher,
            viewModel.scheduler,
            viewModel.createLogger()
        )
    }

}
