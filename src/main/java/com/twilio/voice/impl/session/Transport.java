package com.twilio.voice.impl.session;

public class Transport {

  /**
   * The ID of the invalid transport
   */
  public static final int INVALID_ID = -1;

  /**
   * Defines transport type
   */
  public enum Type {
    /**
     * Unspecified type
     */
    UNSPECIFIED,

    /**
     * UDP transport type
     */
    UDP,

    /**
     * TCP transport type
     */
    TCP,

    /**
     * TLS transport type
     */
    TLS,

    /**
     * SCTP transport type
     */
    SCTP,

    /**
     * Loopback transport type
     */
    LOOP,

    /**
     * Loopback datagram transport type
     */
    LOOP_DGRAM,

    /**
     * Start of other transports
     */
    START_OTHER,

    /**
     * IPv6 flag
     */
    IPV6,

    /**
     * UDP6 transport type
     */
    UDP6,

    /**
     * TCP6 transport type
     */
    TCP6,

    /**
     * TLS6 transport type
     */
    TLS6
  }

  /**
   * The unique identifier of the transport
   */
  public int transportId;

  /**
   * The memory address of the transport handle
   */
  public long transportPtr;

  /**
   * Transport type.
   */
  public Type type;

  /**
   * A new transport has INVALID_ID and a zero pointer, so equals matches nothing until one is set.
   */
  public Transport() {
    super();
    this.transportId = INVALID_ID;
  }

  private native void close(boolean closePending, int transportId, long transportPtr);

  /**
   * Synchronized, so two close calls on the same instance never run at once.
   */
  public synchronized void close(boolean closePending) {
    close(closePending, transportId, transportPtr);
  }

  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof Transport)) {
      return false;
    }
    Transport that = (Transport) obj;

    // Equal when both share a valid id or a nonzero pointer; ids 3 and 3 match even with different
    // pointers.
    if(this.transportId != INVALID_ID && that.transportId == this.transportId) {
      return true;
    }
    // A zero pointer counts as unset and never matches.
    return this.transportPtr != 0 && that.transportPtr == this.transportPtr;
  }
}
