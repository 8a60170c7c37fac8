package unnamed

// Library types that the app's code names under other names (one typealias each).

typealias Timber = timber.log.Timber
typealias BundleResultListener = androidx.fragment.app.FragmentResultListener
typealias ModuleConfig = org.koin.core.module.Module
typealias JsonConverter = kotlinx.serialization.json.Json
typealias WidgetImageTarget = com.bumptech.glide.request.target.AppWidgetTarget
typealias ContextColors = androidx.core.content.ContextCompat
typealias CoroutineHolder = kotlinx.coroutines.CoroutineScope
typealias AppDatabase = androidx.room.RoomDatabase
typealias Flow2<T> = kotlinx.coroutines.flow.Flow<T>
typealias DbStatement = androidx.sqlite.SQLiteStatement
typealias DbConnection = androidx.sqlite.SQLiteConnection
typealias LongSparseMap<V> = androidx.collection.LongSparseArray<V>
typealias RecordAudioPermissionContract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
typealias ViewModelParameters = org.koin.core.parameter.ParametersHolder
typealias LazyMode = kotlin.LazyThreadSafetyMode
typealias AdaptedCallableReference = kotlin.jvm.internal.AdaptedFunctionReference
typealias ThemedContext = android.view.ContextThemeWrapper
typealias MenuResourceInflater = androidx.appcompat.view.SupportMenuInflater
typealias ValueFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias FlowWrapper<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias StateFlow2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias ValueStream<T> = kotlinx.coroutines.flow.Flow<T>
typealias StoredPreferences = androidx.datastore.preferences.core.Preferences
typealias AppLog = timber.log.Timber
typealias Result3<T> = kotlin.Result<T>
typealias JsonCodec = kotlinx.serialization.json.Json
typealias HttpRequest = okhttp3.Request
typealias HttpResponse = okhttp3.Response
typealias RequestInvocation = retrofit2.Invocation
typealias DependencyKey = androidx.lifecycle.SavedStateHandle
typealias IoScheduler = kotlinx.coroutines.Dispatchers
typealias IoDispatcher = kotlinx.coroutines.Dispatchers
typealias CountFlow<T> = kotlinx.coroutines.flow.Flow<T>
typealias AreasFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias SchemaMigration = androidx.room.migration.Migration
typealias BackGestureEvent = androidx.activity.BackEventCompat
typealias WorkSchedulerParams = androidx.work.WorkManager
typealias ConfigUpdates = kotlinx.coroutines.flow.Flow<Boolean>
typealias CallableReferenceBase = kotlin.jvm.internal.FunctionReferenceImpl
typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
typealias DataStream<T> = kotlinx.coroutines.flow.Flow<T>
typealias RoomCreateFlow<T> = kotlinx.coroutines.flow.Flow<T>
