package unnamed;

import android.content.Context;
import android.view.View;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment;

/**
 * Each click builds a new popup menu anchored to the toolbar action icon, with a fresh item-click
 * listener.
 */
public final class CallRecordActionMenuListener implements View.OnClickListener {
    public final CallRecordTranscriptionContainerFragment fragment;

    public CallRecordActionMenuListener(CallRecordTranscriptionContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CallRecordTranscriptionContainerFragment.Companion companion = CallRecordTranscriptionContainerFragment.Companion;
        CallRecordTranscriptionContainerFragment fragment = this.fragment;
        Context context = fragment.getBinding().root.getContext();
        ActionPopupMenu popupMenu = new ActionPopupMenu(context, fragment.getBinding().toolbar.getActionIcon());
        new AppMenuInflater(context).inflate(R.menu.menu_call_record_action, popupMenu.menu);
        popupMenu.menuItemClickListener = new CallRecordMenuItemClickListener(fragment);
        androidx.appcompat.view.menu.i popupHelper = popupMenu.popupHelper;
        // When popupHelper.b() is true, the method returns without showing the menu.
        if (popupHelper.b()) {
            return;
        }
        // The popup can only be shown with an anchor view
        if (popupHelper.e != null) {
            // Shown at zero horizontal and vertical offset from the anchor.
            popupHelper.d(0, 0, false, false);
            return;
        }
        // Reached only when the helper has no anchor view.
        ErrorHelper.fail("MenuPopupHelper cannot be used without an anchor");
    }
}
