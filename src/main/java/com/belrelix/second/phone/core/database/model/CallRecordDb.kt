package com.belrelix.second.phone.core.database.model

import unnamed.CallDirection
import unnamed.CallStatus

/**
 * A call recording as the CallRecordDb table stores it; path is the local audio file, if it was
 * downloaded.
 */
data class CallRecordDb(
    val id: Long,
    val name: String,
    val userNumber: String,
    val contactNumber: String,
    val dateMillis: Long,
    val status: CallStatus,
    val durationSec: Long,
    val direction: CallDirection,
    val path: String?,
    val isReadLocally: Boolean,
    val callId: Long,
    val transcribed: Boolean
)
