/*
 * Decides which screen the app opens on and publishes its class name for the launch activity.
 * Outside demo mode it chains subscription purchases, purchase history and a user-info request,
 * then branches on the response: a failed status or error leads to onboarding, a reregister error
 * clears the database first, and a valid status loads stored phones to choose among first-number,
 * buying, main and access screens. Billing errors are routed separately and can raise a
 * no-connection flag instead of navigating. All navigation goes through one setter on the
 * inherited start-activity holder.
 */
package com.belrelix.second.phone.secondphone.base;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingClient;
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.billing.BillingException;
import com.belrelix.second.phone.secondphone.billing.viewmodel.BillingViewModel;
import com.belrelix.second.phone.secondphone.billing.viewmodel.BillingViewModelInterface;
import com.belrelix.second.phone.secondphone.io.api.ReregisterException;
import com.belrelix.second.phone.secondphone.main.MainActivity;
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel;
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity;
import com.belrelix.second.phone.secondphone.onboarding.OnboardingActivity;
import com.belrelix.second.phone.secondphone.onboarding.buyingscreen.BuyingScreenActivity;
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity;
import com.belrelix.second.phone.secondphone.util.CommonExtKt;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * LaunchActivity ViewModel.
 */
public final class LaunchViewModel extends BillingViewModel {

    /**
     * Set to true only for a billing error with code 6; nothing in this class sets it to false.
     */
    private final SingleLiveEvent<Boolean> showNoConnection = new SingleLiveEvent<>();

    public LaunchViewModel(Application app) {
        super(app);
        // The flag is cleared before tracking, so the first-launch event is sent only on a launch
        // that still found the flag unset.
        if (SharedPreferencesHelper.Companion.isFirstLaunch(app)) {
            SharedPreferencesHelper.Companion.setNotFirstLaunch(app);
            AmplitudeAnalytics.Companion.get(app).trackEvent("event_first_launch");
        }
    }

    public void observeNextScreen(LifecycleOwner owner, Observer<String> observer) {
        // The observer is attached before selection starts, so even the synchronous demo-mode
        // result is set after someone is listening.
        getStartNewActivity().observe(owner, observer);
        selectTargetScreen();
    }

    public void selectTargetScreen() {
        // Demo mode skips billing and the network and goes straight to the access screen.
        if (SharedPreferencesHelper.Companion.getDemoMode(getApp())) {
            String activityName = AccessActivity.class.getName();
            goToScreen(activityName);
        } else {
            // The subscriptions list is fetched but discarded; only the purchase history that
            // follows feeds the next step.
            addDisposable(getBillingManager().getPurchases(BillingClient.SkuType.SUBS)
                    .flatMap(purchases -> getPurchasesHistory())
                    .map(data -> {
                        // Any purchase history at all marks the user as not first-time, before the
                        // user-info request is made.
                        if (!data.isEmpty()) {
                            SharedPreferencesHelper.Companion.setIsNotFirstTimeUser(getApp());
                        }
                        return data;
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(purchaseHistory -> getApp().getDataManager().getAccountRepository().getUserInfoOnly())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getData() != null) {
                            UserInfoResponseModel info = response.getData();
                            // A failed status is treated like a missing response and leads to
                            // onboarding; any other status goes on to the phone list.
                            int userStatus = info != null
                                    ? info.getStatus()
                                    : UserInfoResponseModel.USER_STATUS_FAILED;
                            if (userStatus != UserInfoResponseModel.USER_STATUS_FAILED) {
                                getPhonesList(userStatus);
                            } else {
                                String className = OnboardingActivity.class.getName();
                                goToScreen(className);
                            }
                        } else if (response.getThrowable() instanceof ReregisterException) {
                            CommonExtKt.logd(this, "User has been deleted. Clear db and start onboarding");
                            // Navigation for this case happens only after the database is cleared,
                            // in the method below.
                            createUserAgain();
                        } else {
                            String className = OnboardingActivity.class.getName();
                            goToScreen(className);
                        }
                    }, ex -> {
                        CommonExtKt.loge(this, "Can't get user's account");

                        // Billing errors other than code 3 do not lead to onboarding; code 6 means no connection
                        if (ex instanceof BillingException) {
                            int code = ((BillingException) ex).getCode();
                            // Trace: code 3 falls through to onboarding, code 6 raises the
                            // no-connection flag and stays put, and any other code such as 5 does
                            // nothing; a non-billing error goes to onboarding.
                            if (code != 3) {
                                if (code == 6) {
                                    getShowNoConnection().setValue(true);
                                }
                                return;
                            }
                        }
                        String className = OnboardingActivity.class.getName();
                        goToScreen(className);
                    }));
        }
    }

    /**
     * Clears the local database off the main thread and opens onboarding only on completion; a
     * failed clear is swallowed and no screen is chosen.
     */
    private void createUserAgain() {
        addDisposable(getApp().getDataManager().getAccountRepository().clearDatabase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    String onboardingClass = OnboardingActivity.class.getName();
                    goToScreen(onboardingClass);
                })
                .subscribe(() -> { }, error -> { /* ignore error */ }));
    }

    /**
     * Reads stored phones and picks the screen: an empty list means no number yet, so
     * first-number; otherwise the user is marked not first-time, and a pending-receipt status goes
     * to buying, else main if audio recording is allowed, or access if not. A read error is only
     * printed, so no screen is chosen.
     */
    private void getPhonesList(int userStatus) {
        addDisposable(getApp().getDataManager()
                .getAccountRepository()
                .getPhonesFromDbSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phones -> {
                    String className;
                    // A null list is not treated as empty and falls through to the else branch.
                    if (phones != null && phones.isEmpty()) {
                        className = FirstNumberActivity.class.getName();
                    } else {
                        SharedPreferencesHelper.Companion.setIsNotFirstTimeUser(getApp());
                        if (userStatus == UserInfoResponseModel.USER_STATUS_PENDING_RECEIPT) {
                            className = BuyingScreenActivity.class.getName();
                        } else {
                            if (hasPermission()) {
                                className = MainActivity.class.getName();
                            } else {
                                className = AccessActivity.class.getName();
                            }
                        }
                    }

                    goToScreen(className);
                }, Throwable::printStackTrace));
    }

    private void goToScreen(String className) {
        getStartNewActivity().setValue(className);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    public SingleLiveEvent<Boolean> getShowNoConnection() {
        return showNoConnection;
    }

    @Override
    public BillingViewModelInterface getBillingViewModelInterface() {
        return null;
    }

}
