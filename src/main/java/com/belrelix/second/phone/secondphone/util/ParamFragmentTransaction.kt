/*
 * Holds a fragment transaction's name, back-stack flag and argument Bundle.
 */
package com.belrelix.second.phone.secondphone.util

import android.os.Bundle

data class ParamFragmentTransaction(
    val name: String,
    val addToBackStack: Boolean = false,
    val bundle: Bundle = Bundle()
)
