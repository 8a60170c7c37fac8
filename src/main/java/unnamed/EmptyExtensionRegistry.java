/*
 * Registry with null for all three base arguments, creatable only inside this package.
 */
package unnamed;

public final class EmptyExtensionRegistry extends ExtensionRegistryBase {
    protected EmptyExtensionRegistry() {
        super(null, null, null);
    }
}
