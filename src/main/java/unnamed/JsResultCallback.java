/*
 * Callback that casts each received value to String and hands it to WeiCpt.h.
 */
package unnamed;

import android.webkit.ValueCallback;

import com.mbridge.msdk.config.component.wei.WeiCpt;

public final class JsResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        WeiCpt.h((String)value);
    }
}
