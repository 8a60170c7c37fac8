package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val DatabaseModule = module {
    // One database instance per Koin container, built from the application context.
    single<SPhoneDatabase> { SPhoneDatabase.create(androidContext()) }
}
