package unnamed

import android.content.Context
import androidx.annotation.StringRes

/**
 * The app's strings for view models, which hold no Context (AndroidResourceProvider reads them from
 * the application's resources).
 */
interface ResourceProvider {
    fun getString(@StringRes resId: Int, vararg args: Any): String
}

class AndroidResourceProvider(private val context: Context) : ResourceProvider {
    override fun getString(resId: Int, vararg args: Any): String = context.getString(resId, *args)
}
