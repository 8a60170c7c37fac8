package com.belrelix.second.phone.core.api.model.response

/** An AI note of a message as the server sends it (MessageAiResponse.notes): a [Note]. */
typealias AiNoteResponse = Note
