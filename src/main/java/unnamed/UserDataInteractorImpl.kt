/*
 * Coordinates the user's data. It syncs the profile and cached purchases with the remote side,
 * schedules a single background sync job and wipes local stores. A long-lived IO scope enqueues
 * that job from the user state and the foreground state.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.belrelix.second.phone.secondphone.data.worker.SyncUserDataWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

class UserDataInteractorImpl(
    private val context: Context,
    private val userRepository: Repository,
    private val remoteSync: RemoteSyncSource,
    private val localCache: TariffGroupRepository,
    private val accountRepository: ContactsTabHost,
    private val appStateProvider: StateHolder<ForegroundState>,
    private val profileSync: ChatRepository,
    private val purchaseSync: RecentCallDataSource,
    private val settingsSync: ContactRepository,
    private val uiStateFlow: DataStore<Preferences>,
    private val pendingItems: AppState,
) : UserDataInteractor {

    /**
     * The scope is never cancelled here. Because of the SupervisorJob, one failed child does not
     * cancel its siblings.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun startUserDataUpdates() {
        // Schedules a full data sync whenever the user state is present and the app is in the foreground
        scope.launch {
            // combine first emits once both flows have emitted, then emits on every new value,
            // reusing the other's latest. A user-state change while the app is backgrounded still
            // enqueues the job, because the last FOREGROUND value is kept.
            combine(
                userRepository.observeState().filterNotNull(),
                appStateProvider.stateFlow().filter { it == ForegroundState.FOREGROUND }
            ) { _, _ -> setSilentModeEnabled(true) }
                .collect()
        }
    }

    override suspend fun isSilentModeEnabled(): Result<Unit> {
        return userRepository.syncUserProfile().onFailure {
            Timber.tag("UserDataInteractor").e(it, "syncUserProfile failed")
        }
    }

    /**
     * Clears chat messages, both contact stores and pending items, then removes every DataStore
     * preference.
     */
    override suspend fun getSilentModeStatus() {
        profileSync.deleteAllMessages()
        purchaseSync.deleteContact()
        settingsSync.deleteContact()
        userRepository.observeItemsC()
        pendingItems.clear()
        uiStateFlow.edit { it.clear() }
    }

    /**
     * The profile sync runs only after the purchase sync succeeds, and its result is discarded.
     */
    override suspend fun updateSilentModeAsync(enabled: Boolean): Result<Unit> {
        return syncPurchases(enabled)
            .onSuccess {
                isSilentModeEnabled()
            }
    }

    override suspend fun getSilentModeSnapshot(): Result<Boolean> = runCatching {
        val number = localCache.cachedPurchases.value
        val items: List<Session> = userRepository.fetchItems()

        // True only when no items are fetched but cached purchases exist. Any exception becomes a
        // failed Result.
        items.isEmpty() && number.isNotEmpty()
    }

    override fun setSilentModeEnabled(enabled: Boolean) {
        val data: Data = workDataOf(
            "FULL_DATA_LOADED" to enabled
        )
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<SyncUserDataWorker>()
            .setInputData(data)
            .build()

        // With REPLACE, a pending or running job under the same name is cancelled, so repeated
        // triggers leave one job.
        WorkManager.getInstance(context).enqueueUniqueWork(
            UNIQUE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    private suspend fun syncPurchases(forceSync: Boolean): Result<Unit> {
        if (forceSync) {
            localCache.clearCache()
        }
        // collect() suspends until the flow completes, so the cache is read after loading. An
        // empty cache skips the remote call and returns success.
        accountRepository.getItems().collect()
        val cache = localCache.cachedPurchases.value
        if (cache.isEmpty()) {
            return Result.success(Unit)
        }
        val items = cache.map { it.purchaseInfo }
        return remoteSync.sync(items).onFailure {
            Timber.tag("UserDataInteractor").e(it, "syncPurchases failed")
        }
    }

    companion object {
        private const val UNIQUE_WORK_NAME = "SYNC_USER_DATA"
    }
}
