/*
 * Property delegate that creates one preferences store per delegate instance on first access, then
 * caches it. getValue uses double-checked locking: the volatile cache is read without the lock,
 * and only a caller that finds it empty takes the lock, checks again and builds a file-backed
 * store from the application context with the produced migrations and the scope.
 */
package unnamed

import android.content.Context

class ContextDataStoreDelegate(
    val fileName: String,
    val migrations: ErrorHandler<Preferences>?,
    val produceMigrations: (Context) -> List<ItemMigrator<Preferences>>,
    val scope: CoroutineHolder
) : PropertyDelegate<Context, ServiceEntryView> {

    @Volatile
    var cachedStore: ServiceEntryView? = null
    val lock = Any()

    override fun getValue(thisRef: Context, property: PropertyRef): ServiceEntryView {
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                val applicationContext = thisRef.applicationContext
                val dataMigrations = produceMigrations(applicationContext)
                val storage = FileStorage(
                    PreferencesSerializer,
                    CoordinatorProducer(),
                    DelegatingLambda(FileProducer(applicationContext, this), 1)
                )
                cachedStore =
                    ServiceEntryView(
                        ServiceEntryView(
                            DataStoreFactory(
                                storage,
                                listOf(MigrationTask(dataMigrations, null)),
                                migrations ?: NoOpErrorHandler(),
                                scope
                            )
                        )
                    )
            }
            cachedStore!!
        }
    }

}
