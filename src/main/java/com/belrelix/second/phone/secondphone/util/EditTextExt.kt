package com.belrelix.second.phone.secondphone.util

import android.widget.EditText

/** Puts the cursor after the field's text. */
fun EditText.moveCursorToTheEnd() {
    setSelection(text?.length ?: 0)
}
