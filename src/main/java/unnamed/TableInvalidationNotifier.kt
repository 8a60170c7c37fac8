/*
 * Receives a set of table ids and notifies each entry from the receiver's d map whose ids match.
 * It copies the map's values while holding lock e, then releases the lock. For each entry it
 * collects the matching names and passes a non-empty result to wrapper.a.a.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

internal class TableInvalidationNotifier(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<Set<Int>, Unit> {
    override fun invoke(p0: Set<Int>) {
        val thiz = this.receiver as androidx.room.c
        val lock: ReentrantLock = thiz.e
        lock.lock()
        val lambdaObservers: List<androidx.room.f>
        try {
            // The list is a copy, so the loop and callbacks below run without the lock held, and
            // map changes made meanwhile don't affect this pass.
            lambdaObservers = thiz.d.values.toList()
        } finally {
            lock.unlock()
        }
        for (wrapper in lambdaObservers) {
            val invalidatedTablesIds = wrapper.b
            val invalidatedTables: Set<String>;
            // Empty id arrays always yield an empty set.
            if (invalidatedTablesIds.size != 0) {
                // With several ids, names are picked from wrapper.c by matching index. For
                // example, ids [3, 7], names ["users", "posts"] and p0 {7} give {"posts"}.
                if (invalidatedTablesIds.size != 1) {
                    invalidatedTables = buildSet {
                        for (index in invalidatedTablesIds.indices) {
                            val tableId = invalidatedTablesIds[index]
                            if (p0.contains(tableId)) {
                                add(wrapper.c[index])
                            }
                        }
                    };
                } else if (p0.contains(invalidatedTablesIds[0])) {
                    // With exactly one id, the whole prebuilt set wrapper.d is used when that id
                    // is in p0.
                    invalidatedTables = wrapper.d;
                } else {
                    invalidatedTables = emptySet();
                }
            } else {
                invalidatedTables = emptySet();
            }
            // Entries with no matching table are skipped, so wrapper.a.a never receives an empty
            // set.
            if (invalidatedTables.isNotEmpty()) {
                wrapper.a.a(invalidatedTables)
            }
        }
    }
}
