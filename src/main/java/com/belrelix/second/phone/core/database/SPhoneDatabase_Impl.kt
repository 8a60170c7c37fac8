/*
 * Implements the database by building each DAO once, on the first call to its getter, through a
 * Lazy that captures this database. createInvalidationTracker registers 18 tables and two views,
 * each view with the tables it reads, so observers of a view hear about writes to those tables.
 * clearAllTables empties the same 18 tables. createOpenDelegate hands schema opening to
 * RoomSchemaDelegate, which reaches the tracker through initInvalidationTracker. No
 * auto-migrations, auto-migration specs or type converters are registered.
 */
package com.belrelix.second.phone.core.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.CallRecordDao
import unnamed.CallRecordDaoInterface
import unnamed.CallsRepository
import unnamed.ContactDao
import unnamed.UserNumberDao
import unnamed.ConversationSettingsDao
import unnamed.ConversationSettingsRepository
import unnamed.GreetingsDaoQueries
import unnamed.GreetingsDao_Impl
import unnamed.InAppDao
import unnamed.ItemsSource
import unnamed.UserDao
import unnamed.MessageDao
import unnamed.MessageDaoImpl
import unnamed.PurchaseDao
import unnamed.PhoneCallDao
import unnamed.RemoteConfigDao
import unnamed.RoomSchemaDelegate
import unnamed.StepRunner
import unnamed.SuspendingCollector
import unnamed.SuspendingProcessor
import unnamed.UserPurchaseDb
import androidx.room.RoomOpenDelegateMarker
import unnamed.UserNumberDaoContract
import unnamed.UserPurchaseDao

class SPhoneDatabase_Impl : SPhoneDatabase() {
  /**
   * Kotlin's lazy synchronizes by default, so concurrent first calls still build one UserDao, and
   * it lives as long as this database.
   */
  private val lazyUserDao: Lazy<ItemsSource> = lazy { UserDao(this) }

  /**
   * ContactDao backs getConfigDao and is exposed as a CallsRepository.
   */
  private val lazyConfigDao: Lazy<CallsRepository> = lazy {
      ContactDao(this)
  }

  /**
   * Backs getContactDao.
   */
  private val lazyContactDao: Lazy<UserNumberDao> = lazy {
      UserNumberDao(this)
  }

  /**
   * Backs getMessageDao as a SuspendingProcessor of UserPurchaseDb.
   */
  private val lazyMessageDao: Lazy<UserPurchaseDao> = lazy {
      UserPurchaseDao(this)
  }

  private val lazyNumberDao: Lazy<MessageDaoImpl> = lazy {
      MessageDaoImpl(this)
  }

  /**
   * PhoneCallDao backs getPurchaseDao.
   */
  private val lazyPurchaseDao: Lazy<PurchaseDao> = lazy { PhoneCallDao(this) }

  /**
   * RemoteConfigDao backs getCallDao and is exposed as a StepRunner.
   */
  private val lazyCallDao: Lazy<RemoteConfigDao> = lazy {
      RemoteConfigDao(this)
  }

  /**
   * CallRecordDao backs getGreetingDao.
   */
  private val lazyGreetingDao: Lazy<CallRecordDao> = lazy {
      CallRecordDao(this)
  }

  /**
   * GreetingsDao_Impl backs getSettingsDao, not getMediaDao.
   */
  private val lazyMediaDao: Lazy<GreetingsDao_Impl> = lazy {
      GreetingsDao_Impl(this)
  }

  /**
   * ConversationSettingsRepository backs getMediaDao, not getConversationDao.
   */
  private val lazyConversationDao: Lazy<ConversationSettingsDao> =
      lazy { ConversationSettingsRepository(this) }

  /**
   * InAppDao backs getConversationDao, not getSettingsDao.
   */
  private val lazySettingsDao: Lazy<InAppDao> = lazy {
      InAppDao(this)
  }

  override fun getContactDao(): UserNumberDaoContract = lazyContactDao.value

  override fun getMessageDao(): SuspendingProcessor<UserPurchaseDb> = lazyMessageDao.value

  /**
   * Returns a fresh empty list on each call, so Room runs no auto-migrations whatever specs are
   * passed in.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = ArrayList()

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // The map is empty, so no table is tracked through a shadow table and each name below is
    // watched as itself.
    val shadowTablesMap: HashMap<String, String> = LinkedHashMap()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // A write to UserPurchaseDb or UserNumberDb invalidates any query that reads
    // purchasewithnumberdbview.
    viewTables.put("purchasewithnumberdbview", setOf("UserPurchaseDb", "UserNumberDb"))
    // A write to any of the three source tables, such as a new PhoneCallDb row, invalidates
    // queries on usernumberwithdatadb.
    viewTables.put("usernumberwithdatadb", setOf("UserMessageDb", "PhoneCallDb", "UserNumberDb"))
    // Only the tables named here trigger observers. A table left out of this list would change
    // without any observing query re-running.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "CurrentUserDb", "AppContactDb",
        "UserNumberDb", "UserPurchaseDb", "UserMessageDb", "PhoneCallDb", "RemoteConfigDb",
        "MessageMediaDb", "CallRecordDb", "GreetingsDb", "CallRecordTranscriptionDb",
        "CallRecordTranscriptionDialogItemDb", "CallRecordAiNoteDb", "CallRecordAiNoteActionDb",
        "SmsChatAiNoteDb", "SmsChatAiNoteActionDb", "ConversationSettingsDb", "InAppDb")
  }

  /** Empties every table; no table has a foreign key. */
  override fun clearAllTables() {
    // Names the same 18 tables as the tracker, so a table added to the schema must be added to
    // both lists.
    performClear(false, "CurrentUserDb", "AppContactDb", "UserNumberDb", "UserPurchaseDb",
        "UserMessageDb", "PhoneCallDb", "RemoteConfigDb", "MessageMediaDb", "CallRecordDb",
        "GreetingsDb", "CallRecordTranscriptionDb", "CallRecordTranscriptionDialogItemDb",
        "CallRecordAiNoteDb", "CallRecordAiNoteActionDb", "SmsChatAiNoteDb", "SmsChatAiNoteActionDb",
        "ConversationSettingsDb", "InAppDb")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Each call builds a new delegate bound to this database.
    return RoomSchemaDelegate(this)
  }

  /**
   * Lets [RoomSchemaDelegate.onOpen] hand the open connection to the invalidation tracker.
   */
  internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  /**
   * Empty, which matches createAutoMigrations needing no specs.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // All eleven DAO contracts map to empty lists, so none of them needs a TypeConverter.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf(
        ItemsSource::class to emptyList(), CallsRepository::class to
        emptyList(), UserNumberDaoContract::class to emptyList(),
        SuspendingProcessor::class to emptyList(), MessageDao::class to
        emptyList(), PurchaseDao::class to emptyList(), StepRunner::class to emptyList(),
        CallRecordDaoInterface::class to emptyList(),
        ConversationSettingsDao::class to emptyList(),
        SuspendingCollector::class to emptyList(),
        GreetingsDaoQueries::class to emptyList())
    return _typeConvertersMap
  }

  override fun getConfigDao(): CallsRepository = lazyConfigDao.value

  override fun getGreetingDao(): CallRecordDaoInterface = lazyGreetingDao.value

  override fun getMediaDao(): ConversationSettingsDao = lazyConversationDao.value

  override fun getUserDao(): ItemsSource = lazyUserDao.value

  /**
   * Returns the GreetingsDao_Impl held in lazyMediaDao.
   */
  override fun getSettingsDao(): GreetingsDaoQueries = lazyMediaDao.value

  /**
   * Returns the InAppDao held in lazySettingsDao.
   */
  override fun getConversationDao(): SuspendingCollector = lazySettingsDao.value

  override fun getPurchaseDao(): PurchaseDao = lazyPurchaseDao.value

  override fun getCallDao(): StepRunner = lazyCallDao.value

  override fun getNumberDao(): MessageDao = lazyNumberDao.value
}
