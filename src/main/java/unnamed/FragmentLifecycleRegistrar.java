/*
 * Application-wide activity lifecycle callback that instruments each new activity. It wraps the
 * window's existing callback so that a WindowEventTracker is involved in window events. For
 * FragmentActivity instances, it also registers a FragmentLifecycleTracker with the support
 * fragment manager. Trackers registered this way are stored per activity and are unregistered and
 * dropped when that activity is destroyed; the other lifecycle events do nothing. Both kinds of
 * tracker are built from the config given to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class FragmentLifecycleRegistrar implements Application.ActivityLifecycleCallbacks {

    @NotNull
    public final ValueHolder2 config;
    @Nullable
    public FragmentLifecycleTracker fragmentCallbacks;
    /**
     * Holds only trackers that were actually registered. Activities that are not FragmentActivity
     * never appear here, so onActivityDestroyed skips them.
     */
    private final Map<Activity, FragmentLifecycleTracker> trackers = new HashMap<>();

    public FragmentLifecycleRegistrar(@NotNull ValueHolder2 config2) {
        this.config = config2;
    }

    @Override
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        Window window = activity.getWindow();
        // Receives the window, the activity's simple class name and the shared config.
        WindowEventTracker callback = new WindowEventTracker(window, activity.getClass().getSimpleName(), config);
        Window.Callback current = window.getCallback();
        // The previous callback is given to the wrapper rather than discarded.
        window.setCallback(new WindowCallbackWrapper(current, callback));
        FragmentLifecycleTracker fragmentLifecycleTracker = new FragmentLifecycleTracker(config);
        // The field keeps only the tracker of the most recently created activity; each
        // activity's own tracker is kept in trackers for onActivityDestroyed.
        fragmentCallbacks = fragmentLifecycleTracker;
        FragmentActivity fragmentActivity = null;
        if (activity instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) activity;
        }
        if (fragmentActivity != null) {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // true makes the registration recursive, so fragments in child fragment managers
                // are reported as well.
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleTracker, true);
                trackers.put(activity, fragmentLifecycleTracker);
            }
        }
    }

    @Override
    public final void onActivityStarted(@NotNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NotNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
        FragmentManager fragmentManager;
        // remove both reads and clears the entry, so a second destroy call for the same activity
        // finds nothing and does no work.
        FragmentLifecycleTracker callback = trackers.remove(activity);
        if (callback != null) {
            FragmentActivity fragmentActivity = null;
            if (activity instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) activity;
            }
            if (fragmentActivity != null && (fragmentManager = fragmentActivity.getSupportFragmentManager()) != null) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(callback);
            }
        }
    }
}
