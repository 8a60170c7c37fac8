package unnamed

import android.content.Context

/**
 * The picture that the app's own system contact gets (ContactSyncRepository): the app's icon, as
 * a resource id (getCode) and as the uri a contact's photoPath holds (getValue).
 */
interface AppIconSource {
    fun getCode(): Int
    fun getValue(): String
}

class AppIconPhotoSource(private val context: Context) : AppIconSource {
    override fun getCode(): Int = context.applicationInfo.icon

    override fun getValue(): String = "android.resource://${context.packageName}/${getCode()}"
}
