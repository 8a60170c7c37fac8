package unnamed

class RetryingSyncUseCase(
    val repository: PreferencesHolder,
    val scheduler: AdInteractor
) : Visitor {

    /**
     * Writes false to the user-numbers tutorial flag, which onError reads back.
     */
    override suspend fun onRequest() {
        PreferencesWriter.write(
            repository.dataStore,
            PreferencesHolder.userNumbersTutorialKey,
            false
        )
    }

    override suspend fun onResponse(): Any? {
        return repository.readValue(repository.dataStore, PreferencesHolder.homeTutorialKey)
    }

    override suspend fun onError(): Any? {
        return repository.readValue(repository.dataStore, PreferencesHolder.userNumbersTutorialKey)
    }

    /**
     * Writes false to the home tutorial flag, which onResponse reads, then refreshes.
     */
    override suspend fun onEvent() {
        PreferencesWriter.write(
            repository.dataStore,
            PreferencesHolder.homeTutorialKey,
            false
        )
        scheduler.refresh()
    }
}
