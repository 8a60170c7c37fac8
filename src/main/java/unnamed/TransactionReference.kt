package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

class TransactionReference(arity: Int, thisRef: Any?, owner: Class<out Any>, name: String, signature: String, flags: Int): FunctionReference(
    arity, thisRef, owner, name, signature, flags
), Function2<Function1<Any?, Any?>, Continuation<Any?>, Any?> {
    override fun invoke(block: Function1<Any?, Any?>, continuation: Continuation<Any?>): Any? {
        // The bound receiver must be a RoomDatabase, or the cast throws. The continuation is
        // passed before the block.
        return withTransaction(continuation, this.receiver as RoomDatabase, block)
    }
}
