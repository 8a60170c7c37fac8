package com.belrelix.second.phone.secondphone.util

/** Helpers of StringExtKt and Utils.kt in the extension form that the Kotlin files call. */
fun String.formatToPhone(): String = StringExtKt.formatToPhone(this)

fun String.clearPhoneFormat(): String = StringExtKt.clearPhoneFormat(this)

fun String.getSimplePhoneNumberString(): String = getSimplePhoneNumberString(this)

fun String.getFlagResIdByIsoCode(): Int = getFlagResIdByIsoCode(this)

/** The same helpers called with the number as an argument. */
@JvmName("formatToPhoneOf")
fun formatToPhone(phone: String): String = StringExtKt.formatToPhone(phone)

@JvmName("clearPhoneFormatOf")
fun clearPhoneFormat(phone: String): String = StringExtKt.clearPhoneFormat(phone)
