/*
 * Adapts the platform checked-change callback to a single Listener method. Each event is tagged
 * with the integer source id given at construction, so one Listener can serve many compound
 * buttons and tell them apart.
 */
package com.belrelix.second.phone.secondphone.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    // Callback Impl
    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(this.mSourceId, callbackArg_0, callbackArg_1);

    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
