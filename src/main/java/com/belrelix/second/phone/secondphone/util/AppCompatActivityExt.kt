/*
 * Extension helpers for activities that replace fragments, hide the keyboard, open demo mode, set
 * up a toolbar and show a snackbar. Each fragment helper builds one transaction, tags the fragment
 * with its class name and commits at once. The snackbar helper attaches an action only when both
 * its text and its callback are given.
 */
package com.belrelix.second.phone.secondphone.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.lock.demo.DemoModeActivity
import com.google.android.material.snackbar.Snackbar

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, containerViewId: Int, addToBackStack: Boolean = false) {
    supportFragmentManager.beginTransaction()
        .apply {
            // Without a back stack entry, Back does not bring the replaced fragment back.
            if (addToBackStack) addToBackStack(null)
            replace(containerViewId, fragment, fragment.javaClass.name)
        }.commit()
}


fun AppCompatActivity.replaceFragmentWithSlideAnimation(
    fragment: Fragment,
    containerViewId: Int,
    addToBackStack: Boolean = false
) {
    supportFragmentManager.beginTransaction()
        .apply {
            // Order is enter, exit, pop enter, pop exit; the last two play only when this entry is
            // popped.
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            if (addToBackStack) addToBackStack(null)
            replace(containerViewId, fragment, fragment.javaClass.name)
        }.commit()
}

/**
 * The block configures the transaction, and commit runs after it, so the change is scheduled
 * rather than applied immediately.
 */
inline fun FragmentManager.transact(block: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        block()
    }.commit()
}

fun AppCompatActivity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    val view = currentFocus
    // With no focused view there is no window token, and nothing is hidden.
    if (view != null) imm.hideSoftInputFromWindow(view.windowToken, 0)
}


fun Activity.openDemoMode(message: String? = null) {
    startActivity(DemoModeActivity.getIntent(this, message))
}

/** The same, called from a fragment with its activity. */
@JvmName("openDemoModeFor")
fun openDemoMode(activity: Activity, message: String? = null) = activity.openDemoMode(message)

fun AppCompatActivity.setupActionBar(toolbarId: Int, action: ActionBar.() -> Unit) {
    val toolbar = findViewById<Toolbar>(toolbarId)
    // Throws if the layout has no toolbar with this id.
    setupActionBar(toolbar!!, action)
}

fun AppCompatActivity.setupActionBar(toolbar: Toolbar, action: ActionBar.() -> Unit) {
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
        // The title is cleared before action runs, so the action can still set its own.
        setTitle("")
        action()
    }
}

inline fun AppCompatActivity.showSnackbar(
    message: Int,
    @StringRes actionTextId: Int? = null,
    length: Int = Snackbar.LENGTH_LONG,
    noinline action: ((View) -> Unit)? = null
): Snackbar {
    // Anchors to the content view and throws if it cannot be found.
    return Snackbar.make(window.decorView.findViewById<View>(android.R.id.content)!!, message, length)
        .apply {
            // An action is added only when both the text id and the callback are given.
            if (actionTextId != null && action != null)
                setAction(actionTextId, action)
            show()
        }
}
