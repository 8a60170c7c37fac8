/*
 * Chooses the Glide RequestManager for a context. On the main thread, a FragmentActivity, even one
 * behind context wrappers, gets a manager tied to its lifecycle from the lifecycle retriever.
 * Application contexts, background threads and other contexts share one application-wide manager,
 * created lazily. findActivity unwraps wrappers to find an Activity, and collectFragments maps
 * each fragment's view to its fragment, going down into child fragments.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class RequestManagerRetriever
    implements Handler.Callback
{

    public RequestManagerRetriever()
    {
        fragmentsByView = new ArrayMap<>();
        factory = DEFAULT_FACTORY;
        lifecycleRetriever = new LifecycleRetriever(factory);
        File file = FileLocations.defaultFile;
        lifecycleRecorder = new SemicolonListUtils();
    }

    @Nullable
    public static Activity findActivity(@NonNull Context context)
    {
        // Recursion stops at an Activity or at a context that is not a wrapper; the latter gives
        // null.
        if(context instanceof Activity)
            return (Activity)context;
        if(context instanceof ContextWrapper)
            return findActivity(((ContextWrapper)context).getBaseContext());
        else
            return null;
    }

    public static void collectFragments(@Nullable List list, @NonNull Map map)
    {
        if(list == null)
            return;
        for(Fragment fragment : (List<Fragment>)list)
        {
            // A null fragment, or one with no view, is skipped together with its children.
            if(fragment != null && fragment.getView() != null)
            {
                map.put(fragment.getView(), fragment);
                // Recurses into the fragments held by this fragment's child fragment manager.
                collectFragments((List)fragment.getChildFragmentManager().c.f(), map);
            }
        }

    }

    @NonNull
    public final RequestManager getFromFragmentActivity(@NonNull FragmentActivity fragmentactivity)
    {
        char ac[] = CharTables.CHARS;
        boolean flag;
        if(Looper.myLooper() == Looper.getMainLooper())
            flag = true;
        else
            flag = false;
        // Off the main thread the activity's lifecycle is not used, and the application-wide
        // manager is returned instead.
        if(!flag)
            return get(fragmentactivity.getApplicationContext());
        // A destroyed activity gets an error report and a null result.
        if(fragmentactivity.isDestroyed())
        {
            Logger2.report("You cannot start a load for a destroyed activity");
            return null;
        }
        lifecycleRecorder.getClass();
        Activity activity = findActivity(fragmentactivity);
        boolean isVisible;
        // isVisible is false only when an activity is found and that activity is finishing.
        if(activity == null || !activity.isFinishing())
            isVisible = true;
        else
            isVisible = false;
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(fragmentactivity.getApplicationContext());
        Lifecycle lifecycle = fragmentactivity.getLifecycle();
        FragmentManager fragmentmanager = fragmentactivity.getSupportFragmentManager();
        // Hands the activity, the Glide instance, the lifecycle, the fragment manager and the
        // visibility flag to the lifecycle retriever, which returns or creates the manager.
        return lifecycleRetriever.getOrCreate(fragmentactivity, glide, lifecycle, fragmentmanager, isVisible);
    }

    @Override
    @Deprecated
    public final boolean handleMessage(Message message)
    {
        // No message is handled; returning false lets the Handler's own handleMessage run.
        return false;
    }

    @NonNull
    public final RequestManager get(@NonNull Context context)
    {
        // A null context gets an error report and a null result.
        if(context == null)
        {
            Logger2.report("You cannot start a load on a null Context");
            return null;
        }
        char ac[] = CharTables.CHARS;
        // Only a non-Application context on the main thread can get an activity-bound manager.
        if(Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application))
        {
            if(context instanceof FragmentActivity)
            {
                return getFromFragmentActivity((FragmentActivity)context);
            }
            // A wrapper whose base context has an application context is unwrapped and retried, so
            // a theme wrapper around a FragmentActivity ends at the activity.
            if((context instanceof ContextWrapper) && ((ContextWrapper)context).getBaseContext().getApplicationContext() != null)
                return get(((ContextWrapper)context).getBaseContext());
        }
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check keeps two threads from both creating it.
        if(requestManager == null)
            synchronized(this)
            {
                if(requestManager == null)
                {
                    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context.getApplicationContext());
                    RequestManagerFactory requestmanagerfactory = factory;
                    TypeUtils typeutils = new TypeUtils();
                    SharedInstanceHolder sharedinstanceholder = new SharedInstanceHolder();
                    Context applicationContext = context.getApplicationContext();
                    requestmanagerfactory.getClass();
                    // The shared manager is built from the application context, not from the
                    // context that was passed in.
                    requestManager = new RequestManager(glide, typeutils, sharedinstanceholder, applicationContext);
                }
            }
        return requestManager;
    }

    public final ArrayMap<View, Fragment> fragmentsByView;
    public final RequestManagerFactory factory;
    /**
     * Volatile so the unlocked read in get sees a fully built manager.
     */
    public volatile RequestManager requestManager;
    public final LifecycleRetriever lifecycleRetriever;
    public final SemicolonListUtils lifecycleRecorder;
    public static final RequestManagerFactory DEFAULT_FACTORY = new RequestManagerFactory() {};

    public interface RequestManagerFactory
    {
    }
}
