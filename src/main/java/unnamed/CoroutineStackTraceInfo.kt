/*
 * Holds a zero-valued constant and, on first access to the object, builds a boundary stack frame
 * and resolves two class names. Suppressing the visibility errors lets it reference internal
 * coroutine classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.internal.ArtificialStackFrames

object CoroutineStackTraceInfo {
    const val DEBUG_FLAG: Int = 0

    init {
        // Builds the artificial coroutine boundary frame and resolves the class names used for stack trace recovery
        val exception = Exception()
        val simpleName = ArtificialStackFrames::class.java.simpleName
        // Element 0 is the frame of this initializer, which supplies its file name and line
        // number.
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
        runCatching { BaseContinuationImpl::class.java.canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        runCatching { CoroutineStackTraceInfo::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
