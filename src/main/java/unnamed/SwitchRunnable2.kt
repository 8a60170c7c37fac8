/*
 * A Runnable that picks one of three actions by caseId and casts target and argument to the types
 * that action needs. Case 0 and every other value forward to helper calls. Case 1 reports a
 * JSONException to the callback of a credential controller.
 */
package unnamed

import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController

import kotlin.jvm.internal.Intrinsics

import org.json.JSONException

public class SwitchRunnable2(
    public val caseId: Int,
    public val target: Any?,
    public val argument: Any?
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> ComponentActivity.c(
                target as ComponentActivity,
                argument as ActivityDispatcher
            )
            1 -> {
                // If caseId is paired with the wrong target or argument types, the run fails here
                // with ClassCastException.
                target as CredentialProviderCreatePublicKeyCredentialController
                argument as JSONException
                // A null callback throws KotlinNullPointerException after Intrinsics.g is called
                // with the name callback.
                val h = target.h ?: Intrinsics.g("callback").let {
                    throw KotlinNullPointerException()
                }
                val message = argument.message
                // A null or empty exception message becomes Unknown error; both branches wrap an
                // EncodingError.
                h.onError(
                    if (message == null || message.length <= 0)
                        PublicKeyCredentialException(
                            EncodingError(),
                            "Unknown error"
                        )
                    else
                        PublicKeyCredentialException(
                            EncodingError(),
                            message
                        )
                )
            }
            else -> com.applovin.impl.adview.a.s(
                target as com.applovin.impl.adview.a,
                argument as WebView
            )
        }
    }
}
