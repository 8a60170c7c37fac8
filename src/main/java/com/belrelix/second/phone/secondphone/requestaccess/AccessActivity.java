/*
 * Runs the microphone permission step before the main screen. onCreate binds the layout to an
 * AccessViewModel and subscribes to its two events: one leads to the main screen and the other
 * opens the system permission dialog. It then asks the model to check the permission, which moves
 * on at once if the permission is already granted. The dialog's answer is passed back to the
 * model, and both granting and denying end on the main screen.
 */
package com.belrelix.second.phone.secondphone.requestaccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity;
import com.belrelix.second.phone.secondphone.databinding.ActivityAccessBinding;
import com.belrelix.second.phone.secondphone.main.MainActivity;
import com.belrelix.second.phone.secondphone.util.NotificationHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccessActivity extends BaseThemedActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Request code matched in onRequestPermissionsResult to pick out the answer to the microphone
     * request.
     */
    public static final int REQUEST_MICROPHONE = 1001;
    public ActivityAccessBinding binding;

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static Intent getIntent(Context context) {
        return Companion.getIntent(context);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent getIntent(Context context) {
            return new Intent(context, AccessActivity.class);
        }

        public final int getREQUEST_MICROPHONE() {
            return AccessActivity.REQUEST_MICROPHONE;
        }
    }

    private final void onGoToNextScreen() {
        Intent launchIntent = MainActivity.Companion.getLaunchIntent(this);
        NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
        Intent intent = getIntent();
        // Notification data from the intent that opened this screen is carried into the main
        // screen's launch intent. The activity then finishes, so back navigation does not return
        // to it.
        startActivity(notificationHelper.addNotificationDataIfHas(launchIntent, intent));
        finish();
    }

    private final void onRequestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, REQUEST_MICROPHONE);
    }

    public final ActivityAccessBinding getBinding() {
        ActivityAccessBinding activityAccessBinding = this.binding;
        // Reading the binding before onCreate has set it throws rather than returning null.
        if (activityAccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return activityAccessBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_access);
        this.binding = (ActivityAccessBinding) viewDataBinding;
        AccessViewModel accessViewModel = new ViewModelProvider(this).get(AccessViewModel.class);
        ActivityAccessBinding activityAccessBinding = this.binding;
        if (activityAccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        activityAccessBinding.setViewModel(accessViewModel);
        // Both observers are registered before checkPermissions runs, so an already-granted
        // permission's next-screen event has a listener in place.
        accessViewModel.getMoveToNextScreen().observe(this, new Observer<Void>() {
            @Override
            public final void onChanged(Void unused) {
                AccessActivity.this.onGoToNextScreen();
            }
        });
        accessViewModel.getOnRequestPermissions().observe(this, new Observer<Void>() {
            @Override
            public final void onChanged(Void unused) {
                AccessActivity.this.onRequestPermissions();
            }
        });
        accessViewModel.checkPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_MICROPHONE) {
            // An empty result array counts as a denial. Otherwise only the first entry is read,
            // since a single permission was requested; 0 is PackageManager.PERMISSION_GRANTED.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                ActivityAccessBinding activityAccessBinding = this.binding;
                if (activityAccessBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                // The view model is read back from the binding, and a null there simply skips the
                // callback.
                AccessViewModel viewModel = activityAccessBinding.getViewModel();
                if (viewModel != null) {
                    viewModel.onPermissionGranted();
                }
            } else {
                ActivityAccessBinding activityAccessBinding = this.binding;
                if (activityAccessBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                AccessViewModel viewModel = activityAccessBinding.getViewModel();
                if (viewModel != null) {
                    viewModel.onPermissionDenied();
                }
            }
        }
    }

    public final void setBinding(ActivityAccessBinding activityAccessBinding) {
        this.binding = activityAccessBinding;
    }
}
