/*
 * Suspends on deleteGreeting with 0L, then returns its result.
 */
package unnamed

suspend fun DeleteGreetingContinuation(repository: VoicemailsRepositoryImpl):Any{
    return repository.deleteGreeting(0L)
}
