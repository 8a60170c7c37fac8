/*
 * Focus listener that forwards each focus change of a view to the ContactInputView's optional
 * onEditFocusChanged callback, boxed as a Boolean.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.message.ui.view.ContactInputView;

import kotlin.jvm.functions.Function1;

public final class ContactInputFocusListener implements View.OnFocusChangeListener {
    public final ContactInputView inputView;

    public ContactInputFocusListener(ContactInputView contactInputView) {
        this.inputView = contactInputView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The callback is read on every event, so a later reassignment takes effect; a null
        // callback makes the event a no-op.
        Function1 onEditFocusChanged = this.inputView.onEditFocusChanged;
        if (onEditFocusChanged != null) {
            onEditFocusChanged.invoke(Boolean.valueOf(hasFocus));
        }
    }
}
