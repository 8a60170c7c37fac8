/*
 * Object-keyed cache that passes its size straight to SizedCacheBase.
 */
package unnamed;

public final class SizedCache extends SizedCacheBase<Object, Object> {
    public SizedCache(int size) {
        super(size);
    }
}
