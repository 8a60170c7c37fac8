package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Преобразование флага для shouldSkipOnboarding.
 * Если значение true, обновляем хранилище и отдаём true,
 * иначе отдаём поток обновлений из хранилища.
 */
internal class ShouldSkipOnboardingFlatMap(
    val owner: FirstLaunchInteractorImpl,
) {

    suspend operator fun FlowCollector<Boolean>.invoke(value: Boolean) {
        // False keeps following storage updates; true refreshes storage first, then emits a single
        // true and completes.
        val flow: Flow<Boolean> = if (!value) {
            owner.storage.getUpdates()
        } else {
            owner.storage.refresh()
            flowOf(true)
        }

        emitAll(flow)
    }
}
