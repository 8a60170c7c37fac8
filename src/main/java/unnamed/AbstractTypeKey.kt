/*
 * Base for type keys that compare by the value from c() and by parameter count, with a hash cached
 * from that value. Subclasses make the final match through matchesType. When xc2.f or gy1.o holds
 * for the value, the key hashes by identity and equals only itself.
 */
package unnamed

abstract class AbstractTypeKey : rv7 {
    private var hashCodeCache = 0

    final override fun equals(other: Any?): Boolean {
        // Just optimization
        if (this === other) return true
        if (other !is rv7) return false

        // Fast check
        if (other.hashCode() != hashCode()) {
            return false
        }

        return (other.parameters.size == parameters.size) && run {
            val fqName1 = c()
            val fqName2 = other.c()
            fqName2 != null &&
                    !xc2.f(fqName1) &&
                    !gy1.o(fqName1) &&
                    !xc2.f(fqName2) &&
                    !gy1.o(fqName2) &&
                    matchesType(fqName2)
        }
    }

    final override fun hashCode(): Int {
        // A computed hash of 0 is never cached, so such keys recompute it on every call.
        if (hashCodeCache != 0) return hashCodeCache

        val fq = c()
        var newHashCode =
            if (xc2.f(fq) || gy1.o(fq)) {
                System.identityHashCode(this)
            } else {
                gy1.g(fq).a.hashCode()
            }

        hashCodeCache = newHashCode
        return newHashCode
    }

    abstract fun matchesType(classifier: gs0): Boolean
}
