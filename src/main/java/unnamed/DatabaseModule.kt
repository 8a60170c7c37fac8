package unnamed

import android.content.Context
import androidx.room.Room
import com.belrelix.second.phone.core.database.SPhoneDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val DatabaseModule = module {
    // One database instance per Koin container, built from the application context.
    single<SPhoneDatabase> { createDatabase(androidContext()) }
}

/**
 * The app's Room database, "SecondPhoneDb", with the schema migrations the app holds (as
 * DependencyFactory(1) registers them). A database that no chain of them brings to the current
 * version, or a downgrade, is rebuilt empty.
 */
fun createDatabase(context: Context): SPhoneDatabase =
    Room.databaseBuilder(context, SPhoneDatabase::class.java, "SecondPhoneDb")
        .enableMultiInstanceInvalidation()
        .fallbackToDestructiveMigration(true)
        .fallbackToDestructiveMigrationOnDowngrade(true)
        .addMigrations(
            AddIsSystemColumnMigration(7, 8),
            AddCaptchaVerifiedColumnMigration(14, 15),
            AddFraudColumnMigration(15, 16),
            AddIsTrialColumnMigration(16, 17),
            InAppDbMigration(21, 22),
        )
        .build()
