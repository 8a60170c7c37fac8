package unnamed

class UnsupportedTypeFactory : TypeInfoFactory {

    /**
     * Supports no class.
     */
    override fun zzb(c: Class<*>): Boolean {
        return false;
    }

    /**
     * This is never reached while zzb returns false for every class; calling it throws.
     */
    override fun zzc(c: Class<*>): TypeInfo {
        throw IllegalStateException("This should never be called.");
    }

    companion object {
        @JvmStatic
        fun isOn(nl: Number3AbTest) = nl == Number3AbTest.ON
    }
}

/**
 * The message-info factory that UnsupportedTypeFactory implements, under the names this file
 * gives it (protobuf-lite keeps its own package-private).
 */
interface TypeInfoFactory {
    fun zzb(c: Class<*>): Boolean

    fun zzc(c: Class<*>): TypeInfo
}

/** What a TypeInfoFactory describes a message class by. */
interface TypeInfo
