/*
 * Shows a chat message's full date in the fullDate text view and hides that view when there is no
 * date. setMessage stores the message, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later reads and clears the bits, casts the message to ChatMessage, and sets both the text and
 * the visibility. No observable fields are watched, so the view changes only after setMessage or
 * invalidateAll.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrelix.second.phone.secondphone.messages.Message;

public class IncludeMessageFullDateBindingImpl extends IncludeMessageFullDateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table is needed, because the two views this binding uses sit at array indices 0
        // and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeMessageFullDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the fullDate view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public IncludeMessageFullDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.fullDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets text and visibility even before any
        // message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so it triggers the same work
                // as a new message.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted, the same id setMessage reports to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (13 == variableId) {
            setMessage((Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because the constructor registered zero observable slots, so
        // no field change can reach this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setMessage that arrives during this
        // pass set fresh bits and request another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageFullDate = null;
        com.belrelix.second.phone.secondphone.messages.Message message = mMessage;
        int messageFullDateEmptyViewGONEViewVISIBLE = 0;
        com.belrelix.second.phone.secondphone.messages.chat.ChatMessage messageCastChatMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The message must be a ChatMessage or null; any other Message type makes this
                // cast throw ClassCastException.
                if (message != null) {
                    // read (ChatMessage) message
                    messageCastChatMessage = (com.belrelix.second.phone.secondphone.messages.chat.ChatMessage) message;
                }


                if (messageCastChatMessage != null) {
                    // read message.fullDate
                    messageFullDate = messageCastChatMessage.getFullDate();
                }


                // read message.fullDate == null
                boolean messageFullDateEmpty = (messageFullDate) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(messageFullDateEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read message.fullDate == null ? View.GONE : View.VISIBLE
                messageFullDateEmptyViewGONEViewVISIBLE = ((messageFullDateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The text is set even when the date is null, and then the visibility follows. For
        // example, a null message or a null getFullDate result gives GONE, and any non-null date
        // gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.fullDate, messageFullDate);
            this.fullDate.setVisibility(messageFullDateEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
        flag 2 (0x4L): message.fullDate == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): message.fullDate == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
