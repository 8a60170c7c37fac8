/*
 * Carries a numeric error code together with its message text.
 */
package com.belrelix.second.phone.secondphone.io.api

data class ErrorBody(val code: Int, val message: String)
