/*
 * Builds and holds the app's data layer: one Room AppDatabase opened by hand, three remote API
 * managers plus a country API manager, and repositories wired to the database's DAOs and to those
 * managers. The constructor works in a fixed order: database first, then API managers, then
 * repositories, because each repository takes DAOs or managers created earlier. NewRepository and
 * PhoneRepository are built lazily through Kotlin Lazy delegates on the first call to their
 * getters. Five fields can be replaced through setters, but repositories built in the constructor
 * keep the references they were given then.
 */
package com.belrelix.second.phone.secondphone.io;

import android.app.ActivityManager;
import android.content.Context;

import com.belrelix.second.phone.secondphone.io.api.country.CountryApiManager;
import com.belrelix.second.phone.secondphone.io.api.sphone.PhoneApiManager;
import com.belrelix.second.phone.secondphone.io.db.AppDatabase;
import com.belrelix.second.phone.secondphone.io.repositories.AccountRepository;
import com.belrelix.second.phone.secondphone.io.repositories.ContactRepository;
import com.belrelix.second.phone.secondphone.io.repositories.GetNumberRepository;
import com.belrelix.second.phone.secondphone.io.repositories.MessagesRepository;
import com.belrelix.second.phone.secondphone.newdomain.NewRepository;
import com.belrelix.second.phone.secondphone.newdomain.PhoneRepository;
import com.belrelix.second.phone.secondphone.newdomain.remote.NewRemoteApiManager;
import com.belrelix.second.phone.secondphone.newdomain.remote.UnsecureRemoteApiManager;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataManager {

    public final AppDatabase appDatabase;

    public final Lazy newRepository$delegate;

    public final Lazy phoneRepository$delegate;

    public final NewRemoteApiManager newRemoteApiManager;

    public final PhoneApiManager phoneApiManager;

    public final UnsecureRemoteApiManager unsecureRemoteApiManager;

    public AccountRepository accountRepository;

    public GetNumberRepository getNumberRepository;

    public ContactRepository contactRepository;

    public CountryApiManager countryApiManager;

    public MessagesRepository messageRepository;

    /**
     * Zero-argument initializer for the NewRepository Lazy. It is an inner class, so it reads the
     * outer fields when it first runs, after the constructor has assigned all of them.
     */
    final class NewRepositoryInitializer extends Lambda<NewRepository> implements Function0<NewRepository> {
        NewRepositoryInitializer() {
            super(0);
        }

        @Override
        public final NewRepository invoke() {
            return new NewRepository(newRemoteApiManager, getAppDatabase(), unsecureRemoteApiManager);
        }
    }

    /**
     * Same pattern as above, but it captures the constructor's Context, because DataManager keeps
     * no Context field of its own.
     */
    final class PhoneRepositoryInitializer extends Lambda<PhoneRepository> implements Function0<PhoneRepository> {

        private final Context applicationContext;

        PhoneRepositoryInitializer(Context context) {
            super(0);
            applicationContext = context;
        }

        @Override
        public final PhoneRepository invoke() {
            return new PhoneRepository(applicationContext, newRemoteApiManager, getAppDatabase());
        }
    }

    public DataManager(Context applicationContext) {
        Intrinsics.checkParameterIsNotNull(applicationContext, "applicationContext");
        this.countryApiManager = new CountryApiManager(applicationContext);

        // Builds the Room database "SecondPhoneDb" with migrations 1 -> 2 -> 3 -> 4
        if ("SecondPhoneDb".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        // Holds three migrations, and both loops below use the fixed count 3, so adding a
        // migration means changing the array size and both loop bounds.
        Migration[] migrations = new Migration[3];
        migrations[0] = AppDatabase.Companion.getMIGRATION_1_2();
        migrations[1] = AppDatabase.Companion.getMIGRATION_2_3();
        migrations[2] = AppDatabase.Companion.getMIGRATION_3_4();
        Set<Integer> migrationVersions = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            Migration migration = migrations[i];
            migrationVersions.add(migration.startVersion);
            migrationVersions.add(migration.endVersion);
        }
        // Registers each migration in a two-level map from start version to end version to
        // migration. The TreeMap keeps end versions in ascending order. For example, a migration
        // with startVersion 1 and endVersion 2 lands at map[1][2].
        for (int i = 0; i < 3; i++) {
            Migration migration = migrations[i];
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            TreeMap<Integer, Migration> targetMap = (TreeMap<Integer, Migration>) migrationContainer.getMigrations().get(startVersion);
            if (targetMap == null) {
                targetMap = new TreeMap<>();
                ((Map<Integer, Map<Integer, Migration>>) migrationContainer.getMigrations()).put(startVersion, targetMap);
            }
            // If two migrations share the same start and end versions, the later one in the array
            // wins, because the put below overwrites the earlier entry.
            Migration existing = targetMap.get(endVersion);
            if (existing != null) {
                String overrideMessage = "Overriding migration " + existing + " with " + migration;
            }
            targetMap.put(endVersion, migration);
        }
        if (applicationContext == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // Low-RAM devices get TRUNCATE instead of write-ahead logging. TRUNCATE is also used when
        // the "activity" system service (Context.ACTIVITY_SERVICE) returns null.
        if (journalMode == RoomDatabase.JournalMode.AUTOMATIC) {
            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
            if (activityManager != null && !activityManager.isLowRamDevice()) {
                journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            } else {
                journalMode = RoomDatabase.JournalMode.TRUNCATE;
            }
        }
        // One IO executor serves as both the query and the transaction executor. The flags leave
        // main-thread queries off and require migrations, so a stored schema version with no
        // registered path fails rather than being wiped.
        DatabaseConfiguration configuration = new DatabaseConfiguration(applicationContext, "SecondPhoneDb",
                openHelperFactory, migrationContainer, null, false, journalMode, ioExecutor, ioExecutor, false, true,
                false, null, null, null);
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // Derives the name of the Room-generated class from AppDatabase's position in its package.
        // For example, a top-level AppDatabase in package io.db gives "AppDatabase_Impl", while a
        // nested Outer.AppDatabase gives "Outer_AppDatabase_Impl".
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            // Creates the generated class by reflection, which needs an accessible no-argument
            // constructor. Each failure is rethrown as a RuntimeException naming AppDatabase, so
            // renaming or moving AppDatabase without its generated class fails here at startup.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName()
                    + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
        }
        RoomDatabase database = (RoomDatabase) instance;
        // The database must be initialised here, before the repositories below call its DAO
        // getters.
        database.init(configuration);
        this.appDatabase = (AppDatabase) database;

        // The managers are created before the lazy initializers and the repositories, all of which
        // read these fields.
        this.phoneApiManager = new PhoneApiManager(applicationContext);
        this.newRemoteApiManager = new NewRemoteApiManager(applicationContext);
        this.unsecureRemoteApiManager = new UnsecureRemoteApiManager(applicationContext);
        // No repository is built here; the first getNewRepository or getPhoneRepository call runs
        // its initializer.
        this.newRepository$delegate = LazyKt.lazy(new NewRepositoryInitializer());
        this.phoneRepository$delegate = LazyKt.lazy(new PhoneRepositoryInitializer(applicationContext));
        this.accountRepository = new AccountRepository(applicationContext, appDatabase.phoneDao(), appDatabase.accountDao(), phoneApiManager, countryApiManager);
        this.getNumberRepository = new GetNumberRepository(phoneApiManager);
        this.contactRepository = new ContactRepository(appDatabase.contactDao(), phoneApiManager, appDatabase.accountDao(), appDatabase.recentsDao(), appDatabase.phoneDao());
        // Takes the contactRepository built on the line above, so that line must run first or this
        // repository would receive null.
        this.messageRepository = new MessagesRepository(applicationContext, appDatabase.contactDao(), appDatabase.phoneDao(), appDatabase.messageDao(), phoneApiManager, contactRepository);
    }

    public final AccountRepository getAccountRepository() {
        return accountRepository;
    }

    public final AppDatabase getAppDatabase() {
        return appDatabase;
    }

    public final ContactRepository getContactRepository() {
        return contactRepository;
    }

    public final CountryApiManager getCountryApiManager() {
        return countryApiManager;
    }

    public final GetNumberRepository getGetNumberRepository() {
        return getNumberRepository;
    }

    public final MessagesRepository getMessageRepository() {
        return messageRepository;
    }

    /**
     * The first call runs NewRepositoryInitializer. Kotlin's default lazy is synchronized, so
     * concurrent first calls still build only one instance, and later calls return it.
     */
    public final NewRepository getNewRepository() {
        return (NewRepository) newRepository$delegate.getValue();
    }

    public final PhoneApiManager getPhoneApiManager() {
        return phoneApiManager;
    }

    public final PhoneRepository getPhoneRepository() {
        return (PhoneRepository) phoneRepository$delegate.getValue();
    }

    public final void setAccountRepository(AccountRepository accountRepository) {
        Intrinsics.checkParameterIsNotNull(accountRepository, "<set-?>");
        this.accountRepository = accountRepository;
    }

    /**
     * Replacing this does not reach messageRepository, which keeps the ContactRepository it got in
     * the constructor. Like every setter here, it rejects null.
     */
    public final void setContactRepository(ContactRepository contactRepository) {
        Intrinsics.checkParameterIsNotNull(contactRepository, "<set-?>");
        this.contactRepository = contactRepository;
    }

    /**
     * accountRepository keeps the CountryApiManager it was built with; only later
     * getCountryApiManager callers see the new one.
     */
    public final void setCountryApiManager(CountryApiManager countryApiManager) {
        Intrinsics.checkParameterIsNotNull(countryApiManager, "<set-?>");
        this.countryApiManager = countryApiManager;
    }

    public final void setGetNumberRepository(GetNumberRepository getNumberRepository) {
        Intrinsics.checkParameterIsNotNull(getNumberRepository, "<set-?>");
        this.getNumberRepository = getNumberRepository;
    }

    public final void setMessageRepository(MessagesRepository messagesRepository) {
        Intrinsics.checkParameterIsNotNull(messagesRepository, "<set-?>");
        this.messageRepository = messagesRepository;
    }
}
