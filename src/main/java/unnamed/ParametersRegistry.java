/*
 * Process-wide registry that maps names to KeyParameters and is shared through the INSTANCE
 * singleton. The first registration of a name wins: registering the name again succeeds only with
 * an equal object, and a conflicting object raises GeneralSecurityException. Both methods
 * synchronize on the instance.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ParametersRegistry {

    public static final ParametersRegistry INSTANCE = new ParametersRegistry();
    public final HashMap parameters = new HashMap();

    public final synchronized void register(String str, KeyParameters keyParameters) throws GeneralSecurityException {
        HashMap hashMap = this.parameters;
        if (hashMap.containsKey(str)) {
            KeyParameters existing = (KeyParameters) hashMap.get(str);
            // Registering an equal object again is a silent no-op, so repeated setup calls do
            // nothing.
            if (!existing.equals(keyParameters)) {
                String valueOf = String.valueOf(hashMap.get(str));
                String valueOf2 = String.valueOf(keyParameters);
                // The capacity is pre-sized from the lengths of the message literals plus the name
                // and both values.
                StringBuilder sb = new StringBuilder(valueOf.length() + 17 + String.valueOf(str).length() + 45 + valueOf2.length());
                sb.append("Parameters object with name ");
                sb.append(str);
                sb.append(" already exists (");
                sb.append(valueOf);
                sb.append("), cannot insert ");
                sb.append(valueOf2);
                throw new GeneralSecurityException(sb.toString());
            }
        } else {
            hashMap.put(str, keyParameters);
        }
    }

    public final synchronized void registerAll(Map map) throws GeneralSecurityException {
        // Entries are registered one at a time, so a conflict stops the loop and the entries
        // registered before it stay registered.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            register((String) entry.getKey(), (KeyParameters) entry.getValue());
        }
    }
}
