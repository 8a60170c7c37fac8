/*
 * Wraps a set of repository and action calls, each in its own suspend method. Each method runs one
 * call and reports only whether it succeeded, and all but syncUserSettings first log the Result
 * with Timber under the "SyncUserData" tag. The methods share no mutable state and the code
 * imposes no order between them, so the caller chooses which ones run and in what sequence. A
 * failed Result is logged with its exception and becomes false instead of propagating, so a caller
 * combining several methods sees only booleans.
 */
package unnamed

import timber.log.Timber


class SyncUserDataTask(
    private val callRecordRepository: UserDataInteractor,
    private val messageRepository: MessagesSync,
    private val userCallRepository: RecentCallDataSource,
    private val contactRepository: ContactRepository,
    private val callRecordRepository2: CallRecorderRepositoryImpl,
    private val featureRepository: PhoneAuthRepository,
    private val callRecordFeatureSource: AudioRecordingRepository,
    private val userMessageRepository: Repository,
    private val userSettingsRepository: SuspendAction2
) {

    /**
     * Returns true only when clearSession() on the feature repository returns a successful Result;
     * success is logged at debug level and failure at error level with the exception.
     */
    suspend fun syncVoicemailsFeature(): Boolean {
        val status = featureRepository.clearSession()
        status.onSuccess {
            Timber.tag("SyncUserData").d("syncVoicemailsFeature: success")
        }
        status.onFailure {
            Timber.tag("SyncUserData").e(it, "syncVoicemailsFeature: failure")
        }

        return status.isSuccess
    }

    suspend fun syncDoNotDisturbFeature(): Boolean {
        val status = featureRepository.fetchNotifications()
        status.onSuccess {
            Timber.tag("SyncUserData").d("syncDoNotDisturbFeature: success")
        }
        status.onFailure {
            Timber.tag("SyncUserData").e(it, "syncDoNotDisturbFeature: failure")
        }
        return status.isSuccess
    }

    suspend fun syncCallRecordFeature(): Boolean {
        val result = featureRepository.deleteAccount()
        // onSuccess returns the same Result it was called on, so onFailure can be chained onto it,
        // and isSuccess below still reads the original result.
        result.onSuccess {
            Timber.tag("SyncUserData").d("syncCallRecordFeature: success")
        }.onFailure {
            Timber.tag("SyncUserData").e(it, "syncCallRecordFeature: failure")
        }
        return result.isSuccess
    }

    suspend fun syncUserCalls(): Boolean {
        val status = userCallRepository.clearCalls()
        status.onSuccess {
            Timber.tag("SyncUserData").d("syncUserCalls: success")
        }
        status.onFailure {
            Timber.tag("SyncUserData").e(it, "syncUserCalls: failure")
        }
        return status.isSuccess
    }

    suspend fun syncUserMessages(isSyncEnable: Boolean): Boolean {
        val lines = userMessageRepository.fetchItems()
        // Only the first line marked primary is used; if none is marked, voice mail is passed as
        // false.
        val primaryLine = lines.firstOrNull { it.isPrimary }

        // The sync flag is inverted before it is passed, so isSyncEnable = true sends false as the
        // first argument.
        val result = messageRepository.syncMessages(
            !isSyncEnable,
            primaryLine?.voiceMailEnabled ?: false
        )
        result.onSuccess {
            Timber.tag("SyncUserData").d("syncUserMessages: success")
        }
        result.onFailure {
            Timber.tag("SyncUserData").e(it, "syncUserMessages: failure")
        }

        return result.isSuccess
    }

    suspend fun syncUserContacts(): Boolean {
        val status = contactRepository.syncContacts()
        status.onSuccess {
            Timber.tag("SyncUserData").d("syncUserContacts: success")
        }
        status.onFailure {
            Timber.tag("SyncUserData").e(it, "syncUserContacts: failure")
        }
        return status.isSuccess
    }

    suspend fun syncCallRecordFeatures(): Boolean {
        val result = callRecordFeatureSource.clearAll()
        result.onSuccess {
            Timber.tag("SyncUserData").d("syncCallRecordFeature: success")
        }.onFailure {
            Timber.tag("SyncUserData").e(it, "syncCallRecordFeature: failure")
        }
        return result.isSuccess
    }

    suspend fun syncInApps(): Boolean {
        val result = userSettingsRepository.execute()
        result.onSuccess {
            Timber.tag("SyncUserData").d("syncInApps: success")
        }.onFailure {
            Timber.tag("SyncUserData").e(it, "syncInApps: failure")
        }
        return result.isSuccess
    }

    suspend fun syncUserSettings(): Boolean {
        // Unlike the other methods, nothing is logged here; the Result of
        // updateSilentModeAsync(true) is reduced straight to its success flag.
        return callRecordRepository.updateSilentModeAsync(true).isSuccess
    }

    suspend fun syncCallRecords(isSyncEnable: Boolean): Boolean {
        // The flag is inverted here too: isSyncEnable = false makes syncRecords receive true.
        val result = callRecordRepository2.syncRecords(!isSyncEnable)
        result.onSuccess {
            Timber.tag("SyncUserData").d("syncCallRecords: success")
        }.onFailure {
            Timber.tag("SyncUserData").e(it, "syncCallRecords: failure")
        }
        return result.isSuccess
    }
}
