/*
 * Two suspending helpers: one acquires a job from a pool and stores it in a holder, and one runs a
 * scoped task in the pool owner's coroutine context.
 */
package unnamed

import kotlinx.coroutines.withContext

/**
 * Each call overwrites the job in the holder with the one just acquired, so the holder keeps only
 * the most recent job.
 */
internal suspend fun <T> LatestJobHolder<T>.acquireWithTimeout(pool: PoolAcquirer<T>) {
    job = pool.acquire()
}

/**
 * Builds a ScopedTask from this pool, target and request, runs it with withContext in the owner
 * environment's context, and returns its result.
 */
internal suspend fun ConnectionPool.acquireInScope(
    target: TaskTarget,
    request: TaskRequest,
): Any? = withContext(owner.environment.context, ScopedTask(this, target, request, null))
