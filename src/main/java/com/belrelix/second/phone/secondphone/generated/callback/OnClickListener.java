/*
 * Forwards each platform click to one Listener method with the source id fixed at construction, so
 * a single Listener can handle clicks from many views and tell them apart.
 */
package com.belrelix.second.phone.secondphone.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // Callback Impl
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);

    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
