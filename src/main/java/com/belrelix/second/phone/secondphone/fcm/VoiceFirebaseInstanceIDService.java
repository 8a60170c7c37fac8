/*
 * Reacts to a Firebase token refresh by uploading the new token through the account repository,
 * but only when a user token is stored. It then sends a local ACTION_FCM_TOKEN broadcast right
 * away, without waiting for the upload. Failed uploads are retried by updateFcmToken calling
 * itself, counted in tryingCounter, and the latest subscription is kept so onDestroy can dispose
 * it.
 */
package com.belrelix.second.phone.secondphone.fcm;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrelix.second.phone.secondphone.PhoneApp;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.sphone.fcm.UpdateFcmResponseModel;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

public class VoiceFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static final String TAG = "VoiceFbIIDSvc";
    public Disposable updateFcmDisposable;
    public static final int ATTEMPTS_COUNT = 3;
    public int tryingCounter = 0;

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        if(SharedPreferencesHelper.Companion.getUserToken(this) != null){
            updateFcmToken(token);
            Intent intent = new Intent("ACTION_FCM_TOKEN");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    private void updateFcmToken(final String token) {
        int i = tryingCounter;
        // Counter values 0 to 3 pass, so the first call plus up to three retries gives at most
        // four requests; the fifth try finds 4, resets the counter to 0 and stops.
        if (i <= ATTEMPTS_COUNT) {
            this.tryingCounter = i + 1;
            updateFcmDisposable = ((PhoneApp) getApplication()).getDataManager().getAccountRepository().updateFcmLogin(token).subscribe(new BiConsumer<Response<UpdateFcmResponseModel>, Throwable>() {
                @Override
                public void accept(Response<UpdateFcmResponseModel> response, Throwable throwable) throws Exception {
                    // A failure or an empty data payload counts as a failed attempt; success
                    // resets the counter for the next refresh.
                    if(throwable != null || response.getData() == null) {
                        updateFcmToken(token);
                    } else {
                        tryingCounter = 0;
                    }
                }
            });
        } else {
            tryingCounter = 0;
        }
    }

    @Override
    public void onDestroy() {
        if (updateFcmDisposable != null && !updateFcmDisposable.isDisposed()) {
            updateFcmDisposable.dispose();
        }
        super.onDestroy();
    }
}
