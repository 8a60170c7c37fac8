/*
 * Sends the device's Firebase messaging token to the account backend as queued background work.
 * Callers use updateFcmToken, which puts an optional token into an Intent and enqueues it under a
 * fixed job ID. onHandleWork then uses that token, or reads the current one from
 * FirebaseInstanceId, and makes a blocking update call.
 */
package com.belrelix.second.phone.secondphone.fcm

import android.content.Context
import android.content.Intent
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.io.api.Response
import com.belrelix.second.phone.secondphone.io.api.sphone.fcm.UpdateFcmResponseModel
import com.google.firebase.iid.FirebaseInstanceId
import androidx.core.app.JobIntentService

internal class UpdateFcmTokenApiService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        // With no extra, the instance-ID token is used; if that is also null, nothing is sent.
        val token = intent.getStringExtra(TOKEN_KEY) ?: run {
            val fcm = FirebaseInstanceId.getInstance()
            fcm.token
        }
        token ?.let {
            //TODO refactor
            val bodyResponse: Response<UpdateFcmResponseModel> = (application as PhoneApp).dataManager.accountRepository.updateFcmLogin(it).blockingGet()
            if(bodyResponse.data != null) {
                val body = bodyResponse.data
                body?.run {
                    fcm_token
                }
            } else {
                return@let
            }
        }
    }

    companion object {
        /**
         * Every enqueueWork call for this service must reuse this same job ID.
         */
        private const val JOB_ID = 1001
        private val TAG = UpdateFcmTokenApiService::class.java.name
        const val TOKEN_KEY = "TOKEN_KEY"

        fun updateFcmToken(context: Context, token: String? = null){
            val intent = Intent().apply {
              token ?.let {
                  putExtra(TOKEN_KEY, it)
              }
            }
           enqueueWork(context, UpdateFcmTokenApiService::class.java, JOB_ID, intent)
        }
    }
}
