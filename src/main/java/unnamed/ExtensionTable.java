/*
 * Maps each extension to a key made of its containing type and its field number, so register
 * overwrites an earlier extension that has the same pair. The no-argument constructor gives a
 * growable HashMap, and the int constructor gives a fixed empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionTable {
    public static final int DEFAULT_ID;
    public final Map<RegistryKey, ProtoLiteMessage.ExtensionInfo<?, ?>> extensions;

    /**
     * Key equality uses the owner's identity, not equals, so two equal but distinct owner objects
     * give different keys.
     */
    public static final class RegistryKey {
        public final Object owner;
        public final int number;

        public RegistryKey(Object obj, int i) {
            this.owner = obj;
            this.number = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof RegistryKey)) {
                return false;
            }
            RegistryKey registryKey = (RegistryKey) obj;
            if (this.owner != registryKey.owner || this.number != registryKey.number) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash mixes the owner's identity hash with the number; an identity hash of 2 and
            // a number of 5 give 2 * 65535 + 5 = 131075.
            return (System.identityHashCode(this.owner) * 65535) + this.number;
        }
    }

    static {
        DEFAULT_ID = 0;
        new ExtensionTable(0);
    }

    public final void register(ProtoLiteMessage.ExtensionInfo<?, ?> extensionInfo) {
        this.extensions.put(new RegistryKey(extensionInfo.containingType, extensionInfo.descriptor.number), extensionInfo);
    }

    public ExtensionTable(int i) {
        this.extensions = Collections.emptyMap();
    }

    public ExtensionTable() {
        this.extensions = new HashMap();
    }
}
