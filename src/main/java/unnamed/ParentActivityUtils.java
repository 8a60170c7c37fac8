/*
 * Finds an activity's declared parent and builds an Intent for navigating up to it.
 * resolveParentActivityName reads the manifest's parent attribute first and then the
 * android.support.PARENT_ACTIVITY meta-data, expanding a leading dot with the app package. Both
 * Intent builders then look up the parent's own parent. A parent with none of its own gets a
 * main-activity Intent, and any other gets a plain explicit Intent for that component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public final class ParentActivityUtils {
    /**
     * Reads {@link ActivityInfo#parentActivityName}, falling back to the parent
     * activity name from meta-data
     */
    @Nullable
    public static String resolveParentActivityName(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // getActivityInfo throws NameNotFoundException when the component is not known to the
        // package manager, and that propagates to the caller.
        ActivityInfo info = pm.getActivityInfo(componentName, 269222528);
        if (info.parentActivityName != null)
            return info.parentActivityName;

        if (info.metaData == null)
            return null;

        String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null)
            return null;

        // A leading dot marks a name relative to the app package: in package com.example, .Home
        // becomes com.example.Home.
        if (parentActivity.charAt(0) == '.')
            parentActivity = context.getPackageName() + parentActivity;

        return parentActivity;
    }

    @Nullable
    public static Intent getParentActivityIntent(AppCompatActivity activity) {
        // The platform lookup wins; the manifest is read only when it returns null.
        Intent result = activity.getParentActivityIntent();
        if (result != null)
            return result;

        String parentName;
        try {
            parentName = resolveParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown current component yields null once ErrorsKt.handleError has been called.
            ErrorsKt.handleError(e);
            return null;
        }

        if (parentName == null)
            return null;

        // The parent name is resolved against the activity's own package.
        ComponentName target = new ComponentName(activity, parentName);
        try {
            // Probing the parent's own parent picks the Intent type, so a parent that has no
            // parent of its own is launched as a main activity.
            return resolveParentActivityName(activity, target) == null
                    ? Intent.makeMainActivity(target)
                    : new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException nnfe) {
            // At this point the failure means the parent named in the manifest does not resolve to
            // a known activity.
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
    }

    @Nullable
    public static Intent resolveParentIntent(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        String parentName = resolveParentActivityName(context, componentName);
        if (parentName == null)
            return null;

        // Unlike getParentActivityIntent, the package comes from componentName, and a missing
        // component throws NameNotFoundException to the caller instead of returning null.
        ComponentName target = new ComponentName(componentName.getPackageName(), parentName);
        return resolveParentActivityName(context, target) == null
                ? Intent.makeMainActivity(target)
                : new Intent().setComponent(target);
    }
}
