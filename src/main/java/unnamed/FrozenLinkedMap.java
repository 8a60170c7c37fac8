/*
 * An insertion-ordered map that can be frozen: each mutator first calls checkMutable, which calls
 * UnsupportedOperations.fail when the mutable flag is false. EMPTY is a shared frozen empty
 * instance, and mutableCopy gives a writable copy. equals compares byte-array values by content
 * and hashCode hashes them by content, so two maps holding equal arrays match.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenLinkedMap<K, V> extends LinkedHashMap<K, V> {
    public static final FrozenLinkedMap<?, ?> EMPTY;
    public boolean mutable;

    static {
        FrozenLinkedMap<?, ?> frozenLinkedMap = new FrozenLinkedMap<>();
        EMPTY = frozenLinkedMap;
        frozenLinkedMap.mutable = false;
    }

    public FrozenLinkedMap() {
        this.mutable = true;
    }

    /**
     * Byte arrays hash by content, starting from the length and adding each byte after multiplying
     * by 31. For {1, 2} the running value goes 2, then 63, then 1955. A zero result becomes 1, so
     * an empty array hashes to 1.
     */
    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = ProtoInternals.CHARSET;
            int i = length;
            for (int i2 = 0; i2 < length; i2++) {
                i = (i * 31) + bArr[i2];
            }
            int i3 = i == 0 ? 1 : i;
            return i3;
        } else if (!(obj instanceof ProtoInternals.MessageMarker)) {
            // A ProtoInternals.MessageMarker value goes to UnsupportedOperations.fail instead of
            // being hashed; every other object uses its own hashCode.
            return obj.hashCode();
        } else {
            UnsupportedOperations.fail();
            return 0;
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the shared empty set rather than its live entry set.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry<K, V> entry : entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                boolean same = value instanceof byte[] && otherValue instanceof byte[]
                        ? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue);
                if (!same) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            int keyHash = hashCodeOf(entry.getKey());
            // Each entry adds its key hash XOR its value hash, so the total does not depend on
            // insertion order.
            result += hashCodeOf(entry.getValue()) ^ keyHash;
        }
        return result;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            UnsupportedOperations.fail();
        }
    }

    public final FrozenLinkedMap<K, V> mutableCopy() {
        if (isEmpty()) {
            return new FrozenLinkedMap<>();
        }
        FrozenLinkedMap<K, V> frozenLinkedMap = new FrozenLinkedMap<>(this);
        frozenLinkedMap.mutable = true;
        return frozenLinkedMap;
    }

    @Override
    public final V put(K k, V v) {
        checkMutable();
        Charset charset = ProtoInternals.CHARSET;
        // getClass rejects a null key or value with NullPointerException before anything is
        // stored.
        k.getClass();
        v.getClass();
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        for (K next : map.keySet()) {
            Charset charset = ProtoInternals.CHARSET;
            // Every key and value is null-checked before any of them is stored, so a source map
            // holding one null leaves this map unchanged.
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    /**
     * Copies the entries in the source's iteration order; mutable keeps its default of false,
     * which is why mutableCopy sets it.
     */
    public FrozenLinkedMap(Map map) {
        super(map);
    }
}
