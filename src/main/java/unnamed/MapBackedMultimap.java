/*
 * Multimap base whose equality, hash code and string form all come from asMap. Two multimaps are
 * therefore equal when their map views are equal. asMap here throws NullPointerException, so the
 * other three methods work only through an override.
 */
package unnamed;

import java.util.Map;

public class MapBackedMultimap<K, V> implements Multimap<K, V> {
    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (object instanceof Multimap) return asMap().equals(((Multimap) object).asMap());
        else return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }

    @Override
    public Map asMap() {
        throw null;
    }
}
