/*
 * Decides when the access screen should request the microphone permission and when it should move
 * on, signalling the activity through two one-shot events. checkPermissions and onContinueBtnClick
 * compare the current permission state with granted (0). The grant and denial callbacks log the
 * outcome to analytics and then advance.
 */
package com.belrelix.second.phone.secondphone.requestaccess;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;

public final class AccessViewModel extends BaseViewModel {
    public final SingleLiveEvent<Void> moveToNextScreen = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> onRequestPermissions = new SingleLiveEvent<>();

    public AccessViewModel(Application application) {
        super(application);
    }

    public final void checkPermissions() {
        if (ContextCompat.checkSelfPermission(getApplication(), "android.permission.RECORD_AUDIO") == 0) {
            moveToNextScreen.call();
        }
    }

    public final SingleLiveEvent<Void> getMoveToNextScreen() {
        return moveToNextScreen;
    }

    public final SingleLiveEvent<Void> getOnRequestPermissions() {
        return onRequestPermissions;
    }

    public final void onContinueBtnClick() {
        // Without the permission the button starts the system request; with it granted the button
        // moves straight on.
        if (ContextCompat.checkSelfPermission(getApplication(), "android.permission.RECORD_AUDIO") != 0) {
            onRequestPermissions.call();
        } else {
            moveToNextScreen.call();
        }
    }

    /**
     * Denial does not block the user: the outcome is tracked as cancel and the flow still
     * continues to the next screen.
     */
    public final void onPermissionDenied() {
        getAnalytics().trackScreenWithParam("permissions_contacts", "cancel");
        moveToNextScreen.call();
    }

    public final void onPermissionGranted() {
        getAnalytics().trackScreenWithParam("permissions_contacts", "success");
        moveToNextScreen.call();
    }
}
