/*
 * Builds one dependency from a Koin Scope and ParametersHolder, chosen by kind: kind 0 delegates
 * to DatabaseModule.provide, and kind 1 builds the Room database with its chain of schema
 * migrations. Any other kind builds a VoiceRecorder from the scope's Context, AppFileStorage and
 * CoroutineScope. The parameters holder is not read in the last two branches.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import com.belrelix.second.phone.core.database.SPhoneDatabase;

import kotlin.jvm.functions.Function2;

public final class DependencyFactory implements Function2 {
    /**
     * Selects the branch in invoke; only 0 and 1 are special, and every other value yields a
     * VoiceRecorder.
     */
    public final int kind;

    public DependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return DatabaseModule.provide((Scope) obj, (ParametersHolder) obj2);
            case 1:
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Context context = ModelMapper.androidContext(single);
                // The database file is named SecondPhoneDb and uses the Android context taken from
                // the scope.
                RoomDatabase.Builder builder2 = Room.databaseBuilder(context, SPhoneDatabase.class, "SecondPhoneDb");
                // A named builder gets an intent for MultiInstanceInvalidationService, while a
                // builder with a null name would get none.
                builder2.multiInstanceInvalidationIntent = builder2.name != null ? new Intent(builder2.context, MultiInstanceInvalidationService.class) : null;
                // With requireMigration off, Room drops and recreates the tables on an upgrade
                // that no registered migration covers, instead of failing. Downgrades may also
                // wipe data.
                builder2.requireMigration = false;
                builder2.allowDestructiveMigrationOnDowngrade = true;
                // Each migration takes its from and to versions, and together they cover every
                // step from 7 to 22 with no gap. For example, a file at version 12 brought to 22
                // runs ten migrations, 12→13 through 21→22.
                AddIsSystemColumnMigration migration7To8 = new AddIsSystemColumnMigration(7, 8);
                Migration8To9 migration8To9 = new Migration8To9(8, 9);
                Migration9To10 migration9To10 = new Migration9To10(9, 10);
                Migration10To11 migration10To11 = new Migration10To11(10, 11);
                Migration11To12 migration11To12 = new Migration11To12(11, 12);
                Migration12To13 migration12To13 = new Migration12To13(12, 13);
                Migration13To14 migration13To14 = new Migration13To14(13, 14);
                AddCaptchaVerifiedColumnMigration migration14To15 = new AddCaptchaVerifiedColumnMigration(14, 15);
                AddFraudColumnMigration migration15To16 = new AddFraudColumnMigration(15, 16);
                AddIsTrialColumnMigration migration16To17 = new AddIsTrialColumnMigration(16, 17);
                Migration17To18 migration17To18 = new Migration17To18(17, 18);
                Migration18To19 migration18To19 = new Migration18To19(18, 19);
                Migration19To20 migration19To20 = new Migration19To20(19, 20);
                Migration20To21 migration20To21 = new Migration20To21(20, 21);
                InAppDbMigration inAppDbMigration = new InAppDbMigration(21, 22);
                // Room chooses the path by each migration's versions, not by argument order, so
                // all of them are registered in one call.
                builder2.addMigrations(migration7To8, migration8To9, migration9To10, migration10To11, migration11To12, migration12To13, migration13To14, migration14To15, migration15To16, migration16To17, migration17To18, migration18To19, migration19To20, migration20To21, inAppDbMigration);
                // build returns a RoomDatabase, which is cast to SPhoneDatabase, the class given
                // to databaseBuilder.
                RoomDatabase build = builder2.build();
                return (SPhoneDatabase) build;
            default:
                Scope single2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                // Each dependency is looked up by class with no qualifier or parameters; a missing
                // definition makes Koin's get throw.
                return new VoiceRecorder((Context) single2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppFileStorage) single2.get(Reflection.getOrCreateKotlinClass(AppFileStorage.class), null, null), (CoroutineScope) single2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
        }
    }

}
