package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Обработчик исключений, который игнорирует все исключения
 *
 */
class ExceptionHandler :
    AbstractCoroutineContextElement(CoroutineErrorHandler.Key),
    CoroutineErrorHandler {
    /**
     * Starts out holding this instance; being volatile, a write on one thread is seen by readers
     * on other threads.
     */
    @Volatile
    private var _preHandler: Any? = this

    /**
     * обработчик для перехвата
     *
     * @param context контекст ошибки
     * @param exception ошибка, которую надо обработать
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
