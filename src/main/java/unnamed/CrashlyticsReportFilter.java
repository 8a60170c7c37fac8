/*
 * Filename filter that accepts or rejects a file by passing its directory and name unchanged to a
 * Crashlytics report persistence check.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsReportFilter
    implements FilenameFilter
{

    public final boolean accept(File file, String s)
    {
        return CrashlyticsReportPersistence.b(file, s);
    }

    public CrashlyticsReportFilter()
    {
    }
}
