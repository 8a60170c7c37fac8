/*
 * Adapts one target object to two callback roles, as an activity result callback and as a web
 * message listener. Each call casts the target to the type its role needs, so an instance only
 * works for the role matching the object it was built with.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import com.belrelix.second.phone.core.ui.permission.microphone.MicrophonePermissionFragment;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

public final class CallbackBridge implements ActivityResultCallback, WebViewHelper.WebMessageListener {
    public final Object target;

    public CallbackBridge(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result is read as the granted flag and sent back under the microphone permission
        // result key, and only then is the fragment's view model told the result arrived.
        MicrophonePermissionFragment fragment = (MicrophonePermissionFragment) target;
        Boolean granted = (Boolean) obj;
        MicrophonePermissionFragment.Companion companion = MicrophonePermissionFragment.Companion;
        FragmentResultKt.sendResultWithNonNullObject(fragment, MicrophonePermissionKeys.RESULT_KEY, granted);
        ((MicrophonePermissionViewModel) fragment.viewModel.getValue()).onPermissionResult();
    }

    @Override
    public void onPostMessage(WebView webView, WebMessagePayload message, Uri uri, boolean isMainFrame, ReplyProxy replyProxy) {
        ((WebViewBridgeInterface) target).onHandleCallback(webView, message, uri, isMainFrame, replyProxy);
    }
}
