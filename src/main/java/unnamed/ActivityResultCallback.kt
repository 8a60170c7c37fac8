package unnamed

/**
 * A fun interface, so a lambda taking the result can implement it.
 */
fun interface ActivityResultCallback<O> {

    /** Called with the result of an activity result. */
    fun onActivityResult(result: O)
}
