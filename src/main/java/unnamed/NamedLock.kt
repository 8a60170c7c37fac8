package unnamed

import java.util.concurrent.locks.ReentrantLock

/**
 * Именованная блокировка для обеспечения потокобезопасного доступа к критическим ресурсам.
 *
 * @param name             Название блокировки.
 * @param withJournal      Флаг для журналирования событий блокировки.
 */
class NamedLock(
    name: String,
    withJournal: Boolean
) {
    /**
     * Блокировка, общая для всех экземпляров с тем же именем.
     */
    val lock: ReentrantLock = synchronized(Companion) {
        // Guarded by the companion monitor, so instances with the same name always share one
        // ReentrantLock; entries are never removed.
        locks.getOrPut(name) { ReentrantLock() }
    }

    /**
     * Журнал блокировки, если включено журналирование.
     */
    val journal: LockJournal? = if (withJournal) LockJournal(name) else null

    companion object {
        /**
         * Реестр блокировок по имени.
         */
        private val locks = LinkedHashMap<String, ReentrantLock>()
    }
}
