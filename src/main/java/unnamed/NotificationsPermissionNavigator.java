/*
 * Maps a PermissionAction to a navigation event that opens the notifications permission screen,
 * passing the action's name as a bundle argument.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.belrelix.second.phone.R;

import kotlin.Pair;

public final class NotificationsPermissionNavigator implements Mapper {
    /**
     * Joins four parts in order, e.g. ("a", 1, "-", 2) gives "a1-2".
     */
    public static String concat(String prefix, Object first, String infix, Object second) {
        return new StringBuilder(prefix).append(first).append(infix).append(second).toString();
    }

    @Override
    public NavEvent map(Object o) {
        PermissionAction permissionAction = (PermissionAction) o;
        // Stores name() under the key "PermissionAction", so the receiving screen must read it as
        // a string with that key.
        Pair[] pairs = new Pair[]{new Pair("PermissionAction", permissionAction.name())};
        Bundle arguments = BundleKt.bundleOf(pairs);
        return new NavEvent.NavigateTo(R.id.action_global_to_notificationsPermissionFragment, arguments, (Integer) null, false, false);
    }
}
