/*
 * Draws an app-side splash screen for MainActivity. applySplashTheme must run first: it reads the
 * splash background, animated icon and icon size from the activity theme into fields, then
 * switches the activity to its post-splash theme. show reads those fields to set the background
 * and icon on the view from SplashScreenInstaller and then adds a layout listener that receives
 * this helper and the installer.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity

open class SplashScreenHelper(private val activity: MainActivity) {

    /**
     * The background is kept as both a resource id and raw data, because a theme color literal
     * resolves with a resource id of 0.
     */
    private var themeBackgroundRes: Int? = null
    private var themeBackgroundColor: Int? = null
    private var animatedIcon: Drawable? = null
    private var hasIconBackground: Boolean = false
    internal var callback: ExitAnimationListener? = null

    /** Set once the platform's splash view shows whether the app draws its own splash. */
    var setsCustomSystemSplashScreen: Boolean = false

    open fun applySplashTheme() {
        val typedValue = TypedValue()
        val theme = activity.theme

        if (theme.resolveAttribute(
                R.attr.windowSplashScreenBackground,
                typedValue,
                true
            )
        ) {
            themeBackgroundRes = typedValue.resourceId
            themeBackgroundColor = typedValue.data
        }

        if (theme.resolveAttribute(
                R.attr.windowSplashScreenAnimatedIcon,
                typedValue,
                true
            )
        ) {
            animatedIcon = ContextCompat.getDrawable(activity, typedValue.resourceId)
        }

        if (theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)) {
            hasIconBackground =
                typedValue.resourceId == R.dimen.splashscreen_icon_size_with_background
        }

        // This check runs last, so every attribute above is read from the splash theme before
        // setTheme replaces it; a resource id of 0 means no post-splash theme is set.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val postSplashScreenTheme = typedValue.resourceId
            if (postSplashScreenTheme != 0) {
                activity.setTheme(postSplashScreenTheme)
            }
        }
    }

    open fun show(callback: ExitAnimationListener) {
        this.callback = callback

        SplashScreenInstaller(activity).apply {
            val backgroundResource = themeBackgroundRes
            val backgroundColor = themeBackgroundColor

            val view: View = host.platformView()

            when {
                // A real resource is preferred. Once the background attribute has resolved, the
                // color is non-null, so the decor view's background is used only when the theme
                // lacks that attribute.
                backgroundResource != null && backgroundResource != Resources.ID_NULL -> {
                    view.setBackgroundResource(backgroundResource)
                }
                backgroundColor != null -> {
                    view.setBackgroundColor(backgroundColor)
                }
                else -> {
                    val decorView = activity.window.decorView
                    view.background = decorView.background
                }
            }

            // The icon is set up only if the theme gave an animated icon, and the icon view must
            // exist in the layout or the non-null assertion throws.
            animatedIcon?.let { drawable ->
                val imageView = view.findViewById<ImageView>(R.id.splashscreen_icon_view)!!

                // Only two thirds of the icon box are visible
                val visibleBoxSize = if (hasIconBackground) {
                    // With a background, the icon background is clipped to the same visible size;
                    // for a 240 px dimension that size is 160 px.
                    val background =
                        ContextCompat.getDrawable(imageView.context, R.drawable.icon_background)
                    (imageView.resources.getDimension(R.dimen.splashscreen_icon_size_with_background) * (2 / 3f))
                        .also {
                            if (background != null) {
                                imageView.background = CircleClipDrawable(background, it)
                            }
                        }
                } else {
                    imageView.resources.getDimension(R.dimen.splashscreen_icon_size_no_background) * (2 / 3f)
                }

                imageView.setImageDrawable(CircleClipDrawable(drawable, visibleBoxSize))
            }

            // The listener is added after the background and icon are set, and it gets both this
            // helper and the installer.
            view.addOnLayoutChangeListener(
                PostAnimationLayoutListener(this@SplashScreenHelper, this)
            )
        }
    }
}
