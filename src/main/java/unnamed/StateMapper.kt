package unnamed

/**
 * StateMapper.
 *
 * Связывает [SourceState] по source-типу и возвращает соответствующий runtime State.
 */
object StateMapper {

    /**
     * Замаплить [SourceState] в соответствующий runtime State.
     *
     * @return State, соответствующий переданному [SourceState].
     */
    @JvmStatic
    fun mapSourceToState(state: SourceState?): DelegatingLink = when (state) {
        // The when has no else, so a new SourceState value must be mapped here before this
        // compiles.
        SourceState.A -> DelegatingLinks.STATE_A
        SourceState.B -> DelegatingLinks.STATE_B
        SourceState.E -> DelegatingLinks.STATE_E
        SourceState.C -> DelegatingLinks.STATE_C
        SourceState.D -> DelegatingLinks.STATE_D
        SourceState.F -> DelegatingLinks.STATE_F
        // A null state maps to the same result as B.
        null -> DelegatingLinks.STATE_B
    }

}
