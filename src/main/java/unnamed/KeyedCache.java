/*
 * Holds a BoundedCache built with 500L and defines CacheKey, a pooled wrapper whose equality and
 * hash come wholly from the key it wraps.
 */
package unnamed;

import java.util.ArrayDeque;

public final class KeyedCache<A, B> {
    public final BoundedCache cache = new BoundedCache(500L);

    public static final class CacheKey<A> {
        /**
         * Shared pool of reusable keys; obtain polls it inside a synchronized block because
         * ArrayDeque is not thread-safe.
         */
        public static final ArrayDeque<CacheKey<?>> pool;

        static {
            // reading the field makes sure CharTable is initialized first
            char[] skipChars = CharTable.chars;
            pool = new ArrayDeque<>(0);
        }

        public A key;

        public static CacheKey obtain(Object key) {
            CacheKey cacheKey;
            ArrayDeque<CacheKey<?>> deque = pool;
            synchronized (deque) {
                cacheKey = deque.poll();
            }

            // An empty pool makes poll return null, so a new key is allocated; either way the key
            // field is overwritten.
            if (cacheKey == null) {
                cacheKey = new CacheKey<>();
            }
            cacheKey.key = key;
            return cacheKey;
        }

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof CacheKey<?>)) {
                return false;
            }
            CacheKey<?> otherKey = (CacheKey<?>) other;
            // key must be non-null on this side for equals and hashCode, or NullPointerException
            // is thrown; two wrappers are equal exactly when their keys are.
            return key.equals(otherKey.key);
        }

        @Override
        public final int hashCode() {
            return key.hashCode();
        }
    }
}
