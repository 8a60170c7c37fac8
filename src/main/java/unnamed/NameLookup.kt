package unnamed

interface NameLookup {
    /**
     * The operator form lets callers write lookup(name) to get a TypeAlias.
     */
    operator fun invoke(name: String): TypeAlias
}
