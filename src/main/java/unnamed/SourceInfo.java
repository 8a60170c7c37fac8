/*
 * Holds NO_SOURCE_INSTANCE, a shared SourceInfo that means no source.
 */
package unnamed;

public interface SourceInfo {
    public static final NoSourceInfo NO_SOURCE_INSTANCE = new NoSourceInfo();
}
