/*
 * Fragment extension that makes a Snackbar on the fragment's view, shows it and returns it. It
 * returns null when the fragment has no view yet, or no longer has one.
 */
package com.belrelix.second.phone.secondphone.util

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.showSnackbar(
    @StringRes messageRes: Int,
    @StringRes actionRes: Int? = null,
    duration: Int = Snackbar.LENGTH_LONG,
    onActionClick: ((View) -> Unit)? = null
): Snackbar? {
    return view?.let { view ->
        Snackbar.make(view, messageRes, duration).apply {
            // An action button is added only when both a label and a click callback are given.
            if (actionRes != null && onActionClick != null) {
                setAction(actionRes, onActionClick)
            }
            show()
        }
    }
}
