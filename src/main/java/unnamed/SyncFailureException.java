/*
 * Checked exception type with only the default constructor and no fields of its own.
 */
package unnamed;

public final class SyncFailureException extends Exception {
}
