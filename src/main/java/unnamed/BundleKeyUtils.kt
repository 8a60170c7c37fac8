/*
 * Adds required-value reads to Bundle and a KeyAgreement factory with one shared instance, TINK.
 * requireInt and requireParcelableArrayList report a missing key through
 * CoroutinesRoomHelper.keyNotFound and then throw NullPointerException. isNullValue tells a key
 * stored as null apart from an absent one.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import java.security.GeneralSecurityException
import java.security.Provider
import javax.crypto.KeyAgreement

fun Bundle.hasKey(key: String): Boolean {
    return containsKey(key)
}

fun Bundle.requireInt(key: String): Int {
    // A key holding Int.MIN_VALUE reads back MIN_VALUE under both defaults, so only an absent key
    // passes the check.
    val value = getInt(key, Int.MIN_VALUE)
    // Int.MIN_VALUE may be stored, so a second default tells a missing key apart
    if (value == Int.MIN_VALUE && getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        CoroutinesRoomHelper.keyNotFound(key)
        throw NullPointerException()
    }
    return value
}

fun Bundle.requireParcelableArrayList(key: String): ArrayList<Bundle> {
    val clazz = Bundle::class.java
    // On API 34 and above the class-typed getter is used; older releases use the untyped one.
    val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        BundleApi34.getParcelableArrayList(this, key, clazz)
    } else {
        getParcelableArrayList<Bundle>(key)
    }
    if (list == null) {
        CoroutinesRoomHelper.keyNotFound(key)
        throw NullPointerException()
    }
    return list
}

fun Bundle.isNullValue(key: String): Boolean {
    // An absent key gives false, because hasKey must hold before the value is read.
    return hasKey(key) && get(key) == null
}

class BundleKeyUtils(val kind: Int) : KeyAgreementFactory {

    override fun toString(): String {
        return when (kind) {
            // Kind 3 prints as TINK; every other kind falls back to the default toString.
            3 -> "TINK"
            else -> super.toString()
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With no provider, the platform picks one for the algorithm.
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm)
        }
        return KeyAgreement.getInstance(algorithm, provider)
    }

    companion object {
        @JvmField
        val TINK = BundleKeyUtils(3)
    }
}
