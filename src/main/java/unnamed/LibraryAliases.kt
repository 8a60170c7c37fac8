package unnamed

// Library types that the app's code names under other names (one typealias each).

typealias Timber = timber.log.Timber
typealias BundleResultListener = androidx.fragment.app.FragmentResultListener
typealias ModuleConfig = org.koin.core.module.Module
typealias JsonConverter = kotlinx.serialization.json.Json
typealias WidgetImageTarget = com.bumptech.glide.request.target.AppWidgetTarget
typealias ContextColors = androidx.core.content.ContextCompat
typealias AppDatabase = androidx.room.RoomDatabase
typealias DbStatement = androidx.sqlite.SQLiteStatement
typealias DbConnection = androidx.sqlite.SQLiteConnection
typealias SqliteConnection = androidx.sqlite.SQLiteConnection
typealias LongSparseMap<V> = androidx.collection.LongSparseArray<V>
typealias RecordAudioPermissionContract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
typealias ViewModelParameters = org.koin.core.parameter.ParametersHolder
typealias LazyMode = kotlin.LazyThreadSafetyMode
typealias AdaptedCallableReference = kotlin.jvm.internal.AdaptedFunctionReference
typealias ThemedContext = android.view.ContextThemeWrapper
typealias MenuResourceInflater = androidx.appcompat.view.SupportMenuInflater
typealias StoredPreferences = androidx.datastore.preferences.core.Preferences
typealias AppLog = timber.log.Timber
typealias JsonCodec = kotlinx.serialization.json.Json
typealias HttpRequest = okhttp3.Request
typealias HttpResponse = okhttp3.Response
typealias RequestInvocation = retrofit2.Invocation
typealias DependencyKey = androidx.lifecycle.SavedStateHandle
typealias SchemaMigration = androidx.room.migration.Migration
typealias BackGestureEvent = androidx.activity.BackEventCompat
typealias WorkSchedulerParams = androidx.work.WorkManager
typealias CallableReferenceBase = kotlin.jvm.internal.FunctionReferenceImpl
typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
typealias BoundMethodReference = kotlin.jvm.internal.FunctionReferenceImpl
typealias DatabaseMigration = androidx.room.migration.Migration
typealias Logger = timber.log.Timber
typealias ResourceDrawables = androidx.core.content.ContextCompat
typealias SpinnerPopup = androidx.appcompat.widget.ListPopupWindow
typealias NumberPopup = androidx.appcompat.widget.ListPopupWindow
typealias UniqueWorkPolicy = androidx.work.ExistingWorkPolicy
typealias RequestPermissionContract = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
typealias NavigationTabState = androidx.navigation.NavController
typealias OpenDocumentContract = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
typealias ImagePickRequest = androidx.activity.result.PickVisualMediaRequest
typealias PickPhotoContract = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
typealias EventConsumer<I> = androidx.activity.result.ActivityResultLauncher<I>
typealias RequestPermissionsContract = androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
typealias ResultLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
typealias TakePictureContract = androidx.activity.result.contract.ActivityResultContracts.TakePicture
typealias FragmentTransitionHelper = androidx.viewpager2.adapter.FragmentStateAdapter
typealias PagerLifecycle = androidx.lifecycle.Lifecycle
// The settings screen's enter and exit transition (axis X = 0, forward)
typealias SlideTransition = com.google.android.material.transition.MaterialSharedAxis
// The preferences a DataStore emits (the banner-closed flags' flows read them)
typealias PreferenceValues = androidx.datastore.preferences.core.Preferences
// The base of a decompiled lambda class (the native paywall's view binding factory)
typealias AbstractLambda<R> = kotlin.jvm.internal.Lambda<R>
