/*
 * Runs blocks against one lazily opened SqliteConnection. Each top-level withSession call wraps
 * that connection in a new SessionHandle and stores the handle in the coroutine context. Nested
 * withSession calls inside that block find the handle there and reuse it instead of creating
 * another.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class LazySessionRunner(
    val factory: ContentOpener,
    val cacheKey: String,
    val wrapper: (((Continuation2<Any?>) -> Any?, Continuation2<Any?>) -> Any?)?
) : SessionRunner {

    val database: Lazy2<SqliteConnection> = LazyFactory2.createSafe(
        OpenFlowInvoker(this)
    )

    /**
     * Checking isInitialized first means closing a runner that was never used does not open the
     * connection.
     */
    override fun close() {
        if (database.isInitialized()) {
            database.value.close()
        }
    }

    override suspend fun withSession(
        readOnly: Boolean,
        block: suspend (SessionHandle) -> Any?
    ): Any? {
        // Reuse the session already bound to the current coroutine, if any
        val existing = coroutineContext[SessionContextElement.KEY]?.session
        if (existing != null) {
            return block(existing)
        }
        val session = SessionHandle(wrapper, database.value)
        // Binding the session into the context lets nested withSession calls made inside block
        // reuse it.
        return withContext(SessionContextElement(session)) {
            block(session)
        }
    }

    class SessionContextElement(val session: SessionHandle) : CoroutineContext.Element {

        companion object {
            val KEY = SessionElementKey()
        }

        override val key: CoroutineContext.Key<SessionContextElement>
            get() = KEY

        class SessionElementKey : CoroutineContext.Key<SessionContextElement>

    }
}
