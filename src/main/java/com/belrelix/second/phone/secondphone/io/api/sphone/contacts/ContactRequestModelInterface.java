/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.contacts;

public interface ContactRequestModelInterface {
}
