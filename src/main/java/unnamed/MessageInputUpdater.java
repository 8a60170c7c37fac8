/*
 * Task that refreshes the message input's button state from the holder's current text and photo
 * drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Editable;

import com.belrelix.second.phone.feature.message.ui.view.MessageInputView;

public final class MessageInputUpdater implements Runnable {
    public final MessageInputView view;
    public final InputViewHolder holder;

    public MessageInputUpdater(InputViewHolder inputViewHolder, MessageInputView messageInputView) {
        this.view = messageInputView;
        this.holder = inputViewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InputViewHolder inputViewHolder = this.holder;
        // Both values are read when the task runs, so the state reflects edits made after this
        // runnable was created.
        Editable text = inputViewHolder.etMessage.getText();
        Drawable drawable = inputViewHolder.ivPhoto.getDrawable();
        this.view.updateButtonState(text, drawable);
    }
}
