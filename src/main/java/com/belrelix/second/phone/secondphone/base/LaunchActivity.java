/*
 * Shows the launch layout, waits for its view model to name the next screen, then maps that class
 * name to an intent, starts it and closes itself. A separate no-connection flag from the same view
 * model shows or hides an indefinite snackbar whose retry action asks the view model to select the
 * target screen again.
 */
package com.belrelix.second.phone.secondphone.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.main.MainActivity;
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity;
import com.belrelix.second.phone.secondphone.onboarding.OnboardingActivity;
import com.belrelix.second.phone.secondphone.onboarding.buyingscreen.BuyingScreenActivity;
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity;
import com.belrelix.second.phone.secondphone.util.NotificationHelper;
import com.google.android.material.snackbar.Snackbar;

/**
 * App launch screen
 */
public final class LaunchActivity extends AppCompatActivity {

    private LaunchViewModel vm;
    private Snackbar snackBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch);

        // The view model is scoped to this activity, so the retry action and both observers below
        // use the same instance.
        vm = new ViewModelProvider(this).get(LaunchViewModel.class);

        // Subscribing here also starts screen selection; a null name is ignored and leaves the
        // launch screen up.
        vm.observeNextScreen(this, (String nextScreenClassName) -> {
            if (nextScreenClassName != null) {
                onGoToNextScreen(nextScreenClassName);
            }
        });

        vm.getShowNoConnection().observe(this, (Boolean it) -> {
            if (it == null)
                return;

            showNoConnectionSnackbar(it);
        });
    }

    private void showNoConnectionSnackbar(boolean isShow) {
        if (isShow) {
            String message = getResources().getString(R.string.no_connection);
            View view = findViewById(android.R.id.content);
            if (view != null) {
                // Each true value builds a new snackbar and stores it, so a later false dismisses
                // only the most recently shown one.
                snackBar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
                // The retry action reruns the whole selection, which may set the no-connection
                // flag again and show a fresh snackbar.
                if (snackBar != null)
                    snackBar.setAction(R.string.try_again, v -> vm.selectTargetScreen());
                if (snackBar != null)
                    snackBar.show();
            }
        } else {
            if (snackBar != null)
                snackBar.dismiss();
        }
    }

    private void onGoToNextScreen(String nextActivity) {
        Intent intent = null;
        String onboardingClass = OnboardingActivity.class.getName();
        String firstNumberClass = FirstNumberActivity.class.getName();
        String accessRequestClass = AccessActivity.class.getName();
        String mainScreen = MainActivity.class.getName();
        String buyingScreen = BuyingScreenActivity.class.getName();

        // Names are matched against the full class names the view model sends; a name matching
        // none of these five leaves the intent null, so nothing starts and this activity stays
        // open.
        if (nextActivity.equals(onboardingClass)) {
            intent = OnboardingActivity.Companion.getIntent(this);
        } else if (nextActivity.equals(firstNumberClass)) {
            intent = FirstNumberActivity.Companion.getIntent(this);
        } else if (nextActivity.equals(accessRequestClass)) {
            intent = AccessActivity.Companion.getIntent(this);
        } else if (nextActivity.equals(mainScreen)) {
            Intent launchMain  = MainActivity.Companion.getLaunchIntent(this);
            // Only the main screen gets the intent that launched this activity passed along,
            // through the notification helper, whose returned intent is the one started.
            intent = NotificationHelper.INSTANCE.addNotificationDataIfHas(launchMain, getIntent());
        } else if(nextActivity.equals(buyingScreen)) {
            intent = BuyingScreenActivity.Companion.getIntent(this);
        }

        if (intent != null) {
            startActivity(intent);
            // Finishing after starting removes the launch screen, so going back from the next
            // screen does not return here.
            finish();
        }
    }

}
