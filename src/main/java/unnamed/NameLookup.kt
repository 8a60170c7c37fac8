package unnamed

import kotlinx.coroutines.flow.Flow

interface NameLookup {
    /**
     * The operator form lets callers write lookup(name) to get a Flow<FullContactInfo?>.
     */
    operator fun invoke(name: String): Flow<FullContactInfo?>
}
