package com.belrelix.second.phone.secondphone;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belrelix.second.phone.secondphone.analytics.AnalyticsWrapper;
import com.belrelix.second.phone.secondphone.io.DataManager;
import com.belrelix.second.phone.secondphone.managers.CallManager;
import com.squareup.picasso.OkHttp3Downloader;

/**
 * The Application of the older screens: it owns the one DataManager (database, API managers and
 * repositories), the analytics trackers, the Twilio CallManager and the app-lock state that those
 * screens share. Each part is built on first use.
 */
public class PhoneApp extends Application {

    private DataManager dataManager;

    private AnalyticsWrapper trackerAnalytics;

    private CallManager callManager;

    private OkHttp3Downloader picassoDownloader;

    /** Set when a screen has sent the user to the lock screen; LockActivity clears it. */
    private boolean appLocked;

    /** When set, MainActivity offers the rate dialog on its next resume and clears it. */
    private boolean needToShowRate;

    /** Activities between onStart and onStop. */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public synchronized DataManager getDataManager() {
        if (dataManager == null) {
            dataManager = new DataManager(this);
        }
        return dataManager;
    }

    public synchronized AnalyticsWrapper getTrackerAnalytics() {
        if (trackerAnalytics == null) {
            trackerAnalytics = new AnalyticsWrapper.Builder(this)
                    .enableFirebase()
                    .enableAdjust()
                    .enableFacebook()
                    .build();
        }
        return trackerAnalytics;
    }

    public synchronized CallManager getCallManager() {
        if (callManager == null) {
            callManager = new CallManager(this);
        }
        return callManager;
    }

    /** Downloader for Picasso loads of MMS images, sharing one HTTP cache in the app's cache dir. */
    public synchronized OkHttp3Downloader getPicassoDownloader() {
        if (picassoDownloader == null) {
            picassoDownloader = new OkHttp3Downloader(this);
        }
        return picassoDownloader;
    }

    public boolean isAppLocked() {
        return appLocked;
    }

    public void setAppLocked(boolean appLocked) {
        this.appLocked = appLocked;
    }

    public boolean isNeedToShowRate() {
        return needToShowRate;
    }

    public void setNeedToShowRate(boolean needToShowRate) {
        this.needToShowRate = needToShowRate;
    }

    public boolean isAppInForeground() {
        return startedActivities > 0;
    }
}
