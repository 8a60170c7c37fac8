/*
 * Forwards each long click to one Listener with the source id fixed at construction, and returns
 * the Listener's result unchanged, which tells the framework whether the long click was consumed.
 */
package com.belrelix.second.phone.secondphone.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // Callback Impl
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(this.mSourceId, callbackArg_0);

    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
