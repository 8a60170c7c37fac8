/*
 * Maps any context to a TopicsManagerWrapper built from the context given at construction,
 * ignoring the argument.
 */
package unnamed

import android.content.Context

class ContextToFactoryMapper(
    private val context: Context
) : (Context) -> TopicsManagerWrapper {

    override fun invoke(context: Context): TopicsManagerWrapper {
        return TopicsManagerWrapper(context = this.context)
    }
}
