/*
 * Immutable holder for a single non-null two-argument Kotlin function, exposed through its public
 * block field.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class FunctionHolder {
    @NotNull
    public final Function2 block;

    public FunctionHolder(@NotNull Function2 block) {
        this.block = block;
    }
}
