/*
 * Open unchecked exception base that carries no message or cause.
 */
package unnamed

open class AppRuntimeException() : RuntimeException() {

    constructor(code: Int) : this()
}
