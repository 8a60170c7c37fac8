package unnamed

import android.content.Context

/**
 * Every call builds a new TopicsApiSource from the constructor context.
 */
class ContextProviderFactory(private val context: Context) : (Context) -> TopicsApiSource {

    // The argument is only required to be non-null; the stored context is used
    override fun invoke(ignored: Context): TopicsApiSource {
        return TopicsApiSource(context)
    }
}
