package unnamed

interface SuspendProvider {
  /**
   * Returns Any?, so the result may be null or of any type.
   */
  fun execute(request: RetrieveUserContactsContinuation): Any?
}
