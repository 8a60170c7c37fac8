/*
 * Extends DelegatingType so that H0 always answers true and R0 rebuilds this same type around the
 * given CategoryInfo.
 */
package unnamed

class ErrorPropertyDescriptorImpl(x: CategoryInfo) : DelegatingType(x) {

    override fun H0(): Boolean {
        return true
    }

    override fun R0(x: CategoryInfo): lw1 {
        return ErrorPropertyDescriptorImpl(x)
    }
}
