/*
 * Function reference whose invoke builds a ChannelSegment from an id and the previous segment,
 * reusing that segment's channel; CREATE_SEGMENT is the shared instance.
 */
package unnamed

/** Function reference that creates the next channel segment after [prev]. */
class ChannelSegmentCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(arity, owner, name, signature, flags),
    Function2<Long, ChannelSegment<Any?>, ChannelSegment<Any?>> {

    /**
     * A null channel on prev throws here because of the non-null assertion.
     */
    override fun invoke(id: Long, prev: ChannelSegment<Any?>): ChannelSegment<Any?> =
        ChannelSegment(id, prev, prev.channel!!, 0)

    companion object {
        @JvmField
        val CREATE_SEGMENT = ChannelSegmentCreator(2, BufferedChannelSupport::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1)
    }
}
