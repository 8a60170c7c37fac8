/*
 * Describes a callable by arity, an optional bound receiver, its owner class, name and signature,
 * plus an int whose lowest bit marks a top-level declaration and whose higher bits are kept as
 * flags. equals and hashCode compare all of these fields, so two references to the same
 * declaration with equal receivers count as equal. getOwner and toString both go through
 * Reflection.factory.
 */
package unnamed

import java.io.Serializable

/**
 * Callable reference described by its receiver, owner class, name and signature.
 */
open class CallableReferenceBase(
    override val arity: Int,
    protected val receiver: Any?,
    private val ownerClass: Class<*>?,
    private val name: String,
    private val signature: String,
    flags: Int
) : FunctionBase<Any>, Serializable {

    private val isTopLevel: Boolean

    private val flags: Int

    /**
     * Unbound form: the receiver is set to CallableReference.NO_RECEIVER.
     */
    constructor(
        arity: Int, ownerClass: Class<*>?, name: String, signature: String, flags: Int
    ) : this(arity, CallableReference.NO_RECEIVER, ownerClass, name, signature, flags)

    init {
        // The lowest bit marks a top-level declaration, the remaining bits are the flags
        this.isTopLevel = (flags and 1) == 1
        // For example, flags 5 (binary 101) gives isTopLevel true and stored flags 2.
        this.flags = flags shr 1
    }

    open fun getOwner(): KDeclarationContainer? {
        // With no owner class the owner is null.
        val ownerClass = ownerClass ?: return null
        return if (isTopLevel)
            Reflection.factory.getOrCreateKotlinPackage(ownerClass, "")
        else
            Reflection.factory.getOrCreateKotlinClass(ownerClass)
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is CallableReferenceBase) &&
                (isTopLevel == other.isTopLevel) &&
                (arity == other.arity) &&
                (flags == other.flags) &&
                (receiver == other.receiver) &&
                (ownerClass == other.ownerClass) &&
                name == other.name &&
                signature == other.signature

    /**
     * Hashes the same fields that equals compares, so equal references hash alike. The boolean is
     * mapped to 1231 or 1237, the values java.lang.Boolean.hashCode uses.
     */
    override fun hashCode(): Int {
        var result = receiver?.hashCode() ?: 0
        result = 31 * result + (ownerClass?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + if (isTopLevel) 1231 else 1237
        result = 31 * result + arity
        result = 31 * result + flags
        return result
    }

    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}
