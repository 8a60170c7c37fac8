/*
 * Hands work specs from the database to a list of schedulers. scheduleWork reads three spec lists
 * together and stamps the first two with the current time through updateLastScheduled. Ready
 * schedulers then receive the limited list with the already-scheduled specs appended. The others
 * receive the list of all eligible specs, capped at 200.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkSchedulers {
    public static final String TAG = Logger3.tagWithPrefix("Schedulers");

    public static void updateLastScheduled(
            WorkSpecDao dao,
            Clock clock,
            List eligibleSpecs) {
        // An empty list writes nothing; otherwise every spec gets the same timestamp, taken once
        // before the loop.
        if (eligibleSpecs.size() > 0) {
            clock.getClass();
            long now = System.currentTimeMillis();
            for (WorkSpec spec : (List<WorkSpec>) eligibleSpecs) {
                dao.updateNextRunTime(now, spec.id);
            }
        }
    }

    public static void scheduleWork(
            androidx.work.a configuration,
            WorkDatabase workDatabase,
            List<SingleMessageAddedSinkFactory> schedulers) {

        // Without schedulers nothing is read or updated.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecDao workSpecDao = workDatabase.w();
        List eligibleWorkSpecsForScheduling;
        List allEligibleWorkSpecsForScheduling;
        // The reads and updates run between workDatabase.b() and workDatabase.f(), with f in
        // finally so it runs even when a query throws; p is reached only when every step before it
        // succeeded.
        workDatabase.b();
        try {
            List<WorkSpec> scheduledWorkSpecs = workSpecDao.getAllWorkSpecs();
            updateLastScheduled(workSpecDao, configuration.d, scheduledWorkSpecs);
            eligibleWorkSpecsForScheduling =
                    workSpecDao.getWorkSpecsByLimit(configuration.k);
            updateLastScheduled(workSpecDao, configuration.d, eligibleWorkSpecsForScheduling);
            // The already-scheduled specs are appended after the limited batch, so with 3 limited
            // and 2 scheduled specs the ready schedulers receive an array of 5.
            eligibleWorkSpecsForScheduling.addAll(scheduledWorkSpecs);
            allEligibleWorkSpecsForScheduling = workSpecDao.getAllEligibleWorkSpecsForScheduling(200);
            workDatabase.p();
        } finally {
            workDatabase.f();
        }

        // Ready schedulers get the limited specs, the others get every eligible spec.
        if (eligibleWorkSpecsForScheduling.size() > 0) {
            WorkSpec[] workSpecArray = (WorkSpec[]) eligibleWorkSpecsForScheduling.toArray(new WorkSpec[eligibleWorkSpecsForScheduling.size()]);
            for (SingleMessageAddedSinkFactory s : schedulers) {
                if (s.isReady()) {
                    s.sendAll(workSpecArray);
                }
            }
        }
        if (allEligibleWorkSpecsForScheduling.size() > 0) {
            WorkSpec[] workSpecArray1 = (WorkSpec[]) allEligibleWorkSpecsForScheduling
                    .toArray(new WorkSpec[allEligibleWorkSpecsForScheduling.size()]);
            for (SingleMessageAddedSinkFactory s : schedulers) {
                if (!s.isReady()) {
                    s.sendAll(workSpecArray1);

                }
            }
        }
    }

}
