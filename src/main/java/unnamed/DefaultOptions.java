/*
 * Exposes a single shared TokenReader.Options instance, created once when the class loads.
 */
package unnamed;

public final class DefaultOptions {

    public static final TokenReader.Options EMPTY_OPTIONS = TokenReader.Options.create("", "", "");
}
