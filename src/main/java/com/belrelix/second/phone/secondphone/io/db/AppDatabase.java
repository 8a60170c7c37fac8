/*
 * Declares the app's Room database: its file name, schema version 4, the DAOs for phones,
 * accounts, messages, contacts and recents, and migrations from version 1 up to 4. Each migration
 * adds one column with ALTER TABLE, so existing rows keep their data and get null or the column
 * default. Room runs them in version order inside its transaction. The Companion exposes the same
 * migration objects through getters.
 */
package com.belrelix.second.phone.secondphone.io.db;

import com.belrelix.second.phone.secondphone.io.db.account.AccountDao;
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDao;
import com.belrelix.second.phone.secondphone.io.db.messages.MessageDao;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDao;
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDao;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {

    public static final String DB_NAME = "SecondPhoneDb";
    /**
     * Equals the end version of MIGRATION_3_4; a higher value needs a migration starting at 4
     * before existing databases can upgrade.
     */
    public static final int DB_VERSION = 4;

    public abstract PhoneDao phoneDao();
    public abstract AccountDao accountDao();
    public abstract MessageDao messageDao();
    public abstract ContactDao contactDao();
    public abstract RecentsDao recentsDao();

    public static final Companion Companion = new Companion(null);
    public static final Migration MIGRATION_1_2 = new Migration(1,2) {

        /**
         * Should run the necessary migrations.
         * <p>
         * This class cannot access any generated Dao in this method.
         * <p>
         * This method is already called inside a transaction and that transaction might actually be a
         * composite transaction of all necessary {@code Migration}s.
         *
         * @param database The database.
         */
        @Override public void migrate(final SupportSQLiteDatabase database) {
            Intrinsics.checkParameterIsNotNull(database, "database");
            // Existing phone rows get null in the new nullable TEXT column.
            database.execSQL("ALTER TABLE phone ADD COLUMN locked_date TEXT");
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkParameterIsNotNull(database, "database");
            // remote_image is nullable, so existing messages read it as null.
            database.execSQL("ALTER TABLE messages ADD COLUMN remote_image TEXT");
        }
    };
    public static final Migration MIGRATION_3_4 = new Migration(3,4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkParameterIsNotNull(database, "database");
            // NOT NULL needs a default for rows that already exist; each of them gets -1.
            database.execSQL("ALTER TABLE phone ADD COLUMN theme_ordinal INTEGER NOT NULL default -1");
        }
    };

    /**
     * Holds no state; its getters return the same static Migration instances.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates straight to the no-argument constructor and ignores the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Migration getMIGRATION_1_2() {
            return MIGRATION_1_2;
        }

        public final Migration getMIGRATION_2_3() {
            return MIGRATION_2_3;
        }

        public final Migration getMIGRATION_3_4() {
            return MIGRATION_3_4;
        }
    }
}
