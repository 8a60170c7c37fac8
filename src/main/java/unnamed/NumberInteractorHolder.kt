/*
 * Empty interface whose companion object implements it, so the bare type name is itself an
 * instance.
 */
package unnamed

interface NumberInteractorHolder {

    companion object : NumberInteractorHolder
}
