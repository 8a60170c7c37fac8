/*
 * Comparator for Crashlytics custom attributes: it casts both arguments to
 * CrashlyticsReport.CustomAttribute and returns SessionReportingCoordinator.c on them.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class CustomAttributeComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return SessionReportingCoordinator.c((CrashlyticsReport.CustomAttribute) o1, (CrashlyticsReport.CustomAttribute) o2);
    }
}
