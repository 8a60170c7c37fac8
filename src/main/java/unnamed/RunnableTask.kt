/*
 * Runnable that picks its action by type code. Code 0 completes a credential creation callback
 * with a response; any other value passes a renderer and a latch to EglRenderer.e.
 */
package unnamed

import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import java.util.concurrent.CountDownLatch
import org.webrtc.EglRenderer

class  RunnableTask(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when(type){
            0->{
                // The casts throw ClassCastException if target or argument does not match the
                // chosen type.
                val controller = target as CredentialProviderCreatePublicKeyCredentialController
                val result = argument as CreatePublicKeyCredentialResponse
                controller.callback.onResult(result)
            }
            else->{
                val eglRenderer = target as EglRenderer
                val countDownLatch = argument as CountDownLatch
                EglRenderer.e(eglRenderer,countDownLatch)
            }
        }

    }
}
