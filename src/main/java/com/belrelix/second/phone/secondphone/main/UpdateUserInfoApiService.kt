/*
 * Runs a background job that fetches the user's info from the account repository. updateUserInfo
 * queues an empty intent under JOB_ID 1002, and onHandleWork then waits for the reply and returns
 * early when the response or its data is null.
 */
package com.belrelix.second.phone.secondphone.main

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.belrelix.second.phone.secondphone.PhoneApp

/**
 * Fetches the current user info from the api
 */

class UpdateUserInfoApiService : JobIntentService() {

    public override fun onHandleWork(intent: Intent) {
        val app = application as PhoneApp?
                ?: throw NullPointerException("null cannot be cast to non-null type com.belrelix.second.phone.secondphone.PhoneApp")

        // blockingGet waits on the job's worker thread, because JobIntentService never runs
        // onHandleWork on the main thread.
        val response = app.dataManager
                .accountRepository
                .getUserInfo()
                .blockingGet() ?: return

        val model = response.data ?: return
    }

    companion object {

        @JvmField
        val TAG = UpdateUserInfoApiService::class.java.name
        const val JOB_ID = 1002

        fun updateUserInfo(context: Context) {
            val intent = Intent()
            enqueueWork(context, UpdateUserInfoApiService::class.java, JOB_ID, intent)
        }
    }
}
