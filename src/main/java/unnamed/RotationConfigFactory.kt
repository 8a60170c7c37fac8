/*
 * Zero-argument function that builds a new RotationConfig on each call; INSTANCE is a shared
 * instance with arity 0.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class RotationConfigFactory(arity: Int) : Lambda<RotationConfig>(arity), Function0<RotationConfig> {
    public override fun invoke(): RotationConfig = RotationConfig()

    public companion object {
        @JvmField
        public val INSTANCE: RotationConfigFactory = RotationConfigFactory(0)
    }
}
