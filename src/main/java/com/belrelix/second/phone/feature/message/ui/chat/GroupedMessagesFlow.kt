package com.belrelix.second.phone.feature.message.ui.chat

import unnamed.Message as MessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream message lists into chat items grouped by day.
 */
class GroupedMessagesFlow(
    private val upstream: Flow<List<MessageEntity>>,
    private val model: ChatViewModel,
) : Flow<List<ChatItem>> {
    /**
     * Every collection subscribes to upstream again through a new `GroupingCollector`.
     */
    override suspend fun collect(collector: FlowCollector<List<ChatItem>>) {
        upstream.collect(GroupingCollector(collector, model))
    }
}
