/*
 * Holds the settings for opening a database. These cover the context, an optional name and
 * open-helper factory, migration and type-converter data, the journal mode, the query and
 * transaction executors, and prepackaged-source options. The intent, assetFilePath and
 * prepackagedDatabaseFile are constructor parameters only and are never stored, which is why
 * UNUSED_PARAMETER is suppressed.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

@Suppress("UNUSED_PARAMETER")
class DatabaseConfiguration @SuppressLint("LambdaLast") constructor(
  val context: Context,

  val databaseName: String?,

  val openHelperFactory: ae7.c?,

  val migrationContainer: rg6.d,

  val typeConverters: List<rg6.b>?,

  val allowMainThreadQueries: Boolean,

  val journalMode: rg6.c,

  val queryExecutor: Executor,

  val transactionExecutor: Executor,

  intent: Intent?,

  val multiInstanceInvalidation: Boolean,

  val requireMigration: Boolean,

  val migrationNotRequiredFrom: Set<Int>?,

  assetFilePath: String?,

  prepackagedDatabaseFile: File?,

  val sourceStreamFactory: Callable<InputStream>?,

  val migrations: List<Any>,
    val callbacks: List<Any>,

  val skipMigrationOnDowngrade: Boolean,
    val sqlKeyFactory: qi6?,

  val coroutineContext: CoroutineContext?
) {
    /**
     * Starts as true on every instance, and nothing in this class changes it.
     */
    var mIsInitialized = true
}
