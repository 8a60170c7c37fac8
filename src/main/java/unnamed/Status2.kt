/*
 * Two-state status with singleton idle and busy objects, closed under NamedType.
 */
package unnamed

sealed class Status2 : NamedType() {
    object IdleStatus : Status2()
    object BusyStatus : Status2()
}
