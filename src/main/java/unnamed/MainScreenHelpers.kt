/*
 * Permission checks on a Context forward to ContextUtils, and getSystemInsets reads the system
 * bars' insets from a dispatched WindowInsetsCompat.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

fun Context.hasPermission(permission: String): Boolean =
    with(ContextUtils) { this@hasPermission.hasPermission(permission) }

/**
 * The extension above also compiles to hasPermission(Context, String), so this overload needs a
 * different JVM name to avoid a clashing signature.
 */
@JvmName("hasPermissionOf")
fun hasPermission(context: Context, permission: String): Boolean = context.hasPermission(permission)

fun Context.hasPostNotificationPermission(): Boolean = ContextUtils.hasPostNotificationPermission(this)

/** The system bars' insets of [windowInsets]; [view] is the view they were dispatched to. */
@Suppress("UNUSED_PARAMETER")
fun getSystemInsets(view: View, windowInsets: WindowInsetsCompat): Insets =
    windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
