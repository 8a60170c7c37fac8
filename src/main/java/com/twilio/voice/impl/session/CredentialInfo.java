/*
 * Groups a realm, scheme, username and secret data into one mutable record whose public fields the
 * constructor fills in argument order.
 */
package com.twilio.voice.impl.session;

public class CredentialInfo {


  public enum DataType {
    PLAIN_PASSWD
  }

  public String realm;

  public String scheme;

  public String username;

  /**
   * PLAIN_PASSWD is the only value, so data can only be marked as a plain password or left null.
   */
  public DataType dataType;

  public String data;

  public CredentialInfo(String realm, String scheme, String username, DataType dataType, String data) {
    super();
    this.realm = realm;
    this.scheme = scheme;
    this.username = username;
    this.dataType = dataType;
    this.data = data;
  }

}
