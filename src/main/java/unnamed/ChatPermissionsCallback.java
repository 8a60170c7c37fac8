/*
 * Reduces a permission-request result map to one flag, true only if every entry is granted, and
 * passes that flag to the chat fragment.
 */
package unnamed;

import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment;

import androidx.activity.result.ActivityResultCallback;

import java.util.Iterator;
import java.util.Map;

public final class ChatPermissionsCallback implements ActivityResultCallback<Map<String, Boolean>> {

    public final ChatFragment fragment;

    public ChatPermissionsCallback(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        boolean allGranted;
        Map map = (Map) result;
        ChatFragment.Companion companion = ChatFragment.Companion;
        ChatFragment chatFragment = this.fragment;
        map.getClass();
        // Stops at the first denied entry; an empty map leaves allGranted true, so a result with
        // no permissions counts as granted.
        Iterator iterator = map.entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String permission = (String) entry.getKey();
                // Unboxing throws NullPointerException if a value in the map is null.
                boolean granted = ((Boolean) entry.getValue()).booleanValue();
                if (!granted) {
                    allGranted = false;
                    break;
                }
            } else {
                allGranted = true;
                break;
            }
        }
        // The fragment is passed both as the receiver and as the first argument.
        chatFragment.onPermissionResult(chatFragment, allGranted);
    }
}
