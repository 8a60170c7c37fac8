package com.twilio.voice.impl.session;

/**
 * Account registered in the core stack
 */
public class Account {

  /**
   * Account ID that matches the account ID in the core stack
   */
  public int accountId;

  /**
   * Determines if this is the default account
   */
  public boolean isDefault;
}
