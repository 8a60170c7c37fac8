package com.twilio.voice.impl.session;

import java.util.Random;

/**
 * The worker thread capable of processing SIP signaling for sessions.
 */
public class NativeWorkerThread {

  /** The thread name */
  public final String threadName;

  /** Native thread descriptor */
  public long threadDescPtr;

  /** Random generator */
  public static final Random random = new Random();

  // Native methods

  private native void initializeNative(String threadName) throws SessionException;

  private native void finalizeNative(long threadDescPtr);

  /**
   * Creates the instance of {@link NativeWorkerThread}
   *
   * @throws SessionException if the session cannot be created
   */
  public NativeWorkerThread() throws SessionException {
    // All instances share one generator, so draws are serialized on it.
    synchronized (random) {
      // Name is caller thread name plus a number in 0..999999999, e.g. "main" and 42 give
      // "main42".
      this.threadName = Thread.currentThread().getName() + String.valueOf(random.nextInt(1000000000));
    }
    // threadName is assigned first because the native initializer receives it.
    initializeNative(threadName);
  }

  /**
   * Destroys this {@link NativeWorkerThread} instance.
   */
  public void destroy() {
    finalizeNative(threadDescPtr);
  }
}
