/*
 * Returns a random int from 65536 to Integer.MAX_VALUE inclusive, since nextInt(2147418112) yields
 * 0 to 2147418111.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstantOffsetFunction implements Function0 {
    @Override
    public final Object invoke() {
        RandomSource.INSTANCE.getClass();
        return RandomSource.generator.nextInt(2147418112) + 65536;
    }
}
