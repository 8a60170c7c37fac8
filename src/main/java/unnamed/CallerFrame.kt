package unnamed

/**
 * A frame of a suspended coroutine that can point to the frame that called it.
 */
public interface CallerFrame {
  /**
   * Null when there is no calling frame to point to.
   */
  public val callerFrame: CallerFrame?
}
