package com.belrelix.second.phone.secondphone.util

import android.app.NotificationManager
import android.content.Context

/** The system NotificationManager, in the forms the call notifications use. */
fun Context.notificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

@JvmName("notificationManagerOf")
fun notificationManager(context: Context): NotificationManager = context.notificationManager()

/** The image-file helpers of Utils.kt in the extension form that the MMS loader calls. */
fun Context.createImageFile(): java.io.File = createImageFile(this)

fun Context.saveImageToFile(bitmap: android.graphics.Bitmap, saveFile: java.io.File): android.net.Uri? =
    saveImageToFile(this, bitmap, saveFile)

/** Opens the address in a Chrome custom tab, in the extension form that the screens call. */
fun Context.openCustomTabChrome(url: String) = openCustomTabChrome(this, url)

/** The "messages not available" dialog, in the extension form that the contacts screens call. */
fun Context.showNoMessagesDialog() = showNoMessagesDialog(this)

/** The number dialogs of Dialogs.kt, in the extension form that the numbers screen calls. */
fun Context.showPhoneEditNameDialog(
    phoneDbModel: com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel,
    onUpdateNameListener: (String) -> Unit
) = showPhoneEditNameDialog(this, phoneDbModel, onUpdateNameListener)

fun Context.showPhoneDeleteDialog(onDeletePhone: () -> Unit) = showPhoneDeleteDialog(this, onDeletePhone)
