/*
 * Random-access list that can be frozen and copied into a mutable list with a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtobufList extends List, RandomAccess {
    void makeImmutable();

    boolean isMutable();

    ProtobufList mutableCopyWithCapacity(int i);
}
