package unnamed

/**
 * Results are memoized per name, including null when no key matches. Among the matches, the key
 * with the shortest distance string wins.
 */
class BestMatchMap<T>(val map: Map<FqName, T>) : BestMatchProvider<T> {

    // For a name, picks the value of the closest matching key: the name itself or its parent
    val bestMatch = LockBasedStorageManager("Java nullability annotation states")
        .createMemoizedFunctionWithNullableValues<FqName, T> { fqName ->
            map
                .filter { (key, _) ->
                    fqName == key || (if (!fqName.isRoot()) fqName.parent() else null) == key
                }
                .takeIf { it.isNotEmpty() }
                ?.entries
                ?.minByOrNull { FqNameDistance.between(it.key, fqName).asString().length }
                ?.value
        }
}
