package com.twilio.voice.impl.session;

/**
 * SIP invite session state
 */
public enum InviteState {
  /**
   * Before INVITE is sent or received.
   */
  NULL,

  /**
   * After INVITE is sent.
   */
  CALLING,

  /**
   * After INVITE is received.
   */
  INCOMING,

  /**
   * After response with To tag.
   */
  EARLY,

  /**
   * After 2xx is sent/received.
   */
  CONNECTING,

  /**
   * After ACK is sent/received.
   */
  CONFIRMED,

  /**
   * Session is terminated.
   */
  DISCONNECTED
}
