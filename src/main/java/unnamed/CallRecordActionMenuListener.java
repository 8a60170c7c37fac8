/*
 * Clicking the title bar's action icon builds a new popup menu from menu_call_record_action on
 * every click, anchored at that icon. The popup gets a CallRecordMenuItemClickListener bound to
 * the same fragment, so the chosen item's handling reaches that fragment's view model.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment;

public final class CallRecordActionMenuListener implements View.OnClickListener {
    public final CallRecordTranscriptionContainerFragment fragment;

    public CallRecordActionMenuListener(CallRecordTranscriptionContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CallRecordTranscriptionContainerFragment fragment = this.fragment;
        // The context comes from the binding's root view, so the fragment's binding must exist
        // when the click arrives.
        Context context = fragment.getBinding().getRoot().getContext();
        PopupMenu popupMenu = new PopupMenu(context, fragment.getBinding().titleBar.getActionIcon());
        popupMenu.getMenuInflater().inflate(R.menu.menu_call_record_action, popupMenu.getMenu());
        // The item listener is attached before show, so the first selection the user makes is
        // already routed.
        popupMenu.setOnMenuItemClickListener(new CallRecordMenuItemClickListener(fragment));
        // Shown at the anchor, the toolbar action icon.
        popupMenu.show();
    }

    /** The menu's rename and delete go to the record's view model; any other item is not handled. */
    public static final class CallRecordMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        public final CallRecordTranscriptionContainerFragment fragment;

        public CallRecordMenuItemClickListener(CallRecordTranscriptionContainerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returning true tells the popup the item was consumed; each known id calls exactly
            // one view-model method.
            int id = item.getItemId();
            if (id == R.id.item_edit) {
                fragment.getViewModel().onEditName();
                return true;
            }
            if (id == R.id.item_delete) {
                fragment.getViewModel().onDelete();
                return true;
            }
            return false;
        }
    }
}
