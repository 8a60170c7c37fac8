package com.twilio.voice.impl.session;

/**
 * SIP event.
 */
public abstract class Event {

  /**
   * Specifies event type
   */
  public enum Type {
    /**
     * UNKNOWN is first, so its ordinal is zero; inserting constants before any entry shifts later
     * ordinals.
     */
    UNKNOWN,

    /**
     * Timer event
     */
    TIMER,

    /**
     * Transmitting message event
     */
    TX_MSG,

    /**
     * Received message event
     */
    RX_MSG,

    /**
     * Transport error event
     */
    TRANSPORT_ERROR,

    /**
     * Transaction state changed event
     */
    TSX_STATE,

    /**
     * User generated event
     */
    USER
  }

  /**
   * Event type.
   */
  public Type type;

  /**
   *
   * @param type Specifies the event type.
   */
  public Event(Type type) {
    super();
    this.type = type;
  }

  public Type getType() {
    return type;
  }
}
