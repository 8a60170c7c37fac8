/*
 * Implements both source interfaces and forwards every ContactLookupSource call to the wrapped
 * delegate.
 */
package unnamed

class DelegatingPreferences(
    private val delegate: ContactLookupSource
): ContactDetailsSource, ContactLookupSource by delegate
