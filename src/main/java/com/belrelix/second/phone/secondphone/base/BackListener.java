/*
 * Single-method contract whose onBackPressed returns a boolean to whoever invokes it.
 */
package com.belrelix.second.phone.secondphone.base;

public interface BackListener {

    boolean onBackPressed();
}
