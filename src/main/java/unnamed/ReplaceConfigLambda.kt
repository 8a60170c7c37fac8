/*
 * Replaces the stored remote config with config via dao.replaceAll.
 */
package unnamed

/**
 * Процесс обновления хранения конфигурации
 */
class ReplaceConfigLambda(

    private val dao: RemoteConfigDao,

    private val config: RemoteConfigDb
) {
    suspend operator fun invoke() {
        dao.replaceAll(config)
    }
}
