/*
 * The SourceInfo used when there is no source; it prints as NO_SOURCE.
 */
package unnamed;

public final class NoSourceInfo implements SourceInfo {
    @Override
    public final String toString() {
        return "NO_SOURCE";
    }
}
