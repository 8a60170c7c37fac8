/*
 * Drains the actor's message queue one element at a time, passing each to consumeMessage until the
 * remainingMessages counter drops to zero. A receive claims a cell by atomically incrementing the
 * channel's receivers counter, finds that cell's segment, and acts on what updateCell returns. A
 * failed cell moves on to a fresh index, an empty one suspends on a reusable continuation, and a
 * closed channel yields its close cause.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private suspend fun SimpleActor<Any>.`plus$SimpleActorOfferSuspendLambda`() {
    // The caller must already have counted at least one message, or check throws
    // IllegalStateException.
    check(remainingMessages.counter.get() > 0)

    // Loops until decrementAndGet reaches zero, so messages counted meanwhile keep this loop going
    // without another call.
    do {
        CoroutineScopeHolder.check(scope.coroutineContext)
        val consumer = consumeMessage
        val channel = messageQueue
        val receivers = Channel.receiversUpdater
        val segmentRef = Channel.receiveSegmentUpdater
        var segment = segmentRef.get(channel) as ChannelSegment
        var message: Any? = null
        while (true) {
            if (channel.isClosedForReceive()) {
                throw channel.closeCause()
            }
            // Each attempt claims a new index and never revisits a failed one; if SEGMENT_SIZE
            // were 32, index 70 would map to segment 2, offset 6.
            val index = receivers.getAndIncrement(channel)
            val segId = index / AngleWrapper.SEGMENT_SIZE
            val segOffset = (index % AngleWrapper.SEGMENT_SIZE).toInt()
            if (segment.id != segId) {
                segment = channel.findSegment(segId, segment) ?: continue
            }
            // No waiter is passed, so this attempt cannot park, and a plain SUSPEND counts as an
            // error.
            val res = channel.updateCell(segment, segOffset, index, null)
            if (res === AngleWrapper.SUSPEND) {
                error("unexpected")
            }
            // This cell gives no element; cleanup runs only when the index is below the senders
            // count.
            if (res === AngleWrapper.FAILED) {
                if (index < channel.sendersCount()) {
                    segment.cleanPrevious()
                }
                continue
            }
            message = if (res === AngleWrapper.SUSPEND_NO_WAITER) {
                // No element yet: retry the cell with a waiter installed and suspend until it is resumed
                suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val cont = AwaitHelper.reusableContinuation(CoroutinesKt.intercepted(uCont))
                    try {
                        run resume@{
                            // Same cell again, now with the continuation as waiter; SUSPEND means
                            // it is parked and cancellation is registered on that cell.
                            var res2 = channel.updateCell(segment, segOffset, index, cont)
                            if (res2 === AngleWrapper.SUSPEND) {
                                cont.registerCancellation(segment, segOffset)
                                return@resume
                            }
                            if (res2 === AngleWrapper.FAILED) {
                                if (index < channel.sendersCount()) {
                                    segment.cleanPrevious()
                                }
                                // Mirrors the outer loop with fresh indices and the continuation
                                // as waiter, but a closed channel resumes it with the close cause
                                // instead of throwing.
                                var retrySegment = segmentRef.get(channel) as ChannelSegment
                                while (true) {
                                    if (channel.isClosedForReceive()) {
                                        cont.resumeWith(Result.failure(channel.closeCause()))
                                        return@resume
                                    }
                                    val retryIndex = receivers.getAndIncrement(channel)
                                    val retryId = retryIndex / AngleWrapper.SEGMENT_SIZE
                                    val retryOffset = (retryIndex % AngleWrapper.SEGMENT_SIZE).toInt()
                                    val current = if (retrySegment.id != retryId) {
                                        channel.findSegment(retryId, retrySegment) ?: continue
                                    } else {
                                        retrySegment
                                    }
                                    res2 = channel.updateCell(current, retryOffset, retryIndex, cont)
                                    if (res2 === AngleWrapper.SUSPEND) {
                                        cont.registerCancellation(current, retryOffset)
                                        return@resume
                                    }
                                    if (res2 === AngleWrapper.FAILED) {
                                        if (retryIndex < channel.sendersCount()) {
                                            current.cleanPrevious()
                                        }
                                        retrySegment = current
                                        continue
                                    }
                                    if (res2 === AngleWrapper.SUSPEND_NO_WAITER) {
                                        throw IllegalStateException("unexpected")
                                    }
                                    current.cleanPrevious()
                                    break
                                }
                            } else {
                                segment.cleanPrevious()
                            }
                            // Shared exit of the direct and retry paths, delivering the received
                            // element.
                            cont.resumeWithValue(res2, null)
                        }
                    } catch (e: Throwable) {
                        cont.releaseClaimed()
                        throw e
                    }
                    // Gives either the ready value or the suspension marker, as
                    // suspendCoroutineUninterceptedOrReturn expects.
                    cont.getResult()
                }
            } else {
                segment.cleanPrevious()
                res
            }
            break
        }
        // Runs in this coroutine, so the next receive waits until the consumer returns.
        consumer(message)
    } while (remainingMessages.counter.decrementAndGet() != 0)
}

internal suspend fun SimpleActorOfferSuspendLambda(actor: SimpleActor<Any>) {
    actor.`plus$SimpleActorOfferSuspendLambda`()
}
