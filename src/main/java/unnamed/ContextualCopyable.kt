/*
 * Extends Copyable with a context-aware copy, which may yield null, and normalization.
 */
package unnamed

interface ContextualCopyable : Copyable {
    fun withContext(context: ContextConfig): ContextualCopyable?
    fun normalize(): ContextualCopyable
}
