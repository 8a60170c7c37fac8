/*
 * Bundles the app's services, each passed in through the constructor and exposed unchanged as a
 * read-only property. Two more values, ioScope and dispatchers, are fixed defaults that the
 * constructor cannot set.
 */
package unnamed

/**
 * Holds the components passed in, together with the default [ioScope] and [dispatchers].
 */
class AppDependencies(
    val context: ElementFactory,
    val prefs: ClassFinder,
    val clock: ClockSource,
    val logger: LogWriter,
    val analytics: AnalyticsSink,
    val network: NetworkClient,
    val jsonCodec: JsonCodec,
    val fileStore: FileStore,
    val keyStore: KeyStoreAccess,
    val userRepository: UserRepository,
    val permissions: PermissionChecker,
    val imageLoader: ImageLoader,
    val syncScheduler: SyncScheduler,
    val notifier: Notifier,
    val billing: BillingClient,
    val router: Router,
    val settings: SettingsSource,
    val contactsRepository: ContactsRepository,
    val callRecorder: CallRecorder,
    val messageRepository: MessageRepository,
    val reporter: Reporter,
    val dispatcher: DispatchTarget,
) {
    /**
     * Always InstanceSource.EMPTY, whatever is passed to the constructor.
     */
    val ioScope: EmptyInstanceImpl = InstanceSource.EMPTY

    /**
     * Always the standard default set from DispatcherSet.Defaults.
     */
    val dispatchers: DispatcherSet = DispatcherSet.Defaults.standard
}
