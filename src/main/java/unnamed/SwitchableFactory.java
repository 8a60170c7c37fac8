package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableFactory implements Function0 {
    public final int kind;
    public final Object source;

    public SwitchableFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an AppReviewInteractor source, any other kind a DatabaseOpenHelper; a
        // mismatched source fails the cast.
        switch (this.kind) {
            case 0:
                {
                    AppReviewInteractor interactor = (AppReviewInteractor)this.source;
                    AnalyticsTracker3 tracker = interactor.analyticsTracker;
                    Object noInstance = null;
                    // Static enum constant read through a null reference
                    ReviewShown.Source reviewSource = ((ReviewShown.Source)noInstance).INCOMING_SMS;
                    tracker.track(new ReviewShown(reviewSource));
                    return Unit.a;
                }
            default:
                {
                    DatabaseOpenHelper openHelper = (DatabaseOpenHelper)this.source;
                    String name = openHelper.name;
                    Context context = openHelper.context;
                    SupportOpenHelper.Callback callback = openHelper.callback;
                    boolean allowDataLoss = openHelper.allowDataLossOnRecovery;
                    SQLiteOpenHelper helper;
                    // The no-backup path is built only for a non-null name; a null name is passed
                    // through unchanged.
                    if (name != null && openHelper.useNoBackupDirectory) {
                        context.getClass();
                        File noBackupDir = context.getNoBackupFilesDir();
                        // Files here are excluded from Android auto backup; requireNonNull throws
                        // if the directory is unavailable.
                        File file = new File(Objects.requireNonNull(noBackupDir), name);
                        String absolutePath = file.getAbsolutePath();
                        helper = new DatabaseOpenHelper.OpenHelper(context, absolutePath, new DatabaseOpenHelper.DatabaseHolder(), callback, allowDataLoss);
                    } else {
                        helper = new DatabaseOpenHelper.OpenHelper(context, name, new DatabaseOpenHelper.DatabaseHolder(), callback, allowDataLoss);
                    }

                    // Write-ahead logging is set on each new helper before any database is opened
                    // through it.
                    helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled);
                    return helper;
                }
        }
    }
}
