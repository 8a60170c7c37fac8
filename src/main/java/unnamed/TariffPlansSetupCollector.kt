package unnamed

import com.belrelix.second.phone.feature.subscription.ui.tariffs.TariffPlansFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Configures collection of states from the tariff plans view model
 */
internal class TariffPlansSetupCollector(private val fragment: TariffPlansFragment) {

    /**
     * Launches a collector for each state
     */
    fun collect(scope: CoroutineScope) {
        // subscribe to state that represents the from and to countries
        scope.launch {
            // A collect call only returns when its source completes, so each source gets its own
            // launch; one coroutine would block every collect after the first.
            val source = fragment.viewModel.selectionFlow
            // Both flags and both country names refresh together on every emission.
            source.collect { countries ->
                ImageViewBinder.bind(fragment.binding.fromFlag, countries.from.flag) {}
                fragment.binding.fromCountry.setModelText(countries.from.country)
                ImageViewBinder.bind(fragment.binding.toFlag, countries.to.flag) {}
                fragment.binding.toCountry.setModelText(countries.to.country)
            }
        }

        // subscribe to source of tariff plans state
        scope.launch {
            fragment.viewModel.usage.collect {
                fragment.binding.outboundCalls.setModelText(it.outbound)
                fragment.binding.inboundCalls.setModelText(it.inbound)
                fragment.binding.outboundSms.setModelText(it.smsOutbound)
                fragment.binding.outboundMms.setModelText(it.mmsOutbound)
            }
        }

        // subscribe to source of alert text
        scope.launch {
            // Each emitted alert text replaces the previous one in the same view.
            fragment.viewModel.descriptionState.collect {
                fragment.binding.description.setModelText(it)
            }
        }
    }
}
