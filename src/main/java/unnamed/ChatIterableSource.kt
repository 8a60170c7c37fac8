package unnamed

/**
 * Supplies the supertypes of a descriptor, mapped through [SupertypeMappers.toNeighbor],
 * as the neighbours of that descriptor in a graph walk.
 */
object ChatIterableSource : GraphSearch.Neighbors {

    override fun getNeighbors(current: Any): Iterable<*> {
        // Throws ClassCastException if current is not a CourseDescriptor.
        val supertypes: Collection<ClassifierExtractor> = (current as CourseDescriptor)
            .typeConstructor().supertypes()
        // The mapping is lazy, so each iteration of the result runs it again.
        val mapped = supertypes.asSequence()
            .map(SupertypeMappers.toNeighbor)
        return mapped.asIterable()
    }
}
