/*
 * Fixed integer ids for the data-binding variables of this module's layouts, one constant per
 * variable name, used to tell a binding which variable to set or which property changed.
 */
package com.belrelix.second.phone.secondphone;

/**
 * Data-binding variable ids of this module. The numbers match DataBinderMapperImpl.InnerBrLookup and
 * the binding Impl classes, which use them as literals.
 */
public class BR {
  /**
   * Zero is the data-binding id for all properties at once; the other ids run from 1 to 22 in the
   * alphabetical order of the names.
   */
  public static final int _all = 0;
  public static final int activityViewModel = 1;
  public static final int area = 2;
  public static final int clickProvider = 3;
  public static final int contact = 4;
  public static final int contactModel = 5;
  public static final int contactUIInfo = 6;
  public static final int country = 7;
  public static final int firstContact = 8;
  public static final int firstName = 9;
  public static final int fragmentViewModel = 10;
  public static final int item = 11;
  public static final int lastName = 12;
  public static final int message = 13;
  public static final int phone = 14;
  public static final int phoneNumber = 15;
  public static final int plan = 16;
  public static final int recent = 17;
  public static final int secondContact = 18;
  public static final int si = 19;
  public static final int submenu = 20;
  public static final int viewModel = 21;
  public static final int vm = 22;
}
