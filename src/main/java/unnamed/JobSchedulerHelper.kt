/*
 * Obtains the system JobScheduler, wrapped with JobSchedulerCompat on API 34 and above. It also
 * reads pending jobs, converting any Throwable into a logged error and a null result.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build

object JobSchedulerHelper {

    fun getJobScheduler(context: Context): JobScheduler {
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        if (Build.VERSION.SDK_INT >= 34) {
            return JobSchedulerCompat.wrap(jobScheduler)
        }

        return jobScheduler
    }

    /**
     * A null return means the query threw, as distinct from an empty list, which means no jobs are
     * pending.
     */
    fun getAllPendingJobsSafely(jobScheduler: JobScheduler): List<JobInfo>? {
        return try {
            jobScheduler.allPendingJobs
        } catch (throwable: Throwable) {
            Logger.getInstance().errorWithThrowable(
                TAG, "getAllPendingJobs() is not reliable on this device.", throwable
            )
            null
        }
    }

    /**
     * The tag is used for the error log in getAllPendingJobsSafely.
     */
    val TAG = Logger.createTag("SystemJobScheduler")
}
