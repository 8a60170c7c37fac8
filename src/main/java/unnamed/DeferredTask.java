/*
 * Runs one of four actions on a stored target, picked by kind. Kind 0 calls observeState on a
 * CameraPermissionBehaviour's view model, 1 returns the result of
 * CountriesFragment.createViewModel, and 2 invokes a DialogHolder's action. Any other kind clears
 * and reschedules background work described by WorkSchedulerParams. Every branch except kind 1
 * returns Unit.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import com.belrelix.second.phone.feature.country.ui.CountriesFragment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Function0 {

    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        int kindValue = this.kind;
        Object target = this.target;
        switch (kindValue) {
            case 0:
                ((CameraPermissionBehaviour) target).getViewModel().observeState();
                return Unit.INSTANCE;
            case 1:
                return CountriesFragment.createViewModel((CountriesFragment) target);
            case 2:
                {
                    ((DialogHolder) target).action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    WorkSchedulerParams request = (WorkSchedulerParams) target;
                    WorkDatabase database = request.workDatabase;
                    Context context = request.context;
                    String TAG = JobSchedulerUtils.TAG;
                    // On API level 34 and above, all jobs are first cancelled through
                    // JobSchedulerHelper. The per-job loop below still runs on every API level.
                    if (Build.VERSION.SDK_INT >= 34) {
                        JobSchedulerHelper.getJobScheduler(context).cancelAll();
                    }
                    // "jobscheduler" is the system service name for JobScheduler, so this cast
                    // matches what getSystemService returns for it.
                    JobScheduler jobScheduler = (JobScheduler)context.getSystemService("jobscheduler");
                    ArrayList jobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler);
                    // A null or empty pending list skips the cancel loop entirely.
                    if (jobs != null && !jobs.isEmpty()) {
                        Iterator iterator = jobs.iterator();
                        while (iterator.hasNext()) {
                            JobInfo jobInfo = (JobInfo)iterator.next();
                            // Jobs are cancelled one at a time by their id.
                            JobSchedulerUtils.cancelJob(jobScheduler, jobInfo.getId());
                        }
                    }
                    // This runs after all cancellations and before scheduleWork, so the scheduling
                    // step sees the database as this call leaves it.
                    database.w().s();
                    WorkSchedulers.scheduleWork(request.configuration, database, request.schedulers);
                    return Unit.INSTANCE;
                }
        }
    }

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
