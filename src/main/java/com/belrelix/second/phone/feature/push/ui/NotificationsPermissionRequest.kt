package com.belrelix.second.phone.feature.push.ui

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/** Asks the system for the notifications permission. */
internal fun ActivityResultLauncher<String>.requestPermission() {
    launch(Manifest.permission.POST_NOTIFICATIONS)
}
