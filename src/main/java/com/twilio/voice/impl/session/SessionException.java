package com.twilio.voice.impl.session;

/**
 * API error
 */
public class SessionException extends Exception {

  public static final long serialVersionUID = -3149495610322057358L;

  /**
   * PJSIP success return status
   */
  public static final int PJ_SUCCESS = 0;

  /**
   * PJ error start status
   */
  public static final int PJ_ERRNO_START_STATUS = 70000;

  /**
   * PJ unknown error
   */
  public static final int PJ_EUNKNOWN = PJ_ERRNO_START_STATUS + 1;

  /**
   * Status code.
   */
  public int statusCode = PJ_EUNKNOWN;

  /**
   * statusCode stays PJ_EUNKNOWN (70000 + 1 = 70001) unless the two-argument constructor supplies
   * one.
   */
  public SessionException() {
    super("Unknown session error");
  }

  /**
   *
   * @param message Error message
   */
  public SessionException(String message) {
    super(message);
  }

  /**
   *
   * @param message Error message
   * @param statusCode PJSIP status code
   */
  public SessionException(String message, int statusCode) {
    super(message);
    this.statusCode = statusCode;
  }

  /**
   *
   * @return status code
   */
  public int getStatusCode() {
    // PJ_SUCCESS (0) means success; PJ error codes are counted from PJ_ERRNO_START_STATUS (70000).
    return statusCode;
  }
}
