/*
 * Handles a click in one of two ways, chosen by the integer action: action 0 treats the held
 * fragment as an AddressVerificationFragment and forwards the click to its view model's
 * onActionClick, and any other value treats it as a date picker and notifies its positive-button
 * listeners before dismissing it. The action must match the fragment's real type, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.feature.number.ui.address.AddressVerificationFragment;

import java.util.Iterator;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public ActionClickListener2(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    AddressVerificationFragment addressFragment = (AddressVerificationFragment) this.fragment;
                    AddressVerificationFragment.Companion companion = AddressVerificationFragment.Companion;
                    addressFragment.getViewModel().onActionClick();
                    return;
                }
            default:
                {
                    com.google.android.material.datepicker.f picker = (com.google.android.material.datepicker.f) this.fragment;
                    // Notify every registered listener, then close the picker
                    for (Iterator iterator = picker.a.iterator(); iterator.hasNext();) {
                        PositiveButtonListener listener = (PositiveButtonListener) iterator.next();
                        // w().J() runs once per listener, just before that listener is notified,
                        // so with no listeners it is never called.
                        picker.w().J();
                        listener.onPositiveButtonClick();
                    }
                    // Dismiss runs after the loop, and is still reached when the listener list is
                    // empty.
                    picker.dismiss();
                    return;
                }
        }
    }

}
