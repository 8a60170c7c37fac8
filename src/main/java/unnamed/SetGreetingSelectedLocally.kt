/*
 * Marks a greeting selected in the local store, then returns it as a domain model; a missing
 * record becomes a failed Result.
 */
package unnamed

internal suspend fun VoicemailsRepositoryImpl.setGreetingSelectedLocally(greetingId: Long) = runCatching {
    voicemailsDaoWrapper.setGreetingSelected(greetingId)
    voicemailsDaoWrapper.getRecordById(greetingId)!!.let {
        it.toDomain(context)
    }
}
