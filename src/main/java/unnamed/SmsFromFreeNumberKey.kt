/*
 * A single shared key object named SmsFromFreeNumberKey that carries a Unit result.
 */
package unnamed

class SmsFromFreeNumberKey(name: String) : ResultBase<Unit>(name) {
    companion object {
        val instance = SmsFromFreeNumberKey("SmsFromFreeNumberKey")
    }
}
