/*
 * Activity result callback that unboxes the Boolean result and passes it to the fragment's
 * handleActivityResult.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

public final class NewCallResultListener implements ActivityResultCallback<Boolean> {
    public final NewCallBottomSheetFragment fragment;

    public NewCallResultListener(NewCallBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        Boolean value = (Boolean) result;
        // A null result throws NullPointerException here, before the fragment sees it.
        value.getClass();
        boolean booleanValue = value;
        fragment.handleActivityResult(booleanValue);
    }
}
