/*
 * Maps extensions by owner object and number. It offers a shared empty instance and a global
 * instance that is created lazily. getInstance uses double-checked locking on the volatile field:
 * it calls getEmptyRegistry by reflection on an optional class, and falls back to the empty
 * instance if the class is absent, the call fails or the call returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistryLite
{

    public static final ExtensionRegistryLite emptyInstance = new ExtensionRegistryLite(0);
    public static volatile ExtensionRegistryLite globalInstance;
    public final Map<ExtensionKey, LiteMessageSupport.Extension<?, ?>> extensionsByKey;

    public ExtensionRegistryLite()
    {
        extensionsByKey = new HashMap<>();
    }

    /**
     * The int argument only selects this constructor; Collections.emptyMap is immutable, so the
     * shared empty instance rejects additions.
     */
    public ExtensionRegistryLite(int i)
    {
        extensionsByKey = Collections.emptyMap();
    }

    public static ExtensionRegistryLite getInstance()
    {
        // Read only for its effect of initializing MessageSchemas before the registry is resolved.
        MessageSchemas messageschemas = MessageSchemas.instance;
        ExtensionRegistryLite extensionregistrylite = globalInstance;
        if (extensionregistrylite == null)
        {
            ExtensionRegistryLite extensionregistrylite1;
            synchronized (ExtensionRegistryLite.class)
            {
                // Re-read under the class lock, so two threads racing past the first check publish
                // only one registry.
                extensionregistrylite1 = globalInstance;
                if (extensionregistrylite1 == null)
                {
                    Class class1 = RegistryClassLookup.fullRegistryClass;
                    extensionregistrylite1 = null;
                    if (class1 != null)
                    {
                        try
                        {
                            extensionregistrylite1 = (ExtensionRegistryLite)class1.getDeclaredMethod("getEmptyRegistry", (Class[])null).invoke(null, (Object[])null);
                        }
                        catch (Exception exception)
                        {
                            // Falls back to the empty registry below.
                        }
                    }
                    if (extensionregistrylite1 == null)
                    {
                        extensionregistrylite1 = emptyInstance;
                    }
                    globalInstance = extensionregistrylite1;
                }
            }
            return extensionregistrylite1;
        }
        return extensionregistrylite;
    }

    public static final class ExtensionKey
    {

        public final Object owner;
        public final int number;

        public ExtensionKey(int i, ContainingMessage containingmessage)
        {
            owner = containingmessage;
            number = i;
        }

        @Override
        public final boolean equals(Object obj)
        {
            if (!(obj instanceof ExtensionKey))
            {
                return false;
            }
            ExtensionKey extensionkey = (ExtensionKey)obj;
            // Owners compare by identity rather than equals, which matches identityHashCode in
            // hashCode.
            return owner == extensionkey.owner && number == extensionkey.number;
        }

        @Override
        public final int hashCode()
        {
            // For owner hash 3 and number 5 this gives 3*65535+5 = 196610; larger values simply
            // wrap on overflow.
            return System.identityHashCode(owner) * 65535 + number;
        }
    }

}
